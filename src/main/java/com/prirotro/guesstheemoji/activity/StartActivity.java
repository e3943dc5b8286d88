/*
 * Runs the main menu. It starts Chartboost with the app id and signature from resources, seeds
 * preferences on first launch, and loads level thresholds and the coin total into public static
 * fields. Each lifecycle callback is passed on to Chartboost. The watch-video button shows or
 * caches a rewarded video, and the delegate adds the reward to the stored coins. A connectivity
 * receiver switches the banner on and off, shows one interstitial per process, and records the
 * banner's measured height in heightAdmob.
 */
package com.prirotro.guesstheemoji.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.prirotro.guesstheemoji.MyApplication;
import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.ConnectionDetector;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

public class StartActivity extends Activity implements View.OnClickListener {

    ImageView imvStart, imvStore, imvMore, imvAchievement, imvWatchVedio;
    Context mContext;
    TextView tvCoin;
    /**
     * totalCoin mirrors the stored "TotalCoin" and is rewritten in initGui, onResume, the reward
     * callback and MoreActivity. The cross fields hold thresholds parsed from string resources.
     */
    public static int totalCoin, crossSecondLevel, crossThirdLevel, crossFourthLevel, crossFiveththLevel;
    RelativeLayout rlCoin;
    View admov_view;
    /**
     * Banner height in pixels, read after layout by the receiver's posted runnables; it stays 0
     * until the first one runs.
     */
    public static float heightAdmob;
    /**
     * These statics outlive activity recreation while the process lives, so the open event is
     * logged and the first interstitial shown only once per process.
     */
    public static boolean onlyFirstTimeANalytic = true, firstTimeAdd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        admov_view = findViewById(R.id.admov_view);
        mContext = this;

