/*
 * Saves a one-clip project through Java serialization into memory and reopens it, checking that
 * the clip's trim, filter, uuid and attached entities return along with the project's music and
 * sound lists.
 */
package org.dradelor.videoeditor.database;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaCollectionTest {

	@Test
	public void projectSavedAndReopened() throws Exception {
		MediaClip clip = new MediaClip("/clips/beach.mp4", "cache/edit");
		clip.duration = 8000;
		// Trim 1000 to 6000 of 8000 ms; the reopened clip must still report 6000 - 1000 = 5000.
		clip.updateTrimDuration(1000, 6000);
		clip.getTextList().add(MediaClipTest.text(1, 0, 1000));
		clip.getStickerList().add(MediaClipTest.sticker(1, "heart", 0f, 1f));
		clip.addVoice(new VoiceEntity());
		clip.videoSound = new SoundEntity();
		com.iratelake.videoshow.g.e filter = new com.iratelake.videoshow.g.e();
		filter.filterId = 5;
		clip.setFxFilter(filter);
		// Each attached entity implements Serializable; writeObject throws
		// NotSerializableException on any non-transient field whose object does not.
		clip.u3dEffectEntityPinP = new com.iratelake.videoshow.g.k();

		MediaCollection project = new MediaCollection();
		project.clipArray = new ArrayList<MediaClip>();
		project.clipArray.add(clip);
		MultiBgMusicEntity music = new MultiBgMusicEntity();
		music.musicPath = "/music/song.mp3";
		project.mulBgEntitiesList.add(music);
		project.soundList = new ArrayList<SoundEntity>();
		project.soundList.add(new SoundEntity());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// writeObject serializes the whole reachable graph: project, clips and their entities.
		new ObjectOutputStream(bytes).writeObject(project);
		MediaCollection back = (MediaCollection) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();

		MediaClip reopened = back.clipArray.get(0);
		assertEquals("/clips/beach.mp4", reopened.path);
		assertEquals(5000, reopened.getClipDuration());
		assertEquals(5, reopened.fxFilterEntity.filterId);
		// The uuid keeps its written value rather than a new one made on read.
		assertEquals(clip.uuid, reopened.uuid);
		assertEquals("heart", reopened.getStickerList().get(0).resName);
		assertEquals(1, reopened.getVoiceList().size());
		assertEquals(1, reopened.getTextList().size());
		assertEquals("/music/song.mp3", back.mulBgEntitiesList.get(0).musicPath);
		assertEquals(1, back.soundList.size());
		// The project's textList was never set and reads back null.
		assertNull(back.textList);
	}
}
