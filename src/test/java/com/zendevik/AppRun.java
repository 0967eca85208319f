package com.zendevik;

import static com.zendevik.Screens.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zendevik.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric, its host here: starts the backend stand-in, then the launcher activity of the
 * manifest, follows each screen it starts, prints the screen and its visible texts, and saves its picture in
 * target/screens/. Run (README): mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	@Test
	public void run() throws Exception {
		HttpServer server = BackendServer.start(0);
		// Both properties use the same port; the base url takes an /api/ suffix, and the other
		// takes the bare address.
		System.setProperty("gouchao.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
		System.setProperty("gouchao.wxApiUrl", "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			Application app = RuntimeEnvironment.getApplication();
			int screen = 0;
			// Screen numbers keep counting across runs, so files from the second run never
			// overwrite the first.
			for (int run = 1; run <= 2; run++) { // the first run, then the next one
				Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
				// A screen that starts nothing ends the chain early; otherwise it stops after
				// three screens.
				for (int step = 0; intent != null && step < 3; step++) {
					Activity activity = start(intent);
					show(++screen, activity);
					intent = shadowOf(activity).getNextStartedActivity();
				}
			}
		} finally {
			// Stopped in finally, so a failing screen still frees the port.
			server.stop(0);
		}
	}

	/**
	 * Builds the activity class named in the intent's component through create, start and resume,
	 * then calls Screens.settle with a four-second limit before the screen is read.
	 */
	public static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		settle(Duration.ofSeconds(4));
		return activity;
	}

	/**
	 * Walks the view tree depth first and collects the non-empty text of each shown TextView;
	 * isShown is false under a hidden parent, so those texts are dropped too.
	 */
	static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<>();
		if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	private static void show(int screen, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName());
		System.out.println("  texts: " + visibleTexts(root));
		// Each side is at least 1 pixel, because createBitmap rejects a zero size when the window
		// has not been laid out.
		Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
		// Creates target/screens on first use.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture: " + file);
	}
}
