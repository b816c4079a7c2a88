/*
 * Launches whatever activity the manifest names as launcher and prints, depth first, every visible
 * TextView in its window, showing the hint where the text is empty.
 */
package com.symevia.accountsmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, the Android host here: launches the manifest's launcher
 * activity and prints what its screen shows. Run by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.symevia.accountsmanager");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup carries the activity through create, start and resume, so its views are laid out
		// and isShown holds.
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName() + ", which shows:");
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			// An empty field prints its hint, e.g. "(hint) Name", or "(hint) null" when it has
			// none.
			String shown = text.getText().length() > 0 ? text.getText().toString() : "(hint) " + text.getHint();
			System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
		}
		// Hidden groups are still walked, but their children report not shown and print nothing.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
