/*
 * Serializable text overlay: id, title, size and int start and end times, unlike stickers' float
 * seconds.
 */
package org.dradelor.videoeditor.database;

import java.io.Serializable;

public class TextEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public int TextId = 0;
	public String title = null;
	public float size = 0;
	public int start_time = 0;
	public int end_time = 0;

	public TextEntity() {

	}

}
