/*
 * Empty Serializable type; a saved clip can carry one.
 */
package com.iratelake.videoshow.g;

import java.io.Serializable;

public class k implements Serializable {

	private static final long serialVersionUID = 1L;

}
