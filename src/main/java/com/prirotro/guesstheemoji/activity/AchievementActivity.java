/*
 * Builds a screen that lists seventeen achievements and marks each one as earned or not, using a
 * boolean preference stored under the keys "trophy1" to "trophy17". onCreate inflates the layout,
 * keeps a handle on the ad container and registers a connectivity receiver, then calls initGui.
 * initGui reads the saved coin total into the static StartActivity.totalCoin, binds and styles
 * every row, paints each row's locked or unlocked look, and wires the click handlers. The activity
 * is its own click listener: onClick dispatches on the tapped view's id, and a trophy tap leads to
 * showUserAlert. mConnReceiver shows or hides the ad container as connectivity changes, and it
 * stays registered from onCreate until onDestroy.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

/**
 * The activity implements View.OnClickListener itself so that the back button and all seventeen
 * trophy rows can share one onClick method. The coin area is the exception and uses its own
 * anonymous listener.
 */
public class AchievementActivity extends Activity implements View.OnClickListener {
    /**
     * Holds this activity. Later code casts it to View.OnClickListener, and that cast only
     * succeeds because this class implements the interface.
     */
    Context mContext;
    /**
     * Ad container that mConnReceiver toggles between VISIBLE and GONE. It is assigned in onCreate
     * before the receiver is registered, so any broadcast that arrives finds it already set.
     */
    View admov_view;

    /**
     * Back arrow. A tap on it reaches onClick, which calls finish().
     */
    ImageView imvBack;
    /**
     * Screen header. initGui gives it fixed text, a white color and the shared font.
     */
    TextView tvName;
    /**
     * Shows the coin total. It is filled once in initGui from the value stored under "TotalCoin".
     */
    TextView tvCoin;

    /*Achievement*/
    RelativeLayout rlTrophy1, rlTrophy2, rlTrophy3, rlTrophy4, rlTrophy5, rlTrophy6, rlTrophy7, rlTrophy8, rlTrophy9, rlTrophy10, rlTrophy11, rlTrophy12,
            rlTrophy13, rlTrophy14, rlTrophy15, rlTrophy16, rlTrophy17;

