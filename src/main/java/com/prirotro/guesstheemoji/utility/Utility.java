/*
 * Holds app-wide static helpers and state: the shared typeface array, the banner and interstitial
 * ad objects, and small checks for screen size and connectivity. setAdmob binds the banner in the
 * current activity's layout and records each load outcome in adUnload. setInterstitialAd creates
 * and loads an interstitial and starts a new load each time one is closed, so that
 * displayInterstitial can later show a fresh ad. initializeFont must be called before any code
 * reads fonts[0].
 */
package com.prirotro.guesstheemoji.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prirotro.guesstheemoji.R;

public class Utility {

    /**
     * A one-element array filled by initializeFont, and null until then.
     */
    public static Typeface fonts[];

    public static AdView adView;
    public static InterstitialAd interstitial;
    public static String folderName="Quiz_ExampleApps";
    public static String LoaclURL="file:///mnt/sdcard/";
    /**
     * 0 before any banner callback, 1 after a load, open, close or leaving the app, and 2 after a
     * load failure.
     */
    public static int adUnload=0;

    public static void setAdmob(final Context context) {

        // The context must be an Activity whose current layout contains R.id.adView.
        adView = ((Activity) context).findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("38933F1E1B933CBC9FA9762D28D2121B")
                .addTestDevice("5F533957FE97D8F3D3F8917DBC8122C0")
                .addTestDevice("029E39EACC77A342D5A70A2E8834F7E5")
                .addTestDevice("F3EFEAA3821592C6E6FC18CDE52F8D16")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                adUnload=1;
            }

            @Override
            public void onAdClosed(){
                adUnload=1;
            }

            @Override
            public void onAdFailedToLoad(int errorCode){
                adUnload=2;
            }

            @Override
            public void onAdLeftApplication(){
                adUnload=1;
            }

            @Override
            public void onAdOpened(){
                adUnload=1;
            }
        });


    }

    public static void setInterstitialAd(final Context context, final int delay) {

        interstitial = new InterstitialAd(context);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_id));

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("38933F1E1B933CBC9FA9762D28D2121B")
                .addTestDevice("5F533957FE97D8F3D3F8917DBC8122C0")
                .addTestDevice("029E39EACC77A342D5A70A2E8834F7E5")
                .addTestDevice("F3EFEAA3821592C6E6FC18CDE52F8D16")
                .build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Starts loading a new ad as soon as the shown one closes, so a later
                // displayInterstitial call can find a loaded ad.
                requestNewInterstitial(context,delay);
                super.onAdClosed();
            }



        });


    }

    private static void requestNewInterstitial(final Context context, final int delay) {
        setInterstitialAd(context,delay);
    }

    public static void displayInterstitial(int dTime) {

        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // The check runs when the delay ends, not when the call is made; if no ad has
                // finished loading by then, nothing is shown.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        }, dTime);

    }

    public static boolean isTablet(Context context) {

        // Masking keeps only the screen-size bits, so large and xlarge screens count as tablets
        // and small or normal screens do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void initializeFont(Context mContext) {
        fonts = new Typeface[] { Typeface.createFromAsset(
                mContext.getAssets(), "fonts/forgotten futurist rg.ttf")};
    }

    public static Boolean isOnline() {
        try {
            Process process = Runtime.getRuntime().exec("ping -c 1 www.google.com");
            // Blocks the calling thread until ping exits; exit code 0 means a reply arrived.
            int  returnVal = process.waitFor();
            process.destroy();
            return (returnVal==0);
        } catch (Exception e) {
            // Any failure to start or wait on the process counts as offline.
            e.printStackTrace();
        }
        return false;
    }

    public static void showToast(Context mContext, String message){
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }


}
