package com.prirotro.guesstheemoji.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before a rewarded video is asked for.
 */
public class ConnectionDetector {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, so the result is false instead of a call on
        // null.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
