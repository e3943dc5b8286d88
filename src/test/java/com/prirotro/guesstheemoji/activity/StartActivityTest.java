/*
 * Robolectric tests of the start screen. On first launch every pack's progress is set to level 1
 * and the balance to 100 coins. A later launch must keep an existing balance. Each menu button,
 * and the coin display, opens its own screen.
 */
package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.prirotro.guesstheemoji.MyApplication;
import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstLaunchSeedsEveryPackAndTheStartingCoinsThenKeepsTheBalance() {
        Context context = RuntimeEnvironment.getApplication();
        // The test runs under the app's own Application class.
        assertTrue(context instanceof MyApplication);

        // Robolectric starts every test with empty preferences, so this launch is a first launch.
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (String pack : new String[]{"CategoryLabelOne", "CategoryLabelTwo", "CategoryLabelThree", "CategoryLabelFour", "CategoryLabelFive"}) {
            assertEquals(1, SharedPreference.getIntValue(context, pack));
        }
        assertEquals(100, SharedPreference.getIntValue(context, "TotalCoin"));
        assertEquals("100 ", ((TextView) first.findViewById(R.id.tvCoin)).getText().toString());

        // A balance of 35 is stored before launching again; the second screen must show 35, not a
        // fresh 100.
        SharedPreference.setIntValue(context, "TotalCoin", 35);
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("35 ", ((TextView) second.findViewById(R.id.tvCoin)).getText().toString());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertOpens(activity, R.id.imvStart, CategoryListActivity.class);
        assertOpens(activity, R.id.imvStore, ShopActivity.class);
        // The coin display opens the shop, the same as the store button.
        assertOpens(activity, R.id.rlCoin, ShopActivity.class);
        assertOpens(activity, R.id.imvMore, MoreActivity.class);
        assertOpens(activity, R.id.imvAchievement, AchievementActivity.class);
    }

    /**
     * Clicks the button and compares the class of the intent it started. Each intent is consumed
     * when read, so the five checks on one activity do not see each other's launches.
     */
    private static void assertOpens(StartActivity activity, int buttonId, Class<?> screen) {
        activity.findViewById(buttonId).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
