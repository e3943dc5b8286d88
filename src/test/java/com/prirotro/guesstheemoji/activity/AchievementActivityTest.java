/*
 * Opens the achievement screen from the start menu and checks it against SharedPreference. Each of
 * the 17 trophy rows shows its lock picture until its trophyN flag is true. Tapping a row shows
 * that row's dialog, whose confirm button leaves for the pack list.
 */
package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AchievementActivity open() {
        return Game.fromStartMenu(R.id.imvAchievement, AchievementActivity.class);
    }

    /**
     * Finds the row's image by the resource name imvTrophyN and returns the drawable resource
     * Robolectric recorded it was built from, so pictures are compared by resource id.
     */
    private int trophyPicture(AchievementActivity screen, int row) {
        Resources res = context.getResources();
        ImageView image = screen.findViewById(res.getIdentifier("imvTrophy" + row, "id", context.getPackageName()));
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private int drawable(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Test
    public void eachRowShowsItsOwnTrophyLockedOrUnlocked() {
        // Robolectric gives each test empty preferences, so every row starts locked.
        AchievementActivity locked = open();
        for (int row = 1; row <= 17; row++) {
            assertEquals("row " + row, drawable("trophy_" + row + "_lock"), trophyPicture(locked, row));
        }
        for (int row = 1; row <= 17; row++) {
            SharedPreference.setBooleanValue(context, "trophy" + row, true);
        }
        // The flags are set before a second screen is opened, so this check covers what a screen
        // shows when it is created with all 17 flags true.
        AchievementActivity unlocked = open();
        for (int row = 1; row <= 17; row++) {
            assertEquals("row " + row, drawable("trophy_" + row), trophyPicture(unlocked, row));
        }
        assertEquals(context.getString(R.string.tvCoin16), ((TextView) unlocked.findViewById(R.id.tvCoin16)).getText().toString());
    }

    @Test
    public void aRowTapShowsItsMessageAndGameStartOpensThePackList() {
        AchievementActivity screen = open();
        screen.findViewById(R.id.rlTrophy7).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.tvTrophy7), ((TextView) dialog.findViewById(R.id.idDialogHeader)).getText().toString());
        assertEquals(context.getString(R.string.achievementMessage7), ((TextView) dialog.findViewById(R.id.idAlertMessage)).getText().toString());
        // Dismiss must close the dialog; the row is then tapped again to get a fresh dialog to
        // confirm.
        dialog.findViewById(R.id.btnDismiss).performClick();
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.rlTrophy7).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Confirm has to both start CategoryListActivity and finish this screen.
        Game.next(screen, CategoryListActivity.class);
        assertTrue(screen.isFinishing());
    }
}