        // The id and signature are stored in MainActivity's statics before startWithAppId uses
        // them; onCreate and the delegate follow the start call.
        MainActivity.appId = mContext.getResources().getString(R.string.appId);
        MainActivity.appSignature = mContext.getResources().getString(R.string.appSignature);
        Chartboost.startWithAppId(this, MainActivity.appId, MainActivity.appSignature);
        Chartboost.onCreate(this);
        Chartboost.setDelegate(chartboostDelegate);

        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initGui();
    }

    private void initGui() {
        // Logs the app-open event only on the first creation in this process.
        if (onlyFirstTimeANalytic) {
            AnalyticsMethod("appOpen", "launcher");

            onlyFirstTimeANalytic = false;
        }
        // Runs while the FirstTimeCoin flag is not true: it sets every category to level 1 and the
        // coin total to the fistTimeCoin resource, then sets the flag so this block runs only
        // once.
        if(!SharedPreference.getBooleanValue(mContext, "FirstTimeCoin")) {
            SharedPreference.setIntValue(mContext, "CategoryLabelOne", 1);
            SharedPreference.setIntValue(mContext, "CategoryLabelTwo", 1);
            SharedPreference.setIntValue(mContext, "CategoryLabelThree", 1);
            SharedPreference.setIntValue(mContext, "CategoryLabelFour", 1);
            SharedPreference.setIntValue(mContext, "CategoryLabelFive", 1);
            SharedPreference.setBooleanValue(mContext, "FirstTimeCoin", true);
            // The resource must hold a plain decimal integer, or Integer.parseInt throws
            // NumberFormatException; the same holds for the thresholds below.
            SharedPreference.setIntValue(mContext, "TotalCoin", Integer.parseInt(mContext.getResources().getString(R.string.fistTimeCoin)));
        }

        totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        crossSecondLevel = Integer.parseInt(mContext.getResources().getString(R.string.crossSecondLevel));
        crossThirdLevel = Integer.parseInt(mContext.getResources().getString(R.string.crossThirdLevel));
        crossFourthLevel = Integer.parseInt(mContext.getResources().getString(R.string.crossFourthLevel));
        crossFiveththLevel = Integer.parseInt(mContext.getResources().getString(R.string.crossFiveththLevel));

        // Must come before the first read of Utility.fonts[0].
        Utility.initializeFont(mContext);
        tvCoin = findViewById(R.id.tvCoin);
        tvCoin.setText(totalCoin + " ");
        tvCoin.setTextColor(Color.parseColor("#ffffff"));
        tvCoin.setTypeface(Utility.fonts[0]);

        imvStart = findViewById(R.id.imvStart);
        imvStore = findViewById(R.id.imvStore);
        imvMore = findViewById(R.id.imvMore);
        imvAchievement = findViewById(R.id.imvAchievement);
        rlCoin = findViewById(R.id.rlCoin);
        imvWatchVedio = findViewById(R.id.imvWatchVedio);


        rlCoin.setOnClickListener(this);
        imvStart.setOnClickListener(this);
        imvAchievement.setOnClickListener(this);
        imvMore.setOnClickListener(this);
        imvStore.setOnClickListener(this);
        imvWatchVedio.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Chartboost.onResume(this);
        // Other screens can change the stored total while this one is paused, so it is reread and
        // shown again on return.
        totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        tvCoin.setText(totalCoin + " ");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCoin:
                Intent sIntent = new Intent(mContext, ShopActivity.class);
                startActivity(sIntent);
                break;

            case R.id.imvWatchVedio:
                // Marks that the user asked for a video, so the load-failure callback shows an
                // alert only in that case.
                MainActivity.vedioButtonClick = true;
                if (ConnectionDetector.isInternetAvailable(mContext)) {
                    // The same "Main Menu" location is used for the check, show and cache calls.
                    // If nothing is cached yet, caching starts, didCacheRewardedVideo does not
                    // play it, and the user must tap again.
                    if (Chartboost.hasRewardedVideo("Main Menu")) {
                        Chartboost.showRewardedVideo("Main Menu");
                    } else {
                        Chartboost.cacheRewardedVideo("Main Menu");
                    }
                } else {
                    // With no connection, no video is requested; an alert explains why.
                    MainActivity.showVedioLoadAlert(mContext, mContext.getResources().getString(R.string.messageVedioInternetConnection), mContext.getResources().getString(R.string.headerVedio));
                }
                break;

            case R.id.imvStart:
                Intent mIntent = new Intent(mContext, CategoryListActivity.class);
                startActivity(mIntent);
                break;

            case R.id.imvStore:
                Intent tIntent = new Intent(mContext, ShopActivity.class);
                startActivity(tIntent);
                break;

            case R.id.imvMore:
                Intent intent = new Intent(mContext, MoreActivity.class);
                startActivity(intent);
                break;

            case R.id.imvAchievement:
                Intent aIntent = new Intent(mContext, AchievementActivity.class);
                startActivity(aIntent);
                break;

            default:
                break;
        }
    }


    /*++++++++++++++++++++++++++++++++++++++++++++++++Chartboost Default Methods++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, matching the registration in onCreate.
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // Chartboost gets the back press first; only when it returns false does the activity
        // handle it.
        if (Chartboost.onBackPressed()) {
            // cb interstitial found and is being displayed
        } else {
            super.onBackPressed();
        }
    }
    /*++++++++++++++++++++++++++++++++++++++++++++++++Chartboost Default Methods++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/


    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (currentNetworkInfo.isConnected()) {
                Utility.setAdmob(mContext);
                admov_view.setVisibility(View.VISIBLE);
                // The interstitial is set up and shown on the first connected broadcast only, then
                // the static flag turns it off for the rest of the process.
                if (firstTimeAdd) {
                    Utility.setInterstitialAd(mContext, 120000);
                    Utility.displayInterstitial(1000);
                    firstTimeAdd = false;
                }
                // Posting defers the height read until after the next layout pass, so it sees the
                // size after the visibility change.
                admov_view.post(new Runnable() {
                    @Override
                    public void run() {
                        heightAdmob = admov_view.getHeight();
                    }
                });
            } else {
                // INVISIBLE keeps the banner's space in the layout, unlike MoreActivity's GONE, so
                // heightAdmob reads the laid-out height in both branches.
                admov_view.setVisibility(View.INVISIBLE);
                admov_view.post(new Runnable() {
                    @Override
                    public void run() {
                        heightAdmob = admov_view.getHeight();
                    }
                });
            }
        }
    };
    /*++++++++++++++++++++++++++++++++++++++++++++++++Chartboost +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {


        // Rereads the stored total before adding, so changes saved elsewhere are kept; with 50
        // stored and a reward of 10, 60 is saved and shown.
        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
            totalCoin = totalCoin + reward;
            SharedPreference.setIntValue(mContext, "TotalCoin", totalCoin);
            tvCoin.setText(totalCoin + " ");

        }

        @Override
        public void didClickRewardedVideo(String location) {
            super.didClickRewardedVideo(location);


        }

        @Override
        public void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            super.didDismissRewardedVideo(location);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            // Alerts only when the load was triggered from the video button, not for failures
            // without a user request.
            if (MainActivity.vedioButtonClick) {
                MainActivity.showVedioLoadAlert(mContext, mContext.getResources().getString(R.string.messageFailToLoadRewardedVideo), mContext.getResources().getString(R.string.headerVedio));
            }

        }


        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);

        }
    };
    /*++++++++++++++++++++++++++++++++++++++++++++++++Chartboost +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/


    public void AnalyticsMethod(String id, String name) {
        // Logs a Firebase Analytics event named by id with one "event" string parameter; initGui's
        // call logs "appOpen" with event set to "launcher".
        Bundle params = new Bundle();
        params.putString("event", name);
        MyApplication.getFirebaseAnalytics().logEvent("" + id, params);
    }



}
