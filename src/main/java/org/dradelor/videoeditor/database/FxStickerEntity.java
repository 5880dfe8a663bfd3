/*
 * Plain Serializable record of one sticker on a clip: its resource, start and end time, position,
 * size, rotation and an optional float array, all public and unchecked.
 */
package org.dradelor.videoeditor.database;

import java.io.Serializable;

/**
 * startTime and endTime are in seconds.
 */
public class FxStickerEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id = 0;
	public String resName = null;
	public String path = null;
	public int resId = 0;
	public float startTime = 0;
	public float endTime = 0;
	public float stickerPosX = 0;
	public float stickerPosY = 0;
	public float stickerWidth = 0;
	public float stickerHeight = 0;
	public float stickerRotation = 0;
	public float change_x = 0;
	public float change_y = 0;
	public float rotate_init = 0;
	/**
	 * Left null unless assigned; tests give it nine floats.
	 */
	public float[] matrix_value = null;

}
