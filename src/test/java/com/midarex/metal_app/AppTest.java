/*
 * Robolectric tests of navigation. Each test builds a screen, clicks or touches one view, then
 * reads the next started intent through next. They check that the launcher opens the home screen
 * with the site text, that every bar button starts the right screen from each screen, that button
 * 3 gives a toast while offline, that the link sends a view intent, and that one map gesture
 * starts exactly one intent.
 */
package com.midarex.metal_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static final String SITE = "http://www.scrap-metal-dealer.example/";

	/**
	 * The shadow removes the intent it returns, so a second call sees only starts made after the
	 * first.
	 */
	Intent next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void launcherOpensTheHomeScreen() throws Exception {
		Activity home = Start.launch();
		assertEquals(MainActivity.class, home.getClass());
		assertEquals(SITE, ((TextView) home.findViewById(R.id.textView3)).getText().toString());
	}

	@Test
	public void barOpensEveryOtherScreenFromEachScreen() {
		int[] bar = {R.id.imagebutton1, R.id.imagebutton2, R.id.imagebutton3, R.id.imagebutton4, R.id.imagebutton5, R.id.imagebutton6};
		Class<?>[] screens = {MainActivity.class, Second.class, Third.class, Fourth.class, Fifth.class, Sixth.class};
		for (int s = 0; s < screens.length; s++) {
			Activity screen = Robolectric.buildActivity(screens[s].asSubclass(Activity.class)).setup().get();
			// Buttons go from 6 down to 1, so the home button, which finishes the screen, is
			// pressed last; for example, on Second (s=1) imagebutton2 must start nothing and each
			// other button must name its screen's class.
			for (int b = bar.length - 1; b >= 0; b--) {
				screen.findViewById(bar[b]).performClick();
				Intent next = next(screen);
				if (b == s) {
					assertNull(screens[s] + " handles its own button", next);
				} else {
					assertEquals(screens[b].getName(), next.getComponent().getClassName());
					// Only the home button (b=0) may set CLEAR_TASK.
					assertEquals(b == 0, (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
				}
			}
		}
	}

	@Test
	public void pricesNeedAConnection() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network CheckNetwork returns false, so the click must toast and start
		// nothing.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Fourth fourth = Robolectric.buildActivity(Fourth.class).setup().get();
		fourth.findViewById(R.id.imagebutton3).performClick();
		assertEquals("This screen requires a connection to the internet. Your Device does not seem to be connected to the Internet.",
				ShadowToast.getTextOfLatestToast());
		assertNull(next(fourth));
	}

	@Test
	public void linkOpensTheSite() {
		Fifth fifth = Robolectric.buildActivity(Fifth.class).setup().get();
		fifth.findViewById(R.id.textView3).performClick();
		Intent view = next(fifth);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(SITE, view.getDataString());
	}

	@Test
	public void mapOpensTheAddressOncePerTap() {
		for (Class<?> screen : new Class<?>[] {Fourth.class, Fifth.class}) {
			Activity map = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
				// Down, move and up form one gesture; the null check after the first intent shows
				// that the gesture starts one map, not one per event.
				map.findViewById(R.id.imageView3).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
			}
			Intent view = next(map);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("https://maps.google.com/maps?q=100+Sample+Road,+us&hl=en&sll=37.0625,-95.677068&sspn=37.735377,86.572266&hq=100+Sample+Road,+us&t=m&z=4",
					view.getDataString());
			assertNull(screen + " opens one map", next(map));
		}
	}
}
