/*
 * Empty Serializable type, used for clip sound and project sound lists.
 */
package org.dradelor.videoeditor.database;

import java.io.Serializable;

public class SoundEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
