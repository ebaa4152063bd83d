package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: starting it does nothing.
 */
public class MobileAds {

    /**
     * The SDK starts its ad services here.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
