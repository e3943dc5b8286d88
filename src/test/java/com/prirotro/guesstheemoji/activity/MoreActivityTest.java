/*
 * Robolectric tests of the More screen. Most tests tap a row and check the intent the activity
 * then starts. One test makes the package manager resolve activities, so that the rate and
 * feedback fallbacks come into play. Reset is driven through its dialog and checked against shared
 * preferences. The featured-apps test launches FeaturedAppsActivity four times to follow its
 * picture rotation.
 */
package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    /**
     * Application context that SharedPreference reads and writes through, so values seeded here
     * are the ones the activity sees.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Expected twice: as the text of the share message, and as the web page that rate opens when
     * no market app resolves.
     */
    private final String storeLink = "https://play.google.com/store/apps/details?id=com.prirotro.guesstheemoji";

    private MoreActivity open() {
        return Game.fromStartMenu(R.id.imvMore, MoreActivity.class);
    }

    /**
     * Returns the next started intent, or null if the click started nothing. Robolectric removes
     * each intent as it is read, so a later tap in the same test never returns an earlier row's
     * intent.
     */
    private static Intent tap(MoreActivity more, int row) {
        more.findViewById(row).performClick();
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsTarget() {
        MoreActivity more = open();
        Intent share = tap(more, R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share intent is a chooser that wraps the real send intent in EXTRA_INTENT, so the
        // link is read from that inner intent's EXTRA_TEXT.
        assertEquals(storeLink, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Without checkActivities, Robolectric starts any intent, so this shows the market URI is
        // what rate tries first.
        assertEquals(Uri.parse("market://details?id=com.prirotro.guesstheemoji"), tap(more, R.id.llRate).getData());
        Intent feedback = tap(more, R.id.llFeedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:" + context.getString(R.string.recipientEmail), feedback.getDataString());
        assertEquals(context.getString(R.string.more_app), tap(more, R.id.llMoreApps).getDataString());
        assertEquals(FeaturedAppsActivity.class.getName(), tap(more, R.id.llFeatureApps).getComponent().getClassName());
        assertEquals(ShopActivity.class.getName(), tap(more, R.id.llStore).getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAMarketAppAndFeedbackWithoutAMailAppDoesNothing() {
        // From here on, startActivity fails for any intent that no registered activity resolves.
        // The market and mailto intents then have no handler, while the web intent registered
        // below does.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a handler only for the store web intent, so it is the one rate intent that can
        // start.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);

        MoreActivity more = open();
        // The market intent cannot start, so rate opens the store link in the browser instead.
        assertEquals(storeLink, tap(more, R.id.llRate).getDataString());
        // No mail app resolves mailto, and the test expects the activity to start nothing rather
        // than fail.
        assertNull(tap(more, R.id.llFeedback));
    }

    @Test
    public void resetAsksThenSetsEveryPackBackToLevelOneKeepingTheCoins() {
        MoreActivity more = open();
        // The five progress keys. Each is raised to level 3 so that a reset shows up as a change
        // to 1.
        String[] packs = {"CategoryLabelOne", "CategoryLabelTwo", "CategoryLabelThree", "CategoryLabelFour", "CategoryLabelFive"};
        for (String pack : packs) {
            SharedPreference.setIntValue(context, pack, 3);
        }
        more.findViewById(R.id.llResetGame).performClick();
        // Dismissing must leave progress alone; one pack is enough to show nothing was reset.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        assertEquals(3, SharedPreference.getIntValue(context, "CategoryLabelFour"));

        more.findViewById(R.id.llResetGame).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        for (String pack : packs) {
            assertEquals(pack, 1, SharedPreference.getIntValue(context, pack));
        }
        // The starting balance of 100 survives the reset.
        assertEquals(100, SharedPreference.getIntValue(context, "TotalCoin"));
    }

    @Test
    public void featuredAppsShowTheNextPictureEachTimeAndOpenTheirMarketLink() {
        // Expected drawable for each of four launches. The fourth equals the first, so the
        // rotation wraps after three pictures.
        int[] pictures = {R.drawable.featured_ad_jersey, R.drawable.keepcalm, R.drawable.monogram, R.drawable.featured_ad_jersey};
        String[] apps = context.getResources().getStringArray(R.array.featuredapps);
        MoreActivity more = open();
        for (int shown = 0; shown < pictures.length; shown++) {
            more.findViewById(R.id.llFeatureApps).performClick();
            // Robolectric only records the started intent, so the test builds FeaturedAppsActivity
            // from it and runs it through setup itself.
            ActivityController<FeaturedAppsActivity> featured = Robolectric.buildActivity(FeaturedAppsActivity.class, shadowOf(more).getNextStartedActivity()).setup();
            ImageView picture = featured.get().findViewById(R.id.iv_Featued_app);
            assertEquals(pictures[shown], shadowOf(picture.getDrawable()).getCreatedFromResId());
            // Only the second launch taps the picture, whose link must use entry 1 of the
            // featuredapps array; every other launch closes without starting anything.
            if (shown == 1) {
                picture.performClick();
                assertEquals("market://details?id=" + apps[1], shadowOf(featured.get()).getNextStartedActivity().getDataString());
            } else {
                ArrayList<View> close = new ArrayList<>();
                // The close control is found by its visible text "CLOSE", and the first match is
                // clicked.
                featured.get().getWindow().getDecorView().findViewsWithText(close, "CLOSE", View.FIND_VIEWS_WITH_TEXT);
                close.get(0).performClick();
                assertNull(shadowOf(featured.get()).getNextStartedActivity());
            }
            assertTrue(featured.get().isFinishing());
            // Each launched activity is run through to destroy before the next loop opens another.
            featured.pause().stop().destroy();
        }
    }
}
