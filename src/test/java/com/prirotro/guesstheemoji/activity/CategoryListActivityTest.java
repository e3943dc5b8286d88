/*
 * Drives the pack list from the start menu. Rows show names, level progress, and either PLAY or a
 * coin price. Tapping an open pack starts its level. Tapping a locked one opens a dialog that
 * either buys it, taking the price from the stored balance, or, when coins are short, offers the
 * shop. Both back paths return to StartActivity.
 */
package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(CategoryListActivity list, int position) {
        // Builds a fresh row view from the adapter with no view to recycle, so it reflects the
        // state at call time.
        return list.lvCategory.getAdapter().getView(position, null, list.lvCategory);
    }

    private static void tapDialogButton(int id) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Every dialog button must also close its dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theListShowsEveryPackAndAnOpenPackStartsItsLevel() {
        CategoryListActivity list = Game.tapPack(0);
        assertEquals(5, list.lvCategory.getCount());
        assertEquals("EVERYDAY", text(row(list, 0), R.id.tvName));
        // Two spaces sit between the progress and LEVEL.
        assertEquals("1/3  LEVEL", text(row(list, 0), R.id.tvLabel));
        assertEquals("PLAY", text(row(list, 0), R.id.tvNeedCoin));
        assertEquals("100", text(row(list, 1), R.id.tvNeedCoin));

        MainActivity game = Game.next(list, MainActivity.class);
        // The static categoryPosition records which pack was opened, and the level screen shows
        // that pack's first category name.
        assertEquals(0, CategoryListActivity.categoryPosition);
        assertEquals("PLANT", ((TextView) game.findViewById(R.id.tvCategoryName)).getText().toString());

        list.onBackPressed();
        // getNextStartedActivity removes the intent it returns, so the next check sees only what
        // imvBack starts.
        assertEquals(StartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.imvBack).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingAPackTakesItsPriceUnlocksAndOpensIt() {
        // Presets balance and progress for pack three: 250 coins minus its price leaves 50, which
        // puts that price at 200.
        SharedPreference.setBooleanValue(context, "FirstTimeCoin", true);
        SharedPreference.setIntValue(context, "CategoryLabelThree", 1);
        SharedPreference.setIntValue(context, "TotalCoin", 250);
        CategoryListActivity list = Game.tapPack(2);
        tapDialogButton(R.id.btnConfirm);

        assertTrue(SharedPreference.getBooleanValue(context, "purchaseCategoryThree"));
        assertEquals(50, SharedPreference.getIntValue(context, "TotalCoin"));
        Game.next(list, MainActivity.class);
        assertEquals(2, CategoryListActivity.categoryPosition);
        // A bought pack reads PLAY and hides its coin icon.
        assertEquals("PLAY", text(row(list, 2), R.id.tvNeedCoin));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.imvCoin).getVisibility());
    }

    @Test
    public void tooFewCoinsOffersTheShopAndChangesNothing() {
        // With the default 100 coins, pack five is out of reach, so the shortage dialog appears.
        // Dismissing it starts nothing and leaves both balance and flag alone.
        CategoryListActivity list = Game.tapPack(4);
        tapDialogButton(R.id.btnDismiss);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(SharedPreference.getBooleanValue(context, "purchaseCategoryFive"));
        assertEquals(100, SharedPreference.getIntValue(context, "TotalCoin"));

        // Taps through the ListView itself with no row view; this time the shortage dialog's
        // confirm must lead to ShopActivity.
        list.lvCategory.performItemClick(null, 4, 4);
        tapDialogButton(R.id.btnConfirm);
        Game.next(list, ShopActivity.class);
    }

    @Test
    public void packFiveShowsItsOwnPriceAndLock() {
        // Owning pack four changes only its own row; pack five still shows its 400 price and coin
        // icon.
        SharedPreference.setBooleanValue(context, "purchaseCategoryFour", true);
        CategoryListActivity list = Game.tapPack(0);
        assertEquals("PLAY", text(row(list, 3), R.id.tvNeedCoin));
        assertEquals("400", text(row(list, 4), R.id.tvNeedCoin));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.imvCoin).getVisibility());
    }
}