    /**
     * Rows are matched by number across these groups: imvTrophyN, imvCoinN, tvTrophyN, tvCoinN and
     * rlTrophyN all belong to achievement N, and so does the preference key "trophyN". Adding an
     * achievement means touching every group, the string resources, the drawables and the onClick
     * switch.
     */
    ImageView imvTrophy1, imvTrophy2, imvTrophy3, imvTrophy4, imvTrophy5, imvTrophy6, imvTrophy7, imvTrophy8, imvTrophy9, imvTrophy10, imvTrophy11, imvTrophy12,
            imvTrophy13, imvTrophy14, imvTrophy15, imvTrophy16, imvTrophy17;
    ImageView imvCoin1, imvCoin2, imvCoin3, imvCoin4, imvCoin5, imvCoin6, imvCoin7, imvCoin8, imvCoin9, imvCoin10, imvCoin11, imvCoin12,
            imvCoin13, imvCoin14, imvCoin15, imvCoin16, imvCoin17;
    TextView tvTrophy1, tvTrophy2, tvTrophy3, tvTrophy4, tvTrophy5, tvTrophy6, tvTrophy7, tvTrophy8, tvTrophy9, tvTrophy10, tvTrophy11, tvTrophy12,
            tvTrophy13, tvTrophy14, tvTrophy15, tvTrophy16, tvTrophy17;
    TextView tvCoin1, tvCoin2, tvCoin3, tvCoin4, tvCoin5, tvCoin6, tvCoin7, tvCoin8, tvCoin9, tvCoin10, tvCoin11, tvCoin12,
            tvCoin13, tvCoin14, tvCoin15, tvCoin16, tvCoin17;
    /**
     * Muted color for locked rows and gold color for unlocked rows. Both the label and the reward
     * text of a row get the same one of the two.
     */
    int textColorBefore = Color.parseColor("#804953");
    int textColorAfter = Color.parseColor("#fadd18");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        mContext = AchievementActivity.this;
        admov_view = findViewById(R.id.admov_view);
        registerReceiver(mConnReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initGui();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that onCreate registered, which keeps the system from holding a
        // reference to a destroyed activity. Each register needs exactly one unregister, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    /**
     * Include all the widget GUI
     */
    private void initGui() {
        // Called before any read of Utility.fonts[0] in this method, since every label below takes
        // its typeface from index 0 of that array.
        Utility.initializeFont(mContext);
        // Copies the stored coin count into the static field that StartActivity exposes, so that
        // field is refreshed from storage each time this screen is built.
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        tvCoin = findViewById(R.id.tvCoin);
        // The appended space turns the int into a String. TextView.setText(int) would treat a bare
        // int as a string resource id, so for example a total of 120 would be looked up as
        // resource 120 instead of being shown as "120 ".
        tvCoin.setText(StartActivity.totalCoin + " ");
        tvCoin.setTextColor(Color.parseColor("#ffffff"));
        tvCoin.setTypeface(Utility.fonts[0]);
        tvName = findViewById(R.id.tvName);
        imvBack = findViewById(R.id.imvBack);

        // The header text is a literal, not a string resource, so it does not change with the
        // device language.
        tvName.setText("ACHIEVEMENT");
        tvName.setTextColor(Color.parseColor("#ffffff"));
        tvName.setTypeface(Utility.fonts[0]);

        // Each block of four lookups binds one row's label, reward text, trophy image and coin
        // image. Every id must exist in activity_achievement. A missing id returns null, and the
        // setText or setImageResource calls further down would then throw NullPointerException.
        tvTrophy1 = findViewById(R.id.tvTrophy1);
        tvCoin1 = findViewById(R.id.tvCoin1);
        imvTrophy1 = findViewById(R.id.imvTrophy1);
        imvCoin1 = findViewById(R.id.imvCoin1);

        tvTrophy2 = findViewById(R.id.tvTrophy2);
        tvCoin2 = findViewById(R.id.tvCoin2);
        imvTrophy2 = findViewById(R.id.imvTrophy2);
        imvCoin2 = findViewById(R.id.imvCoin2);

        tvTrophy3 = findViewById(R.id.tvTrophy3);
        tvCoin3 = findViewById(R.id.tvCoin3);
        imvTrophy3 = findViewById(R.id.imvTrophy3);
        imvCoin3 = findViewById(R.id.imvCoin3);

        tvTrophy4 = findViewById(R.id.tvTrophy4);
        tvCoin4 = findViewById(R.id.tvCoin4);
        imvTrophy4 = findViewById(R.id.imvTrophy4);
        imvCoin4 = findViewById(R.id.imvCoin4);

        tvTrophy5 = findViewById(R.id.tvTrophy5);
        tvCoin5 = findViewById(R.id.tvCoin5);
        imvTrophy5 = findViewById(R.id.imvTrophy5);
        imvCoin5 = findViewById(R.id.imvCoin5);

        tvTrophy6 = findViewById(R.id.tvTrophy6);
        tvCoin6 = findViewById(R.id.tvCoin6);
        imvTrophy6 = findViewById(R.id.imvTrophy6);
        imvCoin6 = findViewById(R.id.imvCoin6);

        tvTrophy7 = findViewById(R.id.tvTrophy7);
        tvCoin7 = findViewById(R.id.tvCoin7);
        imvTrophy7 = findViewById(R.id.imvTrophy7);
        imvCoin7 = findViewById(R.id.imvCoin7);

        tvTrophy8 = findViewById(R.id.tvTrophy8);
        tvCoin8 = findViewById(R.id.tvCoin8);
        imvTrophy8 = findViewById(R.id.imvTrophy8);
        imvCoin8 = findViewById(R.id.imvCoin8);

        tvTrophy9 = findViewById(R.id.tvTrophy9);
        tvCoin9 = findViewById(R.id.tvCoin9);
        imvTrophy9 = findViewById(R.id.imvTrophy9);
        imvCoin9 = findViewById(R.id.imvCoin9);

        tvTrophy10 = findViewById(R.id.tvTrophy10);
        tvCoin10 = findViewById(R.id.tvCoin10);
        imvTrophy10 = findViewById(R.id.imvTrophy10);
        imvCoin10 = findViewById(R.id.imvCoin10);

        tvTrophy11 = findViewById(R.id.tvTrophy11);
        tvCoin11 = findViewById(R.id.tvCoin11);
        imvTrophy11 = findViewById(R.id.imvTrophy11);
        imvCoin11 = findViewById(R.id.imvCoin11);

        tvTrophy12 = findViewById(R.id.tvTrophy12);
        tvCoin12 = findViewById(R.id.tvCoin12);
        imvTrophy12 = findViewById(R.id.imvTrophy12);
        imvCoin12 = findViewById(R.id.imvCoin12);

        tvTrophy13 = findViewById(R.id.tvTrophy13);
        tvCoin13 = findViewById(R.id.tvCoin13);
        imvTrophy13 = findViewById(R.id.imvTrophy13);
        imvCoin13 = findViewById(R.id.imvCoin13);

        tvTrophy14 = findViewById(R.id.tvTrophy14);
        tvCoin14 = findViewById(R.id.tvCoin14);
        imvTrophy14 = findViewById(R.id.imvTrophy14);
        imvCoin14 = findViewById(R.id.imvCoin14);

        tvTrophy15 = findViewById(R.id.tvTrophy15);
        tvCoin15 = findViewById(R.id.tvCoin15);
        imvTrophy15 = findViewById(R.id.imvTrophy15);
        imvCoin15 = findViewById(R.id.imvCoin15);

        tvTrophy16 = findViewById(R.id.tvTrophy16);
        tvCoin16 = findViewById(R.id.tvCoin16);
        imvTrophy16 = findViewById(R.id.imvTrophy16);
        imvCoin16 = findViewById(R.id.imvCoin16);

        tvTrophy17 = findViewById(R.id.tvTrophy17);
        tvCoin17 = findViewById(R.id.tvCoin17);
        imvTrophy17 = findViewById(R.id.imvTrophy17);
        imvCoin17 = findViewById(R.id.imvCoin17);

        // Label and reward text come from string resources named after their widgets, for example
        // tvTrophy1 and tvCoin1. All of them share the font at Utility.fonts[0]. The same
        // tvTrophyN string is reused later as the dialog header.
        tvTrophy1.setText(mContext.getResources().getString(R.string.tvTrophy1));
        tvTrophy1.setTypeface(Utility.fonts[0]);
        tvCoin1.setText(mContext.getResources().getString(R.string.tvCoin1));
        tvCoin1.setTypeface(Utility.fonts[0]);
        tvTrophy2.setText(mContext.getResources().getString(R.string.tvTrophy2));
        tvTrophy2.setTypeface(Utility.fonts[0]);
        tvCoin2.setText(mContext.getResources().getString(R.string.tvCoin2));
        tvCoin2.setTypeface(Utility.fonts[0]);
        tvTrophy3.setText(mContext.getResources().getString(R.string.tvTrophy3));
        tvTrophy3.setTypeface(Utility.fonts[0]);
        tvCoin3.setText(mContext.getResources().getString(R.string.tvCoin3));
        tvCoin3.setTypeface(Utility.fonts[0]);
        tvTrophy4.setText(mContext.getResources().getString(R.string.tvTrophy4));
        tvTrophy4.setTypeface(Utility.fonts[0]);
        tvCoin4.setText(mContext.getResources().getString(R.string.tvCoin4));
        tvCoin4.setTypeface(Utility.fonts[0]);
        tvTrophy5.setText(mContext.getResources().getString(R.string.tvTrophy5));
        tvTrophy5.setTypeface(Utility.fonts[0]);
        tvCoin5.setText(mContext.getResources().getString(R.string.tvCoin5));
        tvCoin5.setTypeface(Utility.fonts[0]);
        tvTrophy6.setText(mContext.getResources().getString(R.string.tvTrophy6));
        tvTrophy6.setTypeface(Utility.fonts[0]);
        tvCoin6.setText(mContext.getResources().getString(R.string.tvCoin6));
        tvCoin6.setTypeface(Utility.fonts[0]);
        tvTrophy7.setText(mContext.getResources().getString(R.string.tvTrophy7));
        tvTrophy7.setTypeface(Utility.fonts[0]);
        tvCoin7.setText(mContext.getResources().getString(R.string.tvCoin7));
        tvCoin7.setTypeface(Utility.fonts[0]);

        tvTrophy8.setText(mContext.getResources().getString(R.string.tvTrophy8));
        tvTrophy8.setTypeface(Utility.fonts[0]);
        tvCoin8.setText(mContext.getResources().getString(R.string.tvCoin8));
        tvCoin8.setTypeface(Utility.fonts[0]);
        tvTrophy9.setText(mContext.getResources().getString(R.string.tvTrophy9));
        tvTrophy9.setTypeface(Utility.fonts[0]);
        tvCoin9.setText(mContext.getResources().getString(R.string.tvCoin9));
        tvCoin9.setTypeface(Utility.fonts[0]);
        tvTrophy10.setText(mContext.getResources().getString(R.string.tvTrophy10));
        tvTrophy10.setTypeface(Utility.fonts[0]);
        tvCoin10.setText(mContext.getResources().getString(R.string.tvCoin10));
        tvCoin10.setTypeface(Utility.fonts[0]);

        tvTrophy11.setText(mContext.getResources().getString(R.string.tvTrophy11));
        tvTrophy11.setTypeface(Utility.fonts[0]);
        tvCoin11.setText(mContext.getResources().getString(R.string.tvCoin11));
        tvCoin11.setTypeface(Utility.fonts[0]);
        tvTrophy12.setText(mContext.getResources().getString(R.string.tvTrophy12));
        tvTrophy12.setTypeface(Utility.fonts[0]);
        tvCoin12.setText(mContext.getResources().getString(R.string.tvCoin12));
        tvCoin12.setTypeface(Utility.fonts[0]);
        tvTrophy13.setText(mContext.getResources().getString(R.string.tvTrophy13));
        tvTrophy13.setTypeface(Utility.fonts[0]);
        tvCoin13.setText(mContext.getResources().getString(R.string.tvCoin13));
        tvCoin13.setTypeface(Utility.fonts[0]);
        tvTrophy14.setText(mContext.getResources().getString(R.string.tvTrophy14));
        tvTrophy14.setTypeface(Utility.fonts[0]);
        tvCoin14.setText(mContext.getResources().getString(R.string.tvCoin14));
        tvCoin14.setTypeface(Utility.fonts[0]);
        tvTrophy15.setText(mContext.getResources().getString(R.string.tvTrophy15));
        tvTrophy15.setTypeface(Utility.fonts[0]);
        tvCoin15.setText(mContext.getResources().getString(R.string.tvCoin15));
        tvCoin15.setTypeface(Utility.fonts[0]);

        tvTrophy16.setText(mContext.getResources().getString(R.string.tvTrophy16));
        tvTrophy16.setTypeface(Utility.fonts[0]);
        tvCoin16.setText(mContext.getResources().getString(R.string.tvCoin16));
        tvCoin16.setTypeface(Utility.fonts[0]);
        tvTrophy17.setText(mContext.getResources().getString(R.string.tvTrophy17));
        tvTrophy17.setTypeface(Utility.fonts[0]);
        tvCoin17.setText(mContext.getResources().getString(R.string.tvCoin17));
        tvCoin17.setTypeface(Utility.fonts[0]);

        // The lock state of row 1 depends only on the "trophy1" preference. When it is true, the
        // text turns gold, the image is trophy_1 and the coin icon is the unlocked one. Otherwise
        // the row gets the muted color, trophy_1_lock and the locked coin icon. Rows 2 to 17
        // repeat this pattern with their own key and drawables, so a row whose key reads false
        // always shows the locked look.
        if (SharedPreference.getBooleanValue(mContext, "trophy1")) {
            tvCoin1.setTextColor(textColorAfter);
            tvTrophy1.setTextColor(textColorAfter);
            imvTrophy1.setImageResource(R.drawable.trophy_1);
            imvCoin1.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin1.setTextColor(textColorBefore);
            tvTrophy1.setTextColor(textColorBefore);
            imvTrophy1.setImageResource(R.drawable.trophy_1_lock);
            imvCoin1.setImageResource(R.drawable.achievement_coin_lock);
        }

        // Row 2 follows the same rule, driven by "trophy2" and the trophy_2 and trophy_2_lock
        // drawables.
        if (SharedPreference.getBooleanValue(mContext, "trophy2")) {
            tvCoin2.setTextColor(textColorAfter);
            tvTrophy2.setTextColor(textColorAfter);
            imvTrophy2.setImageResource(R.drawable.trophy_2);
            imvCoin2.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin2.setTextColor(textColorBefore);
            tvTrophy2.setTextColor(textColorBefore);
            imvTrophy2.setImageResource(R.drawable.trophy_2_lock);
            imvCoin2.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy3")) {
            tvCoin3.setTextColor(textColorAfter);
            tvTrophy3.setTextColor(textColorAfter);
            imvTrophy3.setImageResource(R.drawable.trophy_3);
            imvCoin3.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin3.setTextColor(textColorBefore);
            tvTrophy3.setTextColor(textColorBefore);
            imvTrophy3.setImageResource(R.drawable.trophy_3_lock);
            imvCoin3.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy4")) {
            tvCoin4.setTextColor(textColorAfter);
            tvTrophy4.setTextColor(textColorAfter);
            imvTrophy4.setImageResource(R.drawable.trophy_4);
            imvCoin4.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin4.setTextColor(textColorBefore);
            tvTrophy4.setTextColor(textColorBefore);
            imvTrophy4.setImageResource(R.drawable.trophy_4_lock);
            imvCoin4.setImageResource(R.drawable.achievement_coin_lock);
        }

        // Row 5 works the same way. As an example, if "trophy5" is stored true while "trophy4" is
        // false, row 5 shows gold and row 4 stays muted, because each row is judged on its own key
        // and no order is enforced between them.
        if (SharedPreference.getBooleanValue(mContext, "trophy5")) {
            tvCoin5.setTextColor(textColorAfter);
            tvTrophy5.setTextColor(textColorAfter);
            imvTrophy5.setImageResource(R.drawable.trophy_5);
            imvCoin5.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin5.setTextColor(textColorBefore);
            tvTrophy5.setTextColor(textColorBefore);
            imvTrophy5.setImageResource(R.drawable.trophy_5_lock);
            imvCoin5.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy6")) {
            tvCoin6.setTextColor(textColorAfter);
            tvTrophy6.setTextColor(textColorAfter);
            imvTrophy6.setImageResource(R.drawable.trophy_6);
            imvCoin6.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin6.setTextColor(textColorBefore);
            tvTrophy6.setTextColor(textColorBefore);
            imvTrophy6.setImageResource(R.drawable.trophy_6_lock);
            imvCoin6.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy7")) {
            tvCoin7.setTextColor(textColorAfter);
            tvTrophy7.setTextColor(textColorAfter);
            imvTrophy7.setImageResource(R.drawable.trophy_7);
            imvCoin7.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin7.setTextColor(textColorBefore);
            tvTrophy7.setTextColor(textColorBefore);
            imvTrophy7.setImageResource(R.drawable.trophy_7_lock);
            imvCoin7.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy8")) {
            tvCoin8.setTextColor(textColorAfter);
            tvTrophy8.setTextColor(textColorAfter);
            imvTrophy8.setImageResource(R.drawable.trophy_8);
            imvCoin8.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin8.setTextColor(textColorBefore);
            tvTrophy8.setTextColor(textColorBefore);
            imvTrophy8.setImageResource(R.drawable.trophy_8_lock);
            imvCoin8.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy9")) {
            tvCoin9.setTextColor(textColorAfter);
            tvTrophy9.setTextColor(textColorAfter);
            imvTrophy9.setImageResource(R.drawable.trophy_9);
            imvCoin9.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin9.setTextColor(textColorBefore);
            tvTrophy9.setTextColor(textColorBefore);
            imvTrophy9.setImageResource(R.drawable.trophy_9_lock);
            imvCoin9.setImageResource(R.drawable.achievement_coin_lock);
        }

        // The two-digit rows follow the same naming pattern, so "trophy10" selects trophy_10 or
        // trophy_10_lock.
        if (SharedPreference.getBooleanValue(mContext, "trophy10")) {
            tvCoin10.setTextColor(textColorAfter);
            tvTrophy10.setTextColor(textColorAfter);
            imvTrophy10.setImageResource(R.drawable.trophy_10);
            imvCoin10.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin10.setTextColor(textColorBefore);
            tvTrophy10.setTextColor(textColorBefore);
            imvTrophy10.setImageResource(R.drawable.trophy_10_lock);
            imvCoin10.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy11")) {
            tvCoin11.setTextColor(textColorAfter);
            tvTrophy11.setTextColor(textColorAfter);
            imvTrophy11.setImageResource(R.drawable.trophy_11);
            imvCoin11.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin11.setTextColor(textColorBefore);
            tvTrophy11.setTextColor(textColorBefore);
            imvTrophy11.setImageResource(R.drawable.trophy_11_lock);
            imvCoin11.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy12")) {
            tvCoin12.setTextColor(textColorAfter);
            tvTrophy12.setTextColor(textColorAfter);
            imvTrophy12.setImageResource(R.drawable.trophy_12);
            imvCoin12.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin12.setTextColor(textColorBefore);
            tvTrophy12.setTextColor(textColorBefore);
            imvTrophy12.setImageResource(R.drawable.trophy_12_lock);
            imvCoin12.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy13")) {
            tvCoin13.setTextColor(textColorAfter);
            tvTrophy13.setTextColor(textColorAfter);
            imvTrophy13.setImageResource(R.drawable.trophy_13);
            imvCoin13.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin13.setTextColor(textColorBefore);
            tvTrophy13.setTextColor(textColorBefore);
            imvTrophy13.setImageResource(R.drawable.trophy_13_lock);
            imvCoin13.setImageResource(R.drawable.achievement_coin_lock);
        }
        if (SharedPreference.getBooleanValue(mContext, "trophy14")) {
            tvCoin14.setTextColor(textColorAfter);
            tvTrophy14.setTextColor(textColorAfter);
            imvTrophy14.setImageResource(R.drawable.trophy_14);
            imvCoin14.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin14.setTextColor(textColorBefore);
            tvTrophy14.setTextColor(textColorBefore);
            imvTrophy14.setImageResource(R.drawable.trophy_14_lock);
            imvCoin14.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy15")) {
            tvCoin15.setTextColor(textColorAfter);
            tvTrophy15.setTextColor(textColorAfter);
            imvTrophy15.setImageResource(R.drawable.trophy_15);
            imvCoin15.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin15.setTextColor(textColorBefore);
            tvTrophy15.setTextColor(textColorBefore);
            imvTrophy15.setImageResource(R.drawable.trophy_15_lock);
            imvCoin15.setImageResource(R.drawable.achievement_coin_lock);
        }

        if (SharedPreference.getBooleanValue(mContext, "trophy16")) {
            tvCoin16.setTextColor(textColorAfter);
            tvTrophy16.setTextColor(textColorAfter);
            imvTrophy16.setImageResource(R.drawable.trophy_16);
            imvCoin16.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin16.setTextColor(textColorBefore);
            tvTrophy16.setTextColor(textColorBefore);
            imvTrophy16.setImageResource(R.drawable.trophy_16_lock);
            imvCoin16.setImageResource(R.drawable.achievement_coin_lock);
        }

        // Last row. Nothing beyond index 17 is read or drawn.
        if (SharedPreference.getBooleanValue(mContext, "trophy17")) {
            tvCoin17.setTextColor(textColorAfter);
            tvTrophy17.setTextColor(textColorAfter);
            imvTrophy17.setImageResource(R.drawable.trophy_17);
            imvCoin17.setImageResource(R.drawable.achievement_coin_unlock);
        } else {
            tvCoin17.setTextColor(textColorBefore);
            tvTrophy17.setTextColor(textColorBefore);
            imvTrophy17.setImageResource(R.drawable.trophy_17_lock);
            imvCoin17.setImageResource(R.drawable.achievement_coin_lock);
        }

        // The coin area opens ShopActivity without finishing this activity, so Back from the shop
        // returns here. tvCoin is not rewritten on that return, since it is only set in initGui.
        findViewById(R.id.rlCoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sIntent = new Intent(mContext, ShopActivity.class);
                startActivity(sIntent);
            }
        });
        // The back arrow and all seventeen rows use this activity as their listener, so their
        // behavior lives entirely in onClick.
        imvBack.setOnClickListener((View.OnClickListener) mContext);
        // Each row container is bound only to attach the listener. Its id is the value onClick
        // switches on.
        rlTrophy1 = findViewById(R.id.rlTrophy1);
        rlTrophy1.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy2 = findViewById(R.id.rlTrophy2);
        rlTrophy2.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy3 = findViewById(R.id.rlTrophy3);
        rlTrophy3.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy4 = findViewById(R.id.rlTrophy4);
        rlTrophy4.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy5 = findViewById(R.id.rlTrophy5);
        rlTrophy5.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy6 = findViewById(R.id.rlTrophy6);
        rlTrophy6.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy7 = findViewById(R.id.rlTrophy7);
        rlTrophy7.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy8 = findViewById(R.id.rlTrophy8);
        rlTrophy8.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy9 = findViewById(R.id.rlTrophy9);
        rlTrophy9.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy10 = findViewById(R.id.rlTrophy10);
        rlTrophy10.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy11 = findViewById(R.id.rlTrophy11);
        rlTrophy11.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy12 = findViewById(R.id.rlTrophy12);
        rlTrophy12.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy13 = findViewById(R.id.rlTrophy13);
        rlTrophy13.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy14 = findViewById(R.id.rlTrophy14);
        rlTrophy14.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy15 = findViewById(R.id.rlTrophy15);
        rlTrophy15.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy16 = findViewById(R.id.rlTrophy16);
        rlTrophy16.setOnClickListener((View.OnClickListener) mContext);
        rlTrophy17 = findViewById(R.id.rlTrophy17);
        rlTrophy17.setOnClickListener((View.OnClickListener) mContext);
    }

    @Override
    public void onClick(View view) {
        // A switch on R.id values compiles only where those ids are compile-time constants, which
        // holds in an application module but not in a library module.
        switch (view.getId()) {
            case R.id.imvBack:
                finish();
                break;
            case R.id.rlTrophy1:
                // Row 1 example: the body is achievementMessage1 and the header is tvTrophy1, the
                // same text shown as the row's label.
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage1),
                        mContext.getResources().getString(R.string.tvTrophy1));
                break;
            case R.id.rlTrophy2:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage2),
                        mContext.getResources().getString(R.string.tvTrophy2));
                break;
            case R.id.rlTrophy3:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage3),
                        mContext.getResources().getString(R.string.tvTrophy3));
                break;
            case R.id.rlTrophy4:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage4),
                        mContext.getResources().getString(R.string.tvTrophy4));
                break;
            case R.id.rlTrophy5:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage5),
                        mContext.getResources().getString(R.string.tvTrophy5));
                break;
            case R.id.rlTrophy6:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage6),
                        mContext.getResources().getString(R.string.tvTrophy6));
                break;
            case R.id.rlTrophy7:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage7),
                        mContext.getResources().getString(R.string.tvTrophy7));
                break;
            case R.id.rlTrophy8:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage8),
                        mContext.getResources().getString(R.string.tvTrophy8));
                break;
            case R.id.rlTrophy9:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage9),
                        mContext.getResources().getString(R.string.tvTrophy9));
                break;
            case R.id.rlTrophy10:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage10),
                        mContext.getResources().getString(R.string.tvTrophy10));
                break;
            case R.id.rlTrophy11:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage11),
                        mContext.getResources().getString(R.string.tvTrophy11));
                break;
            case R.id.rlTrophy12:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage12),
                        mContext.getResources().getString(R.string.tvTrophy12));
                break;
            case R.id.rlTrophy13:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage13),
                        mContext.getResources().getString(R.string.tvTrophy13));
                break;
            case R.id.rlTrophy14:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage14),
                        mContext.getResources().getString(R.string.tvTrophy14));
                break;
            case R.id.rlTrophy15:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage15),
                        mContext.getResources().getString(R.string.tvTrophy15));
                break;
            case R.id.rlTrophy16:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage16),
                        mContext.getResources().getString(R.string.tvTrophy16));
                break;
            // Final case. It mirrors the row listeners attached in initGui, so a new row needs
            // both a listener and a case here.
            case R.id.rlTrophy17:
                showUserAlert(mContext, mContext.getResources().getString(R.string.achievementMessage17),
                        mContext.getResources().getString(R.string.tvTrophy17));
                break;
        }
    }

    /**
     * Builds and shows a dialog from the dialog_user layout with the given header and message,
     * both in white and in the shared font. The confirm button closes the dialog, opens
     * CategoryListActivity and finishes this activity. The dismiss button only closes the dialog.
     * Views are looked up on the inflated view, not on the activity, because these ids belong to
     * the dialog layout.
     */
    public void showUserAlert(Context context, String message, String header) {
        // The layout is inflated with a null parent, so any layout parameters on its root element
        // are not applied. The dialog sizes the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user, null);
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(context);
        alert_builder.setView(view);
        // Declared final so both button listeners can capture it and cancel this same dialog
        // instance.
        final AlertDialog alert = alert_builder.create();
        TextView tvTitle = view.findViewById(R.id.idDialogHeader);
        // Concatenating with an empty string turns a null header into the text "null" instead of
        // failing.
        tvTitle.setText("" + header);
        tvTitle.setTypeface(Utility.fonts[0]);
        // White comes from the colorWhite resource, while the screen header earlier used a parsed
        // literal for white.
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        TextView tvMessage = view.findViewById(R.id.idAlertMessage);
        tvMessage.setText(message);
        tvMessage.setTypeface(Utility.fonts[0]);
        tvMessage.setTextColor(getResources().getColor(R.color.colorWhite));

        TextView btnConfirm;
        TextView btnDismiss;

        btnConfirm = view.findViewById(R.id.btnConfirm);
        btnDismiss = view.findViewById(R.id.btnDismiss);

        // Button labels are literal strings, so they are the same for every achievement and do not
        // follow the device language.
        btnConfirm.setText("Game Start");
        btnDismiss.setText("OK");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the new screen starts. finish() then takes this
                // activity off the stack, so Back from the category list skips the achievement
                // screen.
                alert.cancel();
                Intent mIntent = new Intent(mContext, CategoryListActivity.class);
                startActivity(mIntent);
                finish();
            }
        });
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and leaves the activity unchanged.
                alert.cancel();
            }
        });
        // Shown only after the text, fonts and listeners are set, so the dialog appears fully
        // configured.
        alert.show();
    }

    /**
     * Admob initialization
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the NetworkInfo attached to the connectivity broadcast. When it reports a
            // connection, the receiver calls Utility.setAdmob and makes the ad container visible.
            // Otherwise the container is set to GONE, which removes it from the layout instead of
            // leaving a blank space. setAdmob runs again on every broadcast that reports a
            // connection.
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
