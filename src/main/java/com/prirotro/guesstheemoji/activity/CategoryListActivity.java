/*
 * Lists the emoji packs with the player's coin balance and lets the player open or unlock a pack.
 * Packs at positions 1 to 4 stay locked until their purchaseCategory preference is true. Tapping a
 * locked pack opens a dialog: with too few coins it sends the player to ShopActivity. With enough
 * coins, confirming marks the pack bought, subtracts its price from TotalCoin and opens
 * MainActivity. The chosen position reaches MainActivity through the static categoryPosition. A
 * connectivity receiver, registered in onCreate and removed in onDestroy, shows the ad view only
 * while a network is connected.
 */
package com.prirotro.guesstheemoji.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.adapter.CategoryAdapter;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

public class CategoryListActivity extends Activity {
    /**
     * Set to the tapped list position just before MainActivity is started; being static, it
     * outlives this activity instance.
     */
    public static int categoryPosition = 0;
    CategoryAdapter adapterCategory;
    View admov_view;
    ImageView imvBack;
    ListView lvCategory;
    Context mContext;
    TextView tvCoin;
    TextView tvName;
    /**
     * Runs on each CONNECTIVITY_ACTION broadcast, so the ad area follows the network state for as
     * long as the activity is alive.
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // When connected, an ad is loaded through Utility.setAdmob and the view is shown;
            // every other state hides the ad view.
            if (currentNetworkInfo.isConnected()) {
                Utility.setAdmob(mContext);
                admov_view.setVisibility(View.VISIBLE);
                return;
            }
            admov_view.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        mContext = this;
        // The ad view is looked up before the receiver is registered because the receiver touches
        // it on every broadcast.
        admov_view = findViewById(R.id.admov_view);
        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initGui();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // after the activity is destroyed.
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to StartActivity instead of the default finish; FLAG_ACTIVITY_CLEAR_TOP
        // removes this and any activity above an existing StartActivity in the task.
        Intent mIntent = new Intent(mContext, StartActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        // Resets WinActivity's static WinfinishActivity flag whenever the player leaves to the
        // start screen.
        WinActivity.WinfinishActivity = false;
    }

    private void initGui() {
        Utility.initializeFont(mContext);
        imvBack = findViewById(R.id.imvBack);
        // The back arrow behaves exactly like the system back key in onBackPressed.
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, StartActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                WinActivity.WinfinishActivity = false;
            }
        });
        // The coin area opens the shop; onResume refreshes the balance when the player comes back.
        findViewById(R.id.rlCoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sIntent = new Intent(mContext, ShopActivity.class);
                startActivity(sIntent);
            }
        });
        // The balance is reread from preferences, so the stored TotalCoin, not the static copy,
        // decides what is shown.
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        tvCoin = findViewById(R.id.tvCoin);
        tvCoin.setText(StartActivity.totalCoin + " ");
        tvCoin.setTextColor(Color.parseColor("#ffffff"));
        tvCoin.setTypeface(Utility.fonts[0]);
        tvName = findViewById(R.id.tvName);
        tvName.setText("ALL PACKS");
        tvName.setTextColor(Color.parseColor("#ffffff"));
        tvName.setTypeface(Utility.fonts[0]);
        lvCategory = findViewById(R.id.lvCategory);
        adapterCategory = new CategoryAdapter(mContext);
        lvCategory.setAdapter(adapterCategory);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Position 0 is never locked, and positions 1 to 4 each have their own purchase
                // flag and price (crossSecondLevel to crossFiveththLevel). For example, tapping
                // position 2 with totalCoin 40 and a crossThirdLevel of 50 shows the
                // not-enough-coins dialog (flag 1, amount 0). With 60 coins it instead offers the
                // purchase for 50 (flag 2).
                if (position == 1 && !SharedPreference.getBooleanValue(mContext, "purchaseCategoryTwo")) {
                    if (StartActivity.totalCoin < StartActivity.crossSecondLevel) {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messageEnoughCoin), mContext.getResources().getString(R.string.headerEnoughCoin), 1, 0, position);
                    } else {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messagePurchase), mContext.getResources().getString(R.string.headerPurchase), 2, StartActivity.crossSecondLevel, position);
                    }
                } else if (position == 2 && !SharedPreference.getBooleanValue(mContext, "purchaseCategoryThree")) {
                    if (StartActivity.totalCoin < StartActivity.crossThirdLevel) {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messageEnoughCoin), mContext.getResources().getString(R.string.headerEnoughCoin), 1, 0, position);
                    } else {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messagePurchase), mContext.getResources().getString(R.string.headerPurchase), 2, StartActivity.crossThirdLevel, position);
                    }
                } else if (position == 3 && !SharedPreference.getBooleanValue(mContext, "purchaseCategoryFour")) {
                    if (StartActivity.totalCoin < StartActivity.crossFourthLevel) {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messageEnoughCoin), mContext.getResources().getString(R.string.headerEnoughCoin), 1, 0, position);
                    } else {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messagePurchase), mContext.getResources().getString(R.string.headerPurchase), 2, StartActivity.crossFourthLevel, position);
                    }
                } else if (position == 4 && !SharedPreference.getBooleanValue(mContext, "purchaseCategoryFive")) {
                    if (StartActivity.totalCoin < StartActivity.crossFiveththLevel) {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messageEnoughCoin), mContext.getResources().getString(R.string.headerEnoughCoin), 1, 0, position);
                    } else {
                        showUserAlert(mContext, mContext.getResources().getString(R.string.messagePurchase), mContext.getResources().getString(R.string.headerPurchase), 2, StartActivity.crossFiveththLevel, position);
                    }
                } else {
                    // Reached for position 0, for positions 5 and above, and for any pack whose
                    // purchase flag is already true.
                    CategoryListActivity.categoryPosition = position;
                    Intent i = new Intent(mContext, MainActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reread on every resume so coins bought in ShopActivity appear on return;
        // notifyDataSetChanged lets the adapter redraw its rows with the current state.
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        tvCoin.setText(StartActivity.totalCoin + " ");
        adapterCategory.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Builds a custom dialog for a locked pack. Flag 1 means not enough coins, and confirming
     * opens the shop. Any other flag is a purchase confirmation: amount is the price to deduct and
     * position is the pack to open afterwards.
     */
    public void showUserAlert(Context context, String message, String header, final int flag, final int amount, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user, null);
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(context);
        alert_builder.setView(view);
        final AlertDialog alert = alert_builder.create();
        // Not cancelable, so back and outside taps do nothing and only the two buttons close it.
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
        if (flag == 1) {
            btnConfirm.setText("Get Coins");
            btnDismiss.setText("OK");
        } else {
            btnConfirm.setText("YES");
            btnDismiss.setText("NO");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before either branch starts another activity.
                alert.cancel();
                if (flag == 1) {
                    Intent mIntent = new Intent(mContext, ShopActivity.class);
                    startActivity(mIntent);
                } else {
                    // The unlock price identifies which pack is being bought
                    if (amount == StartActivity.crossSecondLevel) {
                        SharedPreference.setBooleanValue(mContext, "purchaseCategoryTwo", true);
                    } else if (amount == StartActivity.crossThirdLevel) {
                        SharedPreference.setBooleanValue(mContext, "purchaseCategoryThree", true);
                    } else if (amount == StartActivity.crossFourthLevel) {
                        SharedPreference.setBooleanValue(mContext, "purchaseCategoryFour", true);
                    } else if (amount == StartActivity.crossFiveththLevel) {
                        SharedPreference.setBooleanValue(mContext, "purchaseCategoryFive", true);
                    }
                    CategoryListActivity.categoryPosition = position;
                    // The stored balance is reread right before the deduction. For example, a
                    // stored 120 and an amount of 50 give 70, which is shown and written back
                    // before MainActivity opens.
                    StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
                    StartActivity.totalCoin -= amount;
                    tvCoin.setText(StartActivity.totalCoin + " ");
                    SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);
                    Intent mIntent = new Intent(mContext, MainActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog with no other effect, for both the OK and NO labels.
                alert.cancel();
            }
        });
        alert.show();
    }
}
