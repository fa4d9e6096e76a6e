/* Stand-in for Google Mobile Ads' AdListener (see AdView in this folder): no ad ever loads. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
