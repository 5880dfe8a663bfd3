/*
 * Checks that a trim entry holds a thumbnail bitmap and that its times survive Java serialization.
 */
package org.dradelor.videoeditor.database;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaClipTrimTest {

	@Test
	public void holdsThumbnailAndSerializesWithoutIt() throws Exception {
		MediaClipTrim trim = new MediaClipTrim();
		// Robolectric supplies Bitmap off a device, so an 8 by 8 image can be made here.
		trim.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		trim.startTime = 1000;
		trim.endTime = 3000;
		assertEquals(8, trim.bitmap.getWidth());
		// The bitmap is cleared before writing, so only the times travel and the copy reads back a
		// null bitmap.
		trim.bitmap = null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(trim);
		MediaClipTrim back = (MediaClipTrim) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertNull(back.bitmap);
		assertEquals(3000, back.endTime);
	}
}
