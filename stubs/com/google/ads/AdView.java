/*
 * Stand-in for the ad service's com.google.ads.AdView, which no package registry serves.
 * It fetches no ads: it is a plain view that the layouts hold, and loadAd shows that a request
 * arrived.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Ad request loaded");
	}
}
