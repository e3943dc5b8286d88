/*
 * Robolectric tests of the shop. With no Play Store, buy taps must leave coins and unlocks
 * unchanged and show a billing-unavailable toast. Purchases are delivered by calling
 * onProductPurchased directly with a built TransactionDetails. The double-coin unlock is then
 * checked by winning a level and reading the paid reward.
 */
package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.TextView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ShopActivity openShop() {
        return Game.fromStartMenu(R.id.imvStore, ShopActivity.class);
    }

    /** A purchase as Google Play would report it; only a test delivers one. */
    private static TransactionDetails purchase(String productId) {
        // The purchase JSON carries only a product id and a purchase token, together with a
        // placeholder signature string.
        return new TransactionDetails(new PurchaseInfo("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token\"}", "signature"));
    }

    @Test
    public void withoutThePlayStoreABuyTapGrantsNothingAndSaysSo() {
        ShopActivity shop = openShop();
        // The coin label shows the balance followed by a space; 100 is the starting balance.
        assertEquals("100 ", ((TextView) shop.findViewById(R.id.tvCoin)).getText().toString());

        shop.findViewById(R.id.llCoinsSmall).performClick();
        // Only the first tap's toast is checked; the other two taps are judged by the preferences
        // and the button label below.
        assertEquals(context.getString(R.string.messageBillingUnavailable), ShadowToast.getTextOfLatestToast());
        shop.findViewById(R.id.llDoubleCoin).performClick();
        shop.findViewById(R.id.llCombo).performClick();

        assertEquals(100, SharedPreference.getIntValue(context, "TotalCoin"));
        assertFalse(SharedPreference.getBooleanValue(context, "DoubleCoin"));
        assertFalse(SharedPreference.getBooleanValue(context, "Combo"));
        assertEquals("BUY", ((TextView) shop.findViewById(R.id.tvDoubleCoin)).getText().toString());
    }

    @Test
    public void aDeliveredCoinPackAddsItsCoinsAndCanBeBoughtAgain() {
        ShopActivity shop = openShop();
        shop.onProductPurchased("coins_medium", purchase("coins_medium"));
        // Delivering the same pack twice shows it can be bought again: 100 + 2 × 300 = 700, so
        // each coins_medium delivery adds 300.
        shop.onProductPurchased("coins_medium", purchase("coins_medium"));

        assertEquals(700, SharedPreference.getIntValue(context, "TotalCoin"));
        assertEquals("700 ", ((TextView) shop.findViewById(R.id.tvCoin)).getText().toString());
    }

    @Test
    public void doubleCoinMakesTheNextWinPayTwice() {
        ShopActivity shop = openShop();
        shop.onProductPurchased("double_coin", purchase("double_coin"));
        assertEquals("BOUGHT", ((TextView) shop.findViewById(R.id.tvDoubleCoin)).getText().toString());

        // Opens pack 0 and types the letters of MainActivity.nameWithoutUnderScore; the idle gives
        // the win time to be handled before the balance is read.
        MainActivity game = Game.next(Game.tapPack(0), MainActivity.class);
        Game.tapLetters(game, MainActivity.nameWithoutUnderScore);
        Game.idle(1000);

        int coinForWin = Integer.parseInt(context.getString(R.string.coinForWin));
        // Worked example: with a coinForWin of 10, the balance must be 100 + 20 = 120.
        assertEquals(100 + 2 * coinForWin, SharedPreference.getIntValue(context, "TotalCoin"));
        WinActivity win = Game.next(game, WinActivity.class);
        assertEquals("+ " + 2 * coinForWin, ((TextView) win.findViewById(R.id.tvCoin)).getText().toString());
    }
}
