/*
 * Serializable holder that pairs a Bitmap with a duration and start and end times; its constructor
 * adds nothing beyond the field defaults.
 */
package org.dradelor.videoeditor.database;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MediaClipTrim implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String TAG = "MediaClipTrim";
	public Bitmap bitmap;
	public int duration = 0;
	public int startTime = 0;
	public int endTime = 0;

	public MediaClipTrim() {

    }
	
}
