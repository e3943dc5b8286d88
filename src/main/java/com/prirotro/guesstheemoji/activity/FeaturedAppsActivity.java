/*
 * Shows one of three featured-app images and rotates through them across launches. onCreate reads
 * the index saved under view_add, and onDestroy advances it 0→1→2→0 and saves it. Tapping the ad
 * opens the store page for the package at that index, then closes the activity.
 */
package com.prirotro.guesstheemoji.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;

public class FeaturedAppsActivity extends Activity {
    Context mContext;
    ImageView ivAppAd;
    int viewAdNo = 0;
    int[] adImages = {R.drawable.featured_ad_jersey, R.drawable.keepcalm, R.drawable.monogram};
    String[] adAppPackage = {"com.runningwheel.makemyjersey.football.soccer.jersey.world.cup.wc2014", "com.applaw.keepcalm", "com.applaw.monogrammaker"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_apps);
        mContext = this;
        ivAppAd = findViewById(R.id.iv_Featued_app);
        // A stored 0 leaves viewAdNo at its default of 0; any stored index must be 0 to 2 to fit
        // adImages.
        if (SharedPreference.getIntValue(mContext, "view_add") != 0) {
            viewAdNo = SharedPreference.getIntValue(mContext, "view_add");
        }
        ivAppAd.setImageResource(adImages[viewAdNo]);
    }

    public void cancelFeaturedAppAd(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Rotate to the next featured ad for the following launch
        if (viewAdNo == 2) {
            viewAdNo = 0;
        } else {
            viewAdNo++;
        }
        SharedPreference.setIntValue(mContext, "view_add", viewAdNo);
        super.onDestroy();
    }

    public void onAdClick(View view) {
        try {
            // The package comes from the featuredapps string array resource. If no app handles the
            // market URI, the ActivityNotFoundException is caught and the activity still finishes.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getResources().getStringArray(R.array.featuredapps)[viewAdNo])));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
        finish();
    }
}
