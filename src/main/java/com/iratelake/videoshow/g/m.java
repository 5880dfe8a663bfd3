/*
 * Empty Serializable type holding only a fixed serialVersionUID.
 */
package com.iratelake.videoshow.g;

import java.io.Serializable;

public class m implements Serializable {

	private static final long serialVersionUID = 1L;

}
