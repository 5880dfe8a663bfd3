/*
 * Exercises MediaClip under the Robolectric runner, which also lets its Android log output be read
 * through ShadowLog. Tests cover construction defaults, trimmed and temporary durations, text
 * lookup, deletion and gap reporting, sticker lookup, update and deletion, voice spans and filter
 * copying. Helpers build entities with just the fields lookups use, and one flattens gap lists
 * into a string so a whole result compares in one assert.
 */
package org.dradelor.videoeditor.database;

import static org.junit.Assert.*;

import com.iratelake.videoshow.g.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediaClipTest {

	/**
	 * JUnit makes a new instance per test method, so each test starts from a fresh clip.
	 */
	private MediaClip clip = new MediaClip("/clips/beach.mp4", "cache/edit");

	/**
	 * Shared with MediaCollectionTest; the title comes from the id, so id 2 gives t2.
	 */
	static TextEntity text(int id, int start, int end) {
		TextEntity t = new TextEntity();
		t.TextId = id;
		t.title = "t" + id;
		t.start_time = start;
		t.end_time = end;
		return t;
	}

	static FxStickerEntity sticker(int id, String resName, float start, float end) {
		FxStickerEntity s = new FxStickerEntity();
		s.id = id;
		s.resName = resName;
		s.startTime = start;
		s.endTime = end;
		return s;
	}

	/**
	 * Joins each region's start and end keys as start-end with spaces; trim drops the last space,
	 * so an empty list gives an empty string.
	 */
	private static String regions(ArrayList<HashMap<String, String>> list) {
		StringBuilder b = new StringBuilder();
		for (HashMap<String, String> r : list) {
			b.append(r.get("start")).append('-').append(r.get("end")).append(' ');
		}
		return b.toString().trim();
	}

	@Test
	public void createKeepsPathAndStartsEmpty() {
		assertEquals("/clips/beach.mp4", clip.path);
		assertEquals("cache/edit", clip.tempDir);
		assertTrue(clip.getTextList().isEmpty());
		assertTrue(clip.getStickerList().isEmpty());
		assertNotNull(clip.fxTransEntity);
		assertNotNull(clip.fxTransEntityNew);
		assertEquals(-1, clip.fxFilterEntity.filterId);
		assertTrue(clip.uuid.matches("[0-9]+"));
		assertNotEquals(clip.uuid, new MediaClip("/clips/beach.mp4", "cache/edit").uuid);
	}

	@Test
	public void clipDurationFollowsTrimUnlessImage() {
		clip.duration = 10000;
		assertEquals(10000, clip.getClipDuration());
		assertEquals(10000, clip.getAvailableDuration());
		// Trim 2000 to 5000 gives 5000 - 2000 = 3000.
		clip.updateTrimDuration(2000, 5000);
		assertEquals(2000, clip.getTrimStartTime());
		assertEquals(5000, clip.getTrimEndTime());
		assertEquals(3000, clip.getClipDuration());
		assertEquals(3000, clip.getAvailableDuration());
		// Image type ignores trim and reports the full duration again.
		clip.mediaType = VideoEditData.IMAGE_TYPE;
		assertEquals(10000, clip.getClipDuration());
	}

	@Test
	public void tempTrimIsKeptApart() {
		clip.duration = 10000;
		assertEquals(10000, clip.getAvailableTrimTempDuration());
		// The temporary trim has its own bounds, 4000 - 1000 = 3000, while the committed available
		// duration stays 10000.
		clip.updateTrimTempDuration(1000, 4000);
		assertEquals(1000, clip.getTrimTempStartTime());
		assertEquals(4000, clip.getTrimTempEndTime());
		assertEquals(3000, clip.getAvailableTrimTempDuration());
		assertEquals(10000, clip.getAvailableDuration());
	}

	@Test
	public void textsFoundDeletedAndGapsReported() {
		clip.duration = 5000;
		TextEntity a = text(1, 1000, 2000);
		TextEntity b = text(2, 3000, 4000);
		// With duration 5000 and texts at 1000-2000 and 3000-4000, gaps lie before, between and
		// after them.
		clip.getTextList().addAll(Arrays.asList(a, b));
		assertEquals("0-1000 2000-3000 4000-5000", regions(clip.getBlankRegion()));
		// Ends are inclusive: 2000 hits a's end and 3000 b's start, while 2500 falls in a gap.
		assertSame(a, clip.findText(2000));
		assertSame(b, clip.findText(3000));
		assertNull(clip.findText(2500));
		clip.printTextStatus();

		// Clearing drops printTextStatus output so entry 0 is the delete's message.
		ShadowLog.clear();
		// Deletion matches by TextId: an entity with id 1 but other times still removes a, while
		// id 9 changes nothing.
		clip.deleteText(text(1, 0, 0));
		assertEquals(Arrays.asList(b), clip.getTextList());
		assertTrue(ShadowLog.getLogsForTag("EDITOR").get(0).msg.contains("deleteText ok"));
		clip.deleteText(text(9, 0, 0));
		assertEquals(1, clip.getTextList().size());
	}

	@Test
	public void blankRegionEdges() {
		clip.duration = 3000;
		// With no texts no gap is reported, not even the whole 0 to 3000.
		assertTrue(clip.getBlankRegion().isEmpty());
		clip.getTextList().addAll(Arrays.asList(text(1, 0, 1000), text(2, 1000, 3000)));
		assertTrue(clip.getBlankRegion().isEmpty());
		// remove(int) drops the 1000-3000 text by index, leaving that span as the only gap.
		clip.getTextList().remove(1);
		assertEquals("1000-3000", regions(clip.getBlankRegion()));
	}

	@Test
	public void findTextFirstMatchWins() {
		TextEntity a = text(1, 0, 2000);
		clip.getTextList().addAll(Arrays.asList(a, text(2, 1000, 3000)));
		// Both texts cover 1500; the earlier one in the list wins, and a null list gives null.
		assertSame(a, clip.findText(1500));
		clip.textList = null;
		assertNull(clip.findText(1500));
	}

	@Test
	public void stickersFoundUpdatedAndDeleted() {
		FxStickerEntity a = sticker(1, "heart", 0f, 2f);
		FxStickerEntity b = sticker(2, "star", 3f, 5f);
		FxStickerEntity c = sticker(3, "star", 6f, 7f);
		clip.getStickerList().addAll(Arrays.asList(a, b, c));
		// Sticker ends are inclusive too: 2 matches a's end, 3 b's start, 2.5 neither.
		assertSame(a, clip.findStickerEntity(2f));
		assertSame(b, clip.findStickerEntity(3f));
		assertNull(clip.findStickerEntity(2.5f));

		FxStickerEntity moved = sticker(1, "heart", 4f, 4.5f);
		moved.path = "/stickers/heart.png";
		moved.matrix_value = new float[9];
		// Matched by id, a takes the new fields and shares the matrix array; the list then reads
		// b, a, c, in ascending start times 3, 4, 6.
		clip.updateStickerEntity(moved);
		assertEquals(Arrays.asList(b, a, c), clip.getStickerList());
		assertEquals("/stickers/heart.png", a.path);
		assertEquals(4f, a.startTime, 0f);
		assertSame(moved.matrix_value, a.matrix_value);

		// The cast picks the String overload; null removes nothing, and star removes only b.
		clip.deleteSticker((String) null);
		clip.deleteSticker("star");
		assertEquals(Arrays.asList(a, c), clip.getStickerList());
		// An entity with a's id and name but other times still removes a.
		clip.deleteSticker(sticker(1, "heart", 0f, 0f));
		assertEquals(Arrays.asList(c), clip.getStickerList());
	}

	@Test
	public void voiceAddedFoundAndCleared() {
		// Before any voice is added, the list is null and both lookups give null.
		assertNull(clip.findVoice());
		assertNull(clip.findVoice(0));
		assertNull(clip.getVoiceList());
		VoiceEntity v = new VoiceEntity();
		v.starttime = 1000;
		v.endtime = 2000;
		clip.addVoice(v);
		assertSame(v, clip.findVoice(1000));
		assertSame(v, clip.findVoice(2000));
		assertNull(clip.findVoice(2001));
		assertSame(v, clip.findVoice());
		// Clearing empties the voice list but leaves it non-null.
		clip.deleteVoice();
		assertTrue(clip.getVoiceList().isEmpty());
	}

	@Test
	public void filterCopiedAndMuteToggled() {
		e filter = new e();
		filter.index = 2;
		filter.filterId = 7;
		filter.startTime = 1f;
		filter.endTime = 3f;
		clip.setFxFilter(filter);
		// The clip keeps its own filter object and copies the fields in.
		assertNotSame(filter, clip.fxFilterEntity);
		assertEquals(7, clip.fxFilterEntity.filterId);
		assertEquals(2, clip.fxFilterEntity.index);
		assertEquals(3f, clip.fxFilterEntity.endTime, 0f);
		// Null resets filterId to -1, the no-filter value, yet index stays 2.
		clip.setFxFilter(null);
		assertEquals(-1, clip.fxFilterEntity.filterId);
		assertEquals(2, clip.fxFilterEntity.index);

		clip.setFilterMode(4);
		assertEquals(4, clip.getFilterMode());
		clip.setMuteMode(1);
		assertEquals(1, clip.getMuteMode());
	}
}
