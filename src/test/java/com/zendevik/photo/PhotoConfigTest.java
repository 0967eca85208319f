/*
 * Saves two bitmaps through PhotoConfig, checks that one became a non-empty .JPEG file in saveDir,
 * then deletes it by file name and the rest with deleteDir, which leaves the folder empty.
 */
package com.zendevik.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoConfigTest {

	@Test
	public void savedPicturesAreDeletedOneByOneOrAllAfterUpload() {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		PhotoConfig.saveBitmap(bitmap, "a");
		PhotoConfig.saveBitmap(bitmap, "b");
		File a = new File(PhotoConfig.saveDir + "a.JPEG");
		assertTrue(a.length() > 0);

		PhotoConfig.deleteFile("a.JPEG");
		assertFalse(a.exists());
		// Only b is left, so this count holds only if saveDir starts out empty.
		assertEquals(1, new File(PhotoConfig.saveDir).list().length);

		PhotoConfig.deleteDir();
		assertEquals(0, new File(PhotoConfig.saveDir).list().length);
	}
}
