/*
 * Counts app launches in SharedPreferences and shows a rate-the-app dialog when the count reaches
 * a stored threshold. app_launched increments launch_count and, when it equals the threshold,
 * resets it to 0 and opens the dialog before committing. Each dialog button then stores a new
 * threshold through the same editor. app_launched must run first, since it sets the static ctx
 * used by isInternetAvailable and the toast.
 */
package com.symevia.accountsmanager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AppRater {
	private final static String APP_TITLE = "Accounts Manager";// App Name
	private final static String APP_PNAME = "com.symevia.accountsmanager";// Package Name

	/**
	 * Each answer to the dialog also stores it in the "apprater" preferences, where app_launched
	 * reads it back, so it outlasts the process.
	 */
	private static long LAUNCHES_UNTIL_PROMPT = 10;
	public static Dialog dialog;

	public static Context ctx;

	public static void app_launched(Context mContext) {
		ctx = mContext;
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// The stored threshold wins; the field's current value is only the default when none has
		// been saved yet.
		LAUNCHES_UNTIL_PROMPT = prefs.getLong("launches_until_prompt", LAUNCHES_UNTIL_PROMPT);

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;

		editor.putLong("launch_count", launch_count);

		// Equality is tested, so with the default of 10 the tenth launch prompts and the counter
		// restarts at 0 before the commit below.
		if (launch_count == LAUNCHES_UNTIL_PROMPT) {
			editor.putLong("launch_count", 0);
			showRateDialog(mContext, editor);
		}

		editor.commit();
	}

	public static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {
		// Not cancelable, so the dialog ends only through a button, and each button sets the next
		// threshold.
		dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.apprater);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		Button now = (Button) dialog.findViewById(R.id.button1);
		Button later = (Button) dialog.findViewById(R.id.button2);
		Button never = (Button) dialog.findViewById(R.id.button3);

		TextView text = (TextView) dialog.findViewById(R.id.textView);
		text.setText("If you enjoy using " + APP_TITLE
				+ ",please take a moment to rate it.");

		dialog.show();

		now.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + APP_PNAME)));
				dialog.dismiss();
				// Connectivity is checked after the store link is opened; with no network the
				// threshold goes back to 10, so the prompt returns sooner than the 250 used when
				// online.
				if (isInternetAvailable()) {
					AppRater.LAUNCHES_UNTIL_PROMPT = 250;
				} else {
					Toast.makeText(ctx, "Internet not available...",
							Toast.LENGTH_LONG).show();
					
					AppRater.LAUNCHES_UNTIL_PROMPT = 10;

				}
				editor.putLong("launches_until_prompt", AppRater.LAUNCHES_UNTIL_PROMPT).commit();

			}
		});

		later.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				AppRater.LAUNCHES_UNTIL_PROMPT = 100;
				editor.putLong("launches_until_prompt", AppRater.LAUNCHES_UNTIL_PROMPT).commit();

			}
		});

		never.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Even Never only defers: the prompt returns after 500 more launches, against 100
				// for Later.
				AppRater.LAUNCHES_UNTIL_PROMPT = 500;
				editor.putLong("launches_until_prompt", AppRater.LAUNCHES_UNTIL_PROMPT).commit();
			}
		});

	}

	/**
	 * True when either Wi-Fi or mobile data reports connected.
	 */
	public static boolean isInternetAvailable() {
		ConnectivityManager connec = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connec
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// either network type may be absent on the device
		if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
			return true;
		} else {
			return false;
		}
	}
}
