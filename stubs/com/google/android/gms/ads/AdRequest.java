/*
 * Stand-in for Google Mobile Ads (AdMob), an ad service that is not served here. A request asks
 * for nothing in particular; the test devices it names don't matter to the stand-in.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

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
