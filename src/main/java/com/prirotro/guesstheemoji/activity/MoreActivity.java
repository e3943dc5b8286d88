/*
 * Runs the secondary menu screen: it shows the stored coin total and app name, and routes taps on
 * the share, feedback, rate, featured apps, more apps, store and reset rows through one onClick
 * switch to helpers that start other activities or external intents. Reset opens a dialog whose
 * YES button writes 1 to each of the five category progress keys in SharedPreference. A
 * connectivity receiver lives from onCreate to onDestroy. It loads and shows the ad view while
 * connected and hides it otherwise. initGui also refreshes the static StartActivity.totalCoin, so
 * this screen and the start screen share one coin value.
 */
package com.prirotro.guesstheemoji.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

/**
 * Serves as the one click listener for every menu row and the back image; only the coin area uses
 * its own anonymous listener.
 */
public class MoreActivity extends Activity implements View.OnClickListener {

    LinearLayout llFeedback, llRate, llFeatureApps, llMoreApps, llResetGame, llStore, llShare;
    ImageView imvBack;
    /**
     * Holds this activity, set in onCreate before initGui or the receiver read it.
     */
    Context mContext;
    TextView tvCoin, tvName;
    /**
     * Ad container whose visibility mConnReceiver switches on each connectivity broadcast.
     */
    View admov_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        mContext = this;
        // Must be looked up before the receiver is registered, since onReceive dereferences it.
        admov_view = findViewById(R.id.admov_view);

        // The receiver is registered here and unregistered in onDestroy. The broadcast also
        // fires once on registration with the current state, which sets the ad view's initial
        // visibility.
        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs after setContentView, because every findViewById inside it needs the inflated
        // layout.
        initGui();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    private void initGui() {
        // Called before the first read of Utility.fonts[0] below.
        Utility.initializeFont(mContext);
        // Reloads the shared static from the stored "TotalCoin" key so the value matches what
        // other screens saved.
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        tvCoin = findViewById(R.id.tvCoin);
        tvCoin.setText(StartActivity.totalCoin + " ");
        tvCoin.setTextColor(Color.parseColor("#ffffff"));
        tvCoin.setTypeface(Utility.fonts[0]);
        tvName = findViewById(R.id.tvName);
        imvBack = findViewById(R.id.imvBack);
        tvName.setText(mContext.getResources().getString(R.string.app_name));
        tvName.setTextColor(Color.parseColor("#ffffff"));
        tvName.setTypeface(Utility.fonts[0]);

        TextView tvShare = findViewById(R.id.tvShare);
        TextView tvFeedback = findViewById(R.id.tvFeedback);
        TextView tvRate = findViewById(R.id.tvRate);
        TextView tvFeatureApps = findViewById(R.id.tvFeatureApps);
        TextView tvMoreApps = findViewById(R.id.tvMoreApps);
        llStore = findViewById(R.id.llStore);

        tvShare.setTypeface(Utility.fonts[0]);
        tvFeedback.setTypeface(Utility.fonts[0]);
        tvRate.setTypeface(Utility.fonts[0]);
        tvFeatureApps.setTypeface(Utility.fonts[0]);
        tvMoreApps.setTypeface(Utility.fonts[0]);


        llResetGame = findViewById(R.id.llResetGame);
        TextView tvReset = findViewById(R.id.tvReset);
        tvReset.setTypeface(Utility.fonts[0]);

        TextView tvStore = findViewById(R.id.tvStore);
        tvStore.setTypeface(Utility.fonts[0]);


        llResetGame = findViewById(R.id.llResetGame);
        llShare = findViewById(R.id.llShare);
        llFeedback = findViewById(R.id.llFeedback);
        llRate = findViewById(R.id.llRate);
        llFeatureApps = findViewById(R.id.llFeatureApps);
        llMoreApps = findViewById(R.id.llMoreApps);


        // Each row dispatches to onClick below, which picks the action by view id.
        llShare.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llRate.setOnClickListener(this);
        llFeatureApps.setOnClickListener(this);
        llMoreApps.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        llResetGame.setOnClickListener(this);
        llStore.setOnClickListener(this);

        // The coin area opens the shop, the same target as the llStore row.
        findViewById(R.id.rlCoin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sIntent = new Intent(mContext, ShopActivity.class);
                startActivity(sIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens an in-app screen, unlike the rate and more-apps rows, which leave the app.
     */
    public void showFeaturedApps() {
        Intent intent = new Intent(this, FeaturedAppsActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a plain-text Play Store link from this app's package name; for a package "a.b" the
     * text ends in "?id=a.b". createChooser makes the system show the app picker on every share.
     */
    public void shareImage() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity obj
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");



        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackageName);
        startActivity(Intent.createChooser(sharingIntent, "Share App Link"));
    }

    /**
     * Tries the market: scheme first, which a store app handles. If no app can, the
     * ActivityNotFoundException branch opens the same listing as an https page in a browser.
     */
    public void showRateUs() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens the address held in the more_app string resource. If no app can handle it, the failure
     * is only logged and the user sees nothing.
     */
    public void showMoreApps() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getResources().getString(R.string.more_app))));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps. On a device without one,
     * the failure is only logged, as for more apps.
     */
    public void onFeedbackClick() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + mContext.getResources().getString(R.string.recipientEmail)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Unknown ids fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imvBack:
                // Closes this screen and returns to the one that started it.
                finish();
                break;
            case R.id.llShare:
                shareImage();
                break;
            case R.id.llFeedback:
                onFeedbackClick();
                break;
            case R.id.llRate:
                showRateUs();
                break;
            case R.id.llFeatureApps:
                showFeaturedApps();
                break;
            case R.id.llMoreApps:
                showMoreApps();
                break;

