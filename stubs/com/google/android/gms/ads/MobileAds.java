// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds).
// The SDK is not on Maven Central; here there are no ads, so starting it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Starts the ad SDK for an app id. There is no ad service here, so nothing is loaded.
 */
public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing, where the real SDK initializes.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
