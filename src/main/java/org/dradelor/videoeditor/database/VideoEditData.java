package org.dradelor.videoeditor.database;

public class VideoEditData {

	/**
	 * Not 0, the value mediaType starts at, so a clip whose type was never set is no image.
	 */
	public static final int IMAGE_TYPE = 1;

}
