/*
 * Opens the live-stream embed page for the channel id from the string resources, in a WebView with
 * JavaScript enabled that fills the whole screen.
 */
package com.fendevo.membership;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the channel's live stream in a WebView.
 */
public class YouTubeLive extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		webView.loadUrl("https://www.youtube.com/embed/live_stream?channel="
				+ getString(R.string.CHANNEL_ID));
	}
}
