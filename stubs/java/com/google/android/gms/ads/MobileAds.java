// Stand-in for Google Mobile Ads, which no registry here serves: it records the app id and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
