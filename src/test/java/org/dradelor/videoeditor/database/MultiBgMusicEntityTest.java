/*
 * Pins the toString layout: a header line, then one name:value line per field in a fixed order,
 * starting with serialVersionUID:1.
 */
package org.dradelor.videoeditor.database;

import static org.junit.Assert.*;

import org.junit.Test;

public class MultiBgMusicEntityTest {

	@Test
	public void describesEntry() {
		MultiBgMusicEntity music = new MultiBgMusicEntity();
		music.soundId = 3;
		music.musicPath = "/music/song.mp3";
		music.musicTrimEndTime = 9000;
		music.atVideoEndTime = 12000;
		String s = music.toString();
		assertTrue(s.startsWith("MultiBgMusicEntity Object Info:\nserialVersionUID:1\nsoundId:3\n"));
		assertTrue(s.contains("musicPath:/music/song.mp3\n"));
		assertTrue(s.contains("musicTrimEndTime:9000\n"));
		// Unset fields print as 0, and the text ends with a newline.
		assertTrue(s.endsWith("atVideoEndTime:12000\natMediaClipStartTime:0\natMediaClipEndTime:0\n"));
	}
}
