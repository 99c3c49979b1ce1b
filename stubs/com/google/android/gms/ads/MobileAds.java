/*
 * Stand-in for Google Mobile Ads (AdMob): there is no ad network here, so nothing is set up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "no ad network here; " + applicationId + " not initialised");
    }
}
