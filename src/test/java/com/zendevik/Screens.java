package com.zendevik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers the Robolectric tests share: letting the main looper run, and reading the texts of a screen. */
public final class Screens {

	private Screens() {
	}

	/** Runs the main looper, letting requests to the backend come back, until done or ten seconds are up. */
	public static void settle(BooleanSupplier done) throws InterruptedException {
		settle(done, Duration.ofSeconds(10));
	}

	/** Runs the main looper, letting requests to the backend come back, until done or the time is up. */
	public static void settle(BooleanSupplier done, Duration time) throws InterruptedException {
		long end = System.nanoTime() + time.toNanos();
		while (!done.getAsBoolean() && System.nanoTime() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Lets the app's clock run on for the time, 100 ms a step, and its requests to the backend come back. */
	public static void settle(Duration time) throws InterruptedException {
		for (long step = 0; step < time.toMillis(); step += 100) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** The texts of the shown TextViews under the view. */
	public static List<String> texts(View view) {
		return texts(view, true);
	}

	/** The texts of the TextViews under the view, the shown ones only or all. */
	public static List<String> texts(View view, boolean shownOnly) {
		List<String> texts = new ArrayList<>();
		if ((view.isShown() || !shownOnly) && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i), shownOnly));
			}
		}
		return texts;
	}

	/** The first shown TextView under the view that holds the text, or null. */
	public static TextView find(View view, String text) {
		return find(view, text, true);
	}

	/** The first TextView under the view that holds the text, among the shown ones only or all, or null. */
	public static TextView find(View view, String text, boolean shownOnly) {
		if ((view.isShown() || !shownOnly) && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text, shownOnly);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
