/*
 * Describes one background music piece: its file and length, the trimmed part of the file that is
 * used, and where it sits on the timeline at video and at clip level. toString builds a multi-line
 * dump with one "name:value" line per instance field except musicFileIsACopy. It writes the serial
 * version as a fixed "1" rather than reading the constant.
 */
package org.dradelor.videoeditor.database;

import java.io.Serializable;

public class MultiBgMusicEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so one value is shared by every instance, and like any static field it is not
	 * written by Java serialization.
	 */
	public static int videoDuration;
	public int soundId = 0;
	public String musicPath = null;// 背景音乐路径
	public int musicDuration = 0;// 背景音乐时长
	public int musicTrimStartTime = 0;// 背景音乐剪切起点
	public int musicTrimEndTime = 0;// 背景音乐剪切终点
	public int atVideoStartTime = 0;
	public int atVideoEndTime = 0;
	public int atMediaClipStartTime = 0;
	public int atMediaClipEndTime = 0;
	public boolean musicFileIsACopy = false;

	public String toString(){
		String strTmp = "MultiBgMusicEntity Object Info:\n";
		strTmp += "serialVersionUID:"  + "1" + "\n";
		strTmp += "soundId:"  + soundId + "\n";
		strTmp += "musicPath:"  + musicPath  + "\n";
		strTmp += "musicDuration:"  + musicDuration + "\n";
		strTmp += "musicTrimStartTime:"  + musicTrimStartTime + "\n";
		strTmp += "musicTrimEndTime:"  + musicTrimEndTime + "\n";
		strTmp += "atVideoStartTime:"  + atVideoStartTime + "\n";
		strTmp += "atVideoEndTime:"  + atVideoEndTime + "\n";
		strTmp += "atMediaClipStartTime:"  + atMediaClipStartTime + "\n";
		strTmp += "atMediaClipEndTime:"  + atMediaClipEndTime + "\n";
		
		return strTmp;
		
	}
}
