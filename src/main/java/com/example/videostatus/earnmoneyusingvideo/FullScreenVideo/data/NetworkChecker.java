/*
 * Reports whether the device has a usable Wi-Fi or mobile data connection. isOnline gets the
 * connectivity system service through getConnectivityManager and the stored context, then walks
 * every network that service lists. It flags Wi-Fi and mobile entries that are both connected and
 * available, and logs some mobile subtypes along the way. Other network types never count.
 */
package com.example.videostatus.earnmoneyusingvideo.FullScreenVideo.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkChecker {
    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        NetworkInfo[] networkInfos = getConnectivityManager(context).getAllNetworkInfo();
        // null means no qualifying network of that type was seen; 1 only marks a hit, so several
        // matching Wi-Fi entries still give one flag.
        Integer mobileConnected = null, wifiConnected = null;
        // A null array skips the loop, both flags stay null and the method returns false.
        if (networkInfos != null) {
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Both checks must pass: a Wi-Fi entry that is connected but not available
                    // leaves the flag null.
                    if (networkInfo.isConnected() && networkInfo.isAvailable()) {
                        wifiConnected = 1;
                    }
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (networkInfo.isConnected() && networkInfo.isAvailable()) {
                        mobileConnected = 1;
                    }
                    // Logs the details of known mobile network subtypes.
                    if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT) {
                        // Logging only; none of the subtype branches change the returned value.
                        Log.e("SPEED", String.valueOf(networkInfo));
                    } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) {
                        Log.e("SPEED", String.valueOf(networkInfo));
                    } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0) {
                        Log.e("SPEED", String.valueOf(networkInfo));
                    } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                        Log.e("SPEED", String.valueOf(networkInfo));
                    } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                        Log.e("SPEED", String.valueOf(networkInfo));
                    } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                        Log.e("SPEED", String.valueOf(networkInfo));
                    } else if (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                        Log.e("SPEED", String.valueOf(networkInfo));
                    }


                }
            }
        }
        // Either flag is enough. For example, no Wi-Fi entry but one mobile entry that is
        // connected and available gives true.
        if (mobileConnected != null || wifiConnected != null) {
            return true;
        } else {
            return false;
        }
    }

    private ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
