/* Stand-in for Google Mobile Ads' AdSize (see AdView in this folder). */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();

	private AdSize() {
	}
}
