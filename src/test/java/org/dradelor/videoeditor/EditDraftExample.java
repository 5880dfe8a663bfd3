/*
 * Builds a draft of a trimmed video clip carrying texts, a sticker, a voice span and a filter,
 * plus a still image clip and one background music entry. It prints each clip's length and what
 * the video's lookups find at chosen times. It then serializes the whole draft into a byte array,
 * reads it back and prints the lengths again to show they survive the round trip.
 */
package org.dradelor.videoeditor;

import com.iratelake.videoshow.g.e;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.dradelor.videoeditor.database.FxStickerEntity;
import org.dradelor.videoeditor.database.MediaClip;
import org.dradelor.videoeditor.database.MediaCollection;
import org.dradelor.videoeditor.database.MultiBgMusicEntity;
import org.dradelor.videoeditor.database.TextEntity;
import org.dradelor.videoeditor.database.VideoEditData;
import org.dradelor.videoeditor.database.VoiceEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A usage sample, not a test: an editor screen's draft built, queried, saved and opened again.
 * Run it with: mvn -q test -Dtest=EditDraftExample
 */
@RunWith(RobolectricTestRunner.class)
public class EditDraftExample {

	@Test
	public void editDraft() throws Exception {
		MediaClip video = new MediaClip("/clips/beach.mp4", "cache/edit");
		video.duration = 12000;
		// Trim 2000 to 10000 of a 12000 ms source, so getClipDuration reports 10000 - 2000 = 8000.
		video.updateTrimDuration(2000, 10000);
		MediaClip image = new MediaClip("/clips/sunset.jpg", "cache/edit");
		// Image type makes getClipDuration return the full 3000 and ignore trim.
		image.mediaType = VideoEditData.IMAGE_TYPE;
		image.duration = 3000;

		// Each pair is a text's start and end; only the second covers 5000.
		int[][] texts = { { 1000, 2500 }, { 4000, 6000 } };
		for (int i = 0; i < texts.length; i++) {
			TextEntity text = new TextEntity();
			text.TextId = i + 1;
			text.title = "Title " + (i + 1);
			text.start_time = texts[i][0];
			text.end_time = texts[i][1];
			video.getTextList().add(text);
		}
		FxStickerEntity sticker = new FxStickerEntity();
		sticker.id = 1;
		sticker.resName = "heart";
		sticker.startTime = 1.5f;
		sticker.endTime = 3f;
		video.getStickerList().add(sticker);
		VoiceEntity voice = new VoiceEntity();
		voice.starttime = 500;
		voice.endtime = 4500;
		video.addVoice(voice);
		e filter = new e();
		filter.filterId = 3;
		video.setFxFilter(filter);

		MediaCollection draft = new MediaCollection();
		draft.clipArray = new ArrayList<MediaClip>();
		draft.clipArray.add(video);
		draft.clipArray.add(image);
		MultiBgMusicEntity music = new MultiBgMusicEntity();
		music.musicPath = "/music/song.mp3";
		music.musicDuration = 30000;
		music.atVideoEndTime = 11000;
		draft.mulBgEntitiesList.add(music);

		for (MediaClip clip : draft.clipArray) {
			System.out.println(clip.path + " lasts " + clip.getClipDuration() + " ms");
		}
		System.out.println("blank regions: " + video.getBlankRegion());
		System.out.println("text at 5000 ms: " + video.findText(5000).title);
		// Sticker times are float seconds, and 2 lies inside heart's 1.5 to 3.
		System.out.println("sticker at 2 s: " + video.findStickerEntity(2f).resName);
		// 3000 lies in the span 500 to 4500, so that voice comes back.
		VoiceEntity found = video.findVoice(3000);
		System.out.println("voice at 3000 ms: " + found.starttime + "-" + found.endtime);
		// print, not println, since the entity's toString already ends with a newline.
		System.out.print(music);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// writeObject walks the whole reachable graph, so clips and their attached entities are
		// written too.
		new ObjectOutputStream(bytes).writeObject(draft);
		MediaCollection reopened = (MediaCollection) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Lengths read 8000 and 3000 again because trim and media type are restored.
		for (MediaClip clip : reopened.clipArray) {
			System.out.println("reopened " + clip.path + " lasts " + clip.getClipDuration() + " ms");
		}
	}
}
