package com.iratelake.videoshow.tool;

import android.util.Log;

/**
 * Log helper: writes a debug line to the Android log.
 */
public class k {

	public static void b(String tag, String msg) {
		Log.d(tag, msg);
	}

}
