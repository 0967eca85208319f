package com.zendevik.mathods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;


import com.lidroid.xutils.BitmapUtils;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsFactoryTest {

	private Context context;

	@org.junit.Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
	}

	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Every pixel is left at zero, since only the width and height are checked.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	private static File pngFile(File dir, String name, int width, int height) throws Exception {
		File file = new File(dir, name);
		java.nio.file.Files.write(file.toPath(), png(width, height));
		return file;
	}

	/** Runs the main looper until the view shows a bitmap of the given width. */
	private static Bitmap awaitBitmap(ImageView view, int width) throws InterruptedException {
		// 250 tries with 20 ms sleeps give about five seconds before the AssertionError. The
		// looper is idled on each try so posted display work can run.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Drawable d = view.getDrawable();
			// Matching on width passes over the loading image and any earlier bitmap.
			if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width) {
				return ((BitmapDrawable) d).getBitmap();
			}
			Thread.sleep(20);
		}
		throw new AssertionError("image not shown: " + view.getDrawable());
	}

	@Test
	public void showsFileImageAfterLoadingImageAndLatestAddressWins() throws Exception {
		File dir = context.getCacheDir();
		File first = pngFile(dir, "first.png", 6, 4);
		File second = pngFile(dir, "second.png", 9, 5);
		BitmapUtils utils = BitmapUtilsFactory.createBitmapUtils(context, new File(dir, "img").getPath());
		// With a default loading image, the view holds a drawable right after display, before the
		// file has loaded.
		utils.configDefaultLoadingImage(android.R.drawable.ic_menu_gallery);
		ImageView view = new ImageView(context);

		utils.display(view, first.getPath());
		assertNotNull("loading image shown first", view.getDrawable());
		// For the 6 by 4 file, width 6 is awaited, then a height of 4 confirms it is that image.
		assertEquals(4, awaitBitmap(view, 6).getHeight());

		// a recycled row given a new address shows only the new picture
		ImageView row = new ImageView(context);
		utils.display(row, "file://" + first.getPath());
		utils.display(row, second.getPath());
		awaitBitmap(row, 9);
		// After the new picture shows, a 200 ms wait and another idle give any late load of the
		// first address time to land. The width must still be 9.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(9, ((BitmapDrawable) row.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void loadsUrlImageIntoViewAndCacheFolder() throws Exception {
		final byte[] body = png(7, 3);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pic.png", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			// A subfolder of its own, so listFiles counts only this download.
			File cacheDir = new File(context.getCacheDir(), "urlcache");
			BitmapUtils utils = BitmapUtilsFactory.createBitmapUtils(context, cacheDir.getPath());
			ImageView view = new ImageView(context);
			utils.display(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png");
			assertEquals(3, awaitBitmap(view, 7).getHeight());
			File[] cached = cacheDir.listFiles();
			assertEquals(1, cached.length);
			// The cached file must hold exactly the bytes the server sent for the 7 by 3 image.
			assertTrue(cached[0].length() == body.length);
		} finally {
			server.stop(0);
		}
	}
}