            case R.id.llStore:
                Intent tIntent = new Intent(mContext, ShopActivity.class);
                startActivity(tIntent);
                break;

            case R.id.llResetGame:
                // Passes the message before the header, matching showUserAlert's parameter order.
                showUserAlert(mContext, mContext.getResources().getString(R.string.messageReset), mContext.getResources().getString(R.string.headerReset));
                break;

            default:
                break;
        }
    }

    /**
     * Inflates the dialog_user layout into an AlertDialog and fills its title, message and two
     * buttons. Only YES changes stored data; NO just closes the dialog.
     */
    public void showUserAlert(Context context, String message, String header) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_user, null);
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(context);
        alert_builder.setView(view);
        final AlertDialog alert = alert_builder.create();
        // With cancelable off, back and outside taps do not close the dialog, so the user must
        // pick YES or NO.
        alert.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.idDialogHeader);
        tvTitle.setText("" + header);
        tvTitle.setTypeface(Utility.fonts[0]);
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        TextView tvMessage = view.findViewById(R.id.idAlertMessage);
        tvMessage.setText(message);
        tvMessage.setTypeface(Utility.fonts[0]);
        tvMessage.setTextColor(getResources().getColor(R.color.colorWhite));

        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        TextView btnDismiss = view.findViewById(R.id.btnDismiss);
        btnConfirm.setText("YES");
        btnDismiss.setText("NO");

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then writes the progress keys.
                alert.cancel();

                // reset every category back to its first level
                SharedPreference.setIntValue(mContext, "CategoryLabelOne", 1);
                SharedPreference.setIntValue(mContext, "CategoryLabelTwo", 1);
                SharedPreference.setIntValue(mContext, "CategoryLabelThree", 1);
                SharedPreference.setIntValue(mContext, "CategoryLabelFour", 1);
                // The coin total is not touched; only these five keys go back to 1, the same
                // values StartActivity writes on first launch.
                SharedPreference.setIntValue(mContext, "CategoryLabelFive", 1);

            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        alert.show();
    }

    /**
     * Reads the NetworkInfo carried by the connectivity broadcast. When connected, it loads the
     * banner and shows the container.
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (currentNetworkInfo.isConnected()) {
                Utility.setAdmob(mContext);
                admov_view.setVisibility(View.VISIBLE);
            } else {
                // GONE also removes the container's space from the layout while offline.
                admov_view.setVisibility(View.GONE);
            }
        }
    };
}
