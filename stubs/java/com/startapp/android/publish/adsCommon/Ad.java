// Stand-in for the StartApp ads SDK: a loaded (or failed) ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
