// Stand-in for Google's ads library (com.google.android.gms.ads), which no registry here serves
// whole: the ad events that Ohm listens to.
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * The public class also has other callbacks, such as onAdLoaded.
	 */
	public void onAdClosed() {
	}
}
