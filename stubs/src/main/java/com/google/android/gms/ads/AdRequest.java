// Stand-in for Google's ads library (com.google.android.gms.ads), which no registry here serves
// whole: a request that carries nothing to any ad service.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
