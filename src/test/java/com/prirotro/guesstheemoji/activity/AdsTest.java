/*
 * Checks the rewarded-video buttons and the banner across screens. A video is cached for the "Main
 * Menu" location by one tap and paid by the next, and offline taps show alerts instead. A
 * connectivity broadcast shows or hides the admov_view banner on all seven screens in SCREENS, and
 * each of them must drop its connectivity receiver once destroyed. Network state is faked through
 * Robolectric's shadow ConnectivityManager and ShadowNetworkInfo.
 */
package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The seven screens that carry the banner and register a connectivity receiver; the broadcast
     * test and the teardown test loop over all of them.
     */
    private static final Class<?>[] SCREENS = {StartActivity.class, CategoryListActivity.class, MainActivity.class, WinActivity.class,
            AchievementActivity.class, MoreActivity.class, ShopActivity.class};
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * The ad service keeps its cached videos for the process; each test starts, as the app does, with none.
     */
    @Before
    public void noVideoCachedYet() throws Exception {
        Field cache = Chartboost.class.getDeclaredField("cachedRewardedVideos");
        cache.setAccessible(true);
        ((Set<?>) cache.get(null)).clear();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String alertMessage() {
        return ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.idAlertMessage)).getText().toString();
    }

    /**
     * Builds a Wi-Fi NetworkInfo whose detailed and plain states agree, so isConnected follows the
     * flag.
     */
    private static NetworkInfo network(boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void aRewardedVideoCachesOnTheFirstTapAndPaysOnTheSecond() {
        // The reward defaults to 10 unless the chartboost.reward system property sets it. With 10,
        // the balance goes 100, then 110, then 120 after the game screen.
        int reward = Integer.getInteger("chartboost.reward", 10);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The first tap only caches; idle(0) lets posted callbacks run before the checks.
        start.findViewById(R.id.imvWatchVedio).performClick();
        Game.idle(0);
        assertTrue(Chartboost.hasRewardedVideo("Main Menu"));
        assertEquals(100, SharedPreference.getIntValue(context, "TotalCoin"));
        start.findViewById(R.id.imvWatchVedio).performClick();
        Game.idle(0);
        assertEquals(100 + reward, SharedPreference.getIntValue(context, "TotalCoin"));
        assertEquals((100 + reward) + " ", text(start, R.id.tvCoin));

        // On the game screen, the two taps together add exactly one more reward.
        MainActivity game = Game.next(Game.tapPack(0), MainActivity.class);
        game.findViewById(R.id.imvWatchVedio).performClick();
        Game.idle(0);
        game.findViewById(R.id.imvWatchVedio).performClick();
        Game.idle(0);
        assertEquals(100 + 2 * reward, SharedPreference.getIntValue(context, "TotalCoin"));
        assertEquals((100 + 2 * reward) + " ", text(game, R.id.tvCoin));
    }

    @Test
    public void offlineATapShowsTheInternetAlertAndAFailedLoadAfterATapShowsTheFailureAlert() {
        // A null active network is the offline case: the tap must show the internet alert and
        // cache nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.imvWatchVedio).performClick();
        assertEquals(context.getString(R.string.messageVedioInternetConnection), alertMessage());
        assertFalse(Chartboost.hasRewardedVideo("Main Menu"));

        start.findViewById(R.id.imvStart).performClick();
        CategoryListActivity list = Game.next(start, CategoryListActivity.class);
        shadowOf(list.lvCategory).performItemClick(0);
        // Opening a level after the failed tap shows the load-failure alert on its own.
        Game.next(list, MainActivity.class);
        assertEquals(context.getString(R.string.messageFailToLoadRewardedVideo), alertMessage());
        Dialog failure = ShadowAlertDialog.getLatestDialog();
        failure.findViewById(R.id.btnDismiss).performClick();

        shadowOf(list.lvCategory).performItemClick(0);
        Game.next(list, MainActivity.class);
        // The second level opened must not raise a new alert: the latest dialog is still the
        // dismissed one.
        assertEquals(failure, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void aConnectivityBroadcastShowsOrHidesTheBannerOnEveryScreen() {
        Activity[] open = new Activity[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++) {
            open[i] = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class)).setup().get();
        }
        // Reset so the count reflects this broadcast alone; one connected broadcast reaching seven
        // open screens must leave it at 1.
        Utility.adUnload = 0;
        // The extra carries the state each receiver reads; idle(0) delivers the broadcast to every
        // registered receiver.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network(true)));
        Game.idle(0);
        for (Activity screen : open) {
            assertEquals(screen.getClass().getSimpleName(), View.VISIBLE, screen.findViewById(R.id.admov_view).getVisibility());
        }
        assertEquals(1, Utility.adUnload);

        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network(false)));
        Game.idle(0);
        for (Activity screen : open) {
            // Any state but VISIBLE passes, so GONE and INVISIBLE both count as hidden.
            assertTrue(screen.getClass().getSimpleName(), screen.findViewById(R.id.admov_view).getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void everyScreenStopsListeningForConnectivityWhenItCloses() {
        for (Class<?> screen : SCREENS) {
            // Checked after each screen, so a leftover receiver is attributed to the screen just
            // destroyed.
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().destroy();
            assertTrue(screen.getSimpleName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
        }
    }
}
