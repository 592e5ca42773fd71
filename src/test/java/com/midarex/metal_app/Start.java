/*
 * Helpers for the tests, plus a runnable entry. launch resolves the package's launch intent and
 * open builds and sets up the class it names. load then runs the main looper until the prices list
 * has an adapter or a toast appears. texts flattens a view tree into its visible strings, and
 * print writes them and any toast, then clears the toast so the next print starts empty.
 */
package com.midarex.metal_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Not a test: the README's start command (mvn test -Dtest=Start). Robolectric is the app's host here:
// this launches the manifest's launcher activity under it and prints the screen that opens, then
// presses the bar buttons given as -Dpress=3,4 in turn and prints each screen (or toast) that follows.
@RunWith(RobolectricTestRunner.class)
public class Start {
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	static Activity open(Intent intent) throws Exception {
		// The intent's component must name an Activity subclass, or asSubclass throws
		// ClassCastException.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
		load(opened);
		return opened;
	}

	// the prices screen loads its feed off the main thread: wait (10 s at most) for its rows or toast
	static void load(Activity screen) throws InterruptedException {
		ListView prices = screen.findViewById(R.id.listview1);
		// Screens without listview1 return at once; otherwise 200 rounds of 50 ms give the limit,
		// and each idle runs work posted to the main thread, such as the loaded result.
		for (int i = 0; prices != null && prices.getAdapter() == null && ShadowToast.getTextOfLatestToast() == null && i < 200; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// Empty text views add nothing.
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		// A list's child views are not walked; its adapter builds every row instead, each joined
		// by two spaces, as in "Steel  $250.00NT  $-15.00NT".
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			ListAdapter rows = ((ListView) view).getAdapter();
			for (int i = 0; i < rows.getCount(); i++) {
				texts.add(String.join("  ", texts(rows.getView(i, null, (ListView) view))));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		texts(screen.findViewById(android.R.id.content)).forEach(System.out::println);
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
	}

	@Test
	public void start() throws Exception {
		Activity screen = launch();
		print(screen);
		// An empty press property splits into one empty entry, which is skipped; "3" resolves by
		// name to imagebutton3.
		for (String button : System.getProperty("press", "").split(",")) {
			if (button.isEmpty()) {
				continue;
			}
			System.out.println("-- press imagebutton" + button);
			screen.findViewById(screen.getResources().getIdentifier("imagebutton" + button, "id", screen.getPackageName())).performClick();
			Intent next = shadowOf(screen).getNextStartedActivity();
			// When nothing started, as for a screen's own button or the offline toast, the same
			// screen is printed again.
			if (next != null) {
				screen = open(next);
			}
			print(screen);
		}
	}
}
