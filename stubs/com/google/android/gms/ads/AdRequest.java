// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ads are served.
package com.google.android.gms.ads;

/**
 * What an ad load asks for; the stand-in ads serve every request alike.
 */
public class AdRequest {

    public static class Builder {
        /**
         * Ignores the id, unlike the SDK, which marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
