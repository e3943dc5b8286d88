/*
 * Clicks on the pack rows call purchase, which hands a product id to the BillingProcessor. The
 * Play result comes back through onActivityResult, and the processor then calls
 * onProductPurchased, which writes the new balance or flag to SharedPreference and redraws. The
 * balance is shared with other screens through the static StartActivity.totalCoin, which this
 * screen reloads from storage before showing it. The processor lives from onCreate to onDestroy. A
 * connectivity receiver has the same lifetime and shows the banner view while a network is
 * connected, hiding it otherwise.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

/**
 * The shop: coin packs, Double Coin and Combo, bought through Google Play in-app billing. Coins
 * and flags are granted only when billing reports a purchase; a coin pack is then consumed so it
 * can be bought again. Double Coin and Combo both make MainActivity.winGame pay twice.
 */
public class ShopActivity extends Activity implements View.OnClickListener, BillingProcessor.IBillingHandler {
    private static final String TAG = "ShopActivity";

    /**
     * Store product ids of the coin packs, and the coins each one adds, index for index.
     */
    String[] coinProducts = {"coins_small", "coins_medium", "coins_large"};
    /**
     * Both arrays must keep the same length and order, since onProductPurchased uses the index
     * found in coinProducts to read coinAmounts: coins_medium is index 1 and adds 300.
     */
    int[] coinAmounts = {100, 300, 1000};
    /**
     * These two ids are never consumed in onProductPurchased. Once the matching SharedPreference
     * flag is stored, onClick also stops a second purchase.
     */
    String doubleCoinProduct = "double_coin";
    String comboProduct = "combo";

    Context mContext;
    View admov_view;
    ImageView imvBack;
    TextView tvCoin, tvName, tvDoubleCoin, tvCombo;
    /**
     * Created in onCreate and released in onDestroy; every purchase and every activity result
     * passes through it.
     */
    BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        mContext = this;
        admov_view = findViewById(R.id.admov_view);
        // The banner view is looked up first because the receiver uses it; the receiver is
        // unregistered again in onDestroy.
        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Built before initGui, so no row has a click listener while the processor is still null.
        billingProcessor = new BillingProcessor(mContext, mContext.getResources().getString(R.string.licenseKey), this);
        initGui();
    }

    private void initGui() {
        Utility.initializeFont(mContext);
        tvCoin = findViewById(R.id.tvCoin);
        tvCoin.setTextColor(Color.parseColor("#ffffff"));
        tvCoin.setTypeface(Utility.fonts[0]);
        tvName = findViewById(R.id.tvName);
        tvName.setText("SHOP");
        tvName.setTextColor(Color.parseColor("#ffffff"));
        tvName.setTypeface(Utility.fonts[0]);
        tvDoubleCoin = findViewById(R.id.tvDoubleCoin);
        tvCombo = findViewById(R.id.tvCombo);
        imvBack = findViewById(R.id.imvBack);

        imvBack.setOnClickListener(this);
        findViewById(R.id.llCoinsSmall).setOnClickListener(this);
        findViewById(R.id.llCoinsMedium).setOnClickListener(this);
        findViewById(R.id.llCoinsLarge).setOnClickListener(this);
        findViewById(R.id.llDoubleCoin).setOnClickListener(this);
        findViewById(R.id.llCombo).setOnClickListener(this);
        updateView();
    }

    /**
     * Shows the stored balance, and each bought flag as bought.
     */
    private void updateView() {
        // Reloading from storage brings the shared static in line with coins earned or spent on
        // other screens before the count is drawn. The trailing space matches the coin text the
        // game screen shows, such as "90 ".
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        tvCoin.setText(StartActivity.totalCoin + " ");
        tvDoubleCoin.setText(SharedPreference.getBooleanValue(mContext, "DoubleCoin") ? "BOUGHT" : "BUY");
        tvCombo.setText(SharedPreference.getBooleanValue(mContext, "Combo") ? "BOUGHT" : "BUY");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imvBack:
                finish();
                break;
            case R.id.llCoinsSmall:
                purchase(coinProducts[0]);
                break;
            case R.id.llCoinsMedium:
                purchase(coinProducts[1]);
                break;
            case R.id.llCoinsLarge:
                purchase(coinProducts[2]);
                break;
            case R.id.llDoubleCoin:
                // Guards the one-time items: once the flag is true the tap does nothing, so a row
                // that reads BOUGHT can't start a second charge.
                if (!SharedPreference.getBooleanValue(mContext, "DoubleCoin")) {
                    purchase(doubleCoinProduct);
                }
                break;
            case R.id.llCombo:
                if (!SharedPreference.getBooleanValue(mContext, "Combo")) {
                    purchase(comboProduct);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens Google Play's purchase flow; where billing can't start (no Play Store), says so and
     * grants nothing.
     */
    private void purchase(String productId) {
        // purchase returns false when the flow couldn't start; then only a toast is shown, and
        // nothing is stored.
        if (!billingProcessor.purchase(this, productId)) {
            Utility.showToast(mContext, mContext.getResources().getString(R.string.messageBillingUnavailable));
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        for (int i = 0; i < coinProducts.length; i++) {
            if (coinProducts[i].equals(productId)) {
                // Adds to the stored balance rather than to the static. For example, a stored 250
                // plus coins_medium becomes 550, which is written back and mirrored into
                // StartActivity.totalCoin.
                StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin") + coinAmounts[i];
                SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);
                // Consumed only after the coins are saved, so Play lets the same pack be bought
                // again.
                billingProcessor.consumePurchase(productId);
            }
        }
        // Coin ids match neither branch; an id matching none of the five products changes nothing,
        // though the view is still redrawn.
        if (doubleCoinProduct.equals(productId)) {
            SharedPreference.setBooleanValue(mContext, "DoubleCoin", true);
        } else if (comboProduct.equals(productId)) {
            SharedPreference.setBooleanValue(mContext, "Combo", true);
        }
        // Redraws the balance and both BOUGHT labels from storage.
        updateView();
    }

    /**
     * Restored purchases grant nothing here; only onProductPurchased writes coins or flags.
     */
    @Override
    public void onPurchaseHistoryRestored() {
    }

    /**
     * Errors are only logged; nothing is granted or shown to the player.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.e(TAG, "billing error " + errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor returns true for the purchase request it started and handles it itself;
        // any other result goes to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the processor and unregistering the receiver undo the two set-ups in onCreate.
        // AdsTest checks that no connectivity receiver is left once a screen is destroyed.
        billingProcessor.release();
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the banner only while the broadcast's network is connected, calling
            // Utility.setAdmob each time it connects. Any other state hides the view with GONE,
            // which also frees its layout space.
            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (currentNetworkInfo.isConnected()) {
                Utility.setAdmob(mContext);
                admov_view.setVisibility(View.VISIBLE);
            } else {
                admov_view.setVisibility(View.GONE);
            }
        }
    };
}
