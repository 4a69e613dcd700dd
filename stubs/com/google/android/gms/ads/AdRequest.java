// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The device id is ignored in this stub, unlike the Mobile Ads SDK, which marks that
         * device as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
