/*
 * Robolectric tests of the win screen and its rewards. Each test plays pack levels through
 * MainActivity and follows the started WinActivity. It checks level progress in preferences, the
 * coin balance including trophy rewards, and the trophy dialog's rows. The last test reaches the
 * end of pack five and its completion alert.
 */
package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WinActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newPlayer() {
        // These static counters on MainActivity outlive a single test, so they are zeroed before
        // each test to give every test a new player.
        MainActivity.withoutUndoWin = 0;
        MainActivity.at_a_time_answer_the_question = 0;
        MainActivity.at_a_time_answer_the_question_without_hint = 0;
    }

    /**
     * Coin amounts are string resources, so they are parsed into ints for arithmetic.
     */
    private int coin(int id) {
        return Integer.parseInt(context.getString(id));
    }

    /**
     * Solves the level and idles long enough for the win to be handled, then returns the
     * WinActivity the game started.
     */
    private static WinActivity win(MainActivity game) {
        Game.solve(game);
        Game.idle(1000);
        return Game.next(game, WinActivity.class);
    }

    private static String text(WinActivity win, int id) {
        return ((TextView) win.findViewById(id)).getText().toString();
    }

    @Test
    public void theWinScreenShowsTheAnswerAndRewardAndMovesToTheNextLevel() {
        // Trophies 1 and 12 are marked as owned, so no trophy reward is added to this first win.
        SharedPreference.setBooleanValue(context, "trophy1", true);
        SharedPreference.setBooleanValue(context, "trophy12", true);
        WinActivity win = win(Game.next(Game.tapPack(0), MainActivity.class));
        assertEquals("SUNFLOWER", text(win, R.id.tvAnswer));
        assertEquals("+ " + coin(R.string.coinForWin), text(win, R.id.tvCoin));
        assertEquals(R.drawable.answer_1_1, shadowOf(((ImageView) win.findViewById(R.id.imvImage)).getDrawable()).getCreatedFromResId());
        // Winning level 1 of pack one stores level 2 as its progress.
        assertEquals(2, SharedPreference.getIntValue(context, "CategoryLabelOne"));

        win.findViewById(R.id.rlMain).performClick();
        MainActivity next = Game.next(win, MainActivity.class);
        // The next game shows level 2 of the pack's 3 levels.
        assertEquals("2/3", ((TextView) next.findViewById(R.id.tvName)).getText().toString());
        assertEquals("FOOD", ((TextView) next.findViewById(R.id.tvCategoryName)).getText().toString());
    }

    @Test
    public void theFirstWinPaysTrophyOneAndTheFirstHintCountsTowardTrophySeven() {
        MainActivity game = Game.next(Game.tapPack(0), MainActivity.class);
        // Uses one drop-letter hint, which costs coinHintDrop; the idle lets the hint finish
        // before the level is solved.
        game.findViewById(R.id.imvHintDropLetter).performClick();
        Game.idle(300);
        WinActivity win = win(game);

        assertTrue(SharedPreference.getBooleanValue(context, "trophy1"));
        assertTrue(SharedPreference.getBooleanValue(context, "trophy7"));
        int hint = coin(R.string.coinHintDrop);
        // A first win that used a hint pays trophies 1, 7 and 12.
        int trophies = coin(R.string.tvCoin1) + coin(R.string.tvCoin7) + coin(R.string.tvCoin12);
        // Worked balance: start 100, minus the hint cost, plus the win reward, plus the three
        // trophy rewards.
        assertEquals(100 - hint + coin(R.string.coinForWin) + trophies, SharedPreference.getIntValue(context, "TotalCoin"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlcompleteAnwser).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlhintString1).getVisibility());
        // In the trophy dialog, the answer row and the first hint row are shown and the fifth hint
        // row is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.rlhintString5).getVisibility());
        assertEquals(context.getString(R.string.tvTrophy1) + " : " + coin(R.string.tvCoin1),
                ((TextView) dialog.findViewById(R.id.tvTrophy1)).getText().toString());
    }

    @Test
    public void eleventhHintWinsTrophiesNineAndEightThatTheTenthMissed() {
        // A stored count of 10 makes this hint the eleventh.
        SharedPreference.setIntValue(context, "numberOfHint", 10);
        MainActivity game = Game.next(Game.tapPack(0), MainActivity.class);
        game.findViewById(R.id.imvHintDropLetter).performClick();
        Game.idle(300);
        win(game);

        assertTrue(SharedPreference.getBooleanValue(context, "trophy9"));
        assertTrue(SharedPreference.getBooleanValue(context, "trophy8"));
    }

    @Test
    public void packFiveMovesOnAndItsLastLevelShowsTheCompletionAlert() {
        // Every trophy from 1 to 17 and the first-time coin flag are marked as done, so no reward
        // dialog appears before the completion alert. Pack five is unlocked and set to level 2.
        for (int trophy = 1; trophy <= 17; trophy++) {
            SharedPreference.setBooleanValue(context, "trophy" + trophy, true);
        }
        SharedPreference.setBooleanValue(context, "FirstTimeCoin", true);
        SharedPreference.setBooleanValue(context, "purchaseCategoryFive", true);
        SharedPreference.setIntValue(context, "CategoryLabelFive", 2);
        WinActivity win = win(Game.next(Game.tapPack(4), MainActivity.class));
        assertEquals(3, SharedPreference.getIntValue(context, "CategoryLabelFive"));

        // Back from the win screen starts the next level, which is pack five's last.
        win.onBackPressed();
        WinActivity last = win(Game.next(win, MainActivity.class));
        assertEquals("BUTTERFLY", text(last, R.id.tvAnswer));
        assertTrue(SharedPreference.getBooleanValue(context, "CategoryLabelFiveCompleted"));
        // On the last level, progress stays at 3 and only the completed flag is set.
        assertEquals(3, SharedPreference.getIntValue(context, "CategoryLabelFive"));
        TextView header = ShadowAlertDialog.getLatestDialog().findViewById(R.id.idDialogHeader);
        assertEquals(context.getString(R.string.headerComplete), header.getText().toString());
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        // Dismissing the completion alert leads to the category list.
        Game.next(last, CategoryListActivity.class);
    }
}
