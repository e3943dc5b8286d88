/*
 * Plays levels through Game's helpers and checks the board, hint prices and rewards. Letter cells
 * sit in one textView array: the first highestCharcter cells are the pool, the answer slots
 * follow, and mapIndex records which pool cell filled which slot. Pack 0's first level answers
 * SUNFLOWER with 100 coins to start. The tests pin the hint prices at 10, 30 and 50 and the delays
 * before a win is paid or a wrong letter goes back.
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
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private int coinForWin;

    @Before
    public void newPlayer() {
        // These counters are static, so they outlive a single test; zeroing them gives each test a
        // fresh player.
        MainActivity.withoutUndoWin = 0;
        MainActivity.at_a_time_answer_the_question = 0;
        MainActivity.at_a_time_answer_the_question_without_hint = 0;
        // The win reward is read from the string resource, so the tests follow whatever value it
        // holds.
        coinForWin = Integer.parseInt(context.getString(R.string.coinForWin));
    }

    private static MainActivity openPack(int position) {
        return Game.next(Game.tapPack(position), MainActivity.class);
    }

    private int coins() {
        return SharedPreference.getIntValue(context, "TotalCoin");
    }

    private static int colour(TextView cell) {
        // Reads the solid colour of the cell's GradientDrawable background, which is compared
        // against the game's right, wrong and plain colours.
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Sorting lets two sets of letters be compared regardless of where each letter sits.
     */
    private static char[] sorted(String letters) {
        char[] chars = letters.toCharArray();
        Arrays.sort(chars);
        return chars;
    }

    /**
     * Hidden pool cells are skipped, since a placed letter leaves its pool cell INVISIBLE.
     */
    private static String pool(MainActivity game) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < game.highestCharcter; i++) {
            if (game.textView[i].getVisibility() == View.VISIBLE) {
                letters.append(game.textView[i].getText());
            }
        }
        return letters.toString();
    }

    @Test
    public void aRightAnswerTurnsGreenAndWinsASecondLater() {
        MainActivity game = openPack(0);
        int slot = game.highestCharcter;
        Game.tapLetters(game, "S");
        // The slot's mapIndex entry points back to the pool cell the S came from.
        int cell = game.mapIndex.get(slot);
        assertEquals("S", game.textView[slot].getText().toString());
        assertEquals(View.INVISIBLE, game.textView[cell].getVisibility());
        // Tapping a filled slot clears it and makes its pool cell visible again with the same
        // letter.
        game.textView[slot].performClick();
        Game.idle(300);
        assertEquals(" ", game.textView[slot].getText().toString());
        assertEquals(View.VISIBLE, game.textView[cell].getVisibility());
        assertEquals("S", game.textView[cell].getText().toString());

        Game.solve(game);
        assertEquals("SUNFLOWER", Game.answerSlots(game));
        // slot + 8 is the ninth and last slot of SUNFLOWER.
        assertEquals(game.rightBackground, colour(game.textView[slot + 8]));
        // Coins are not paid at once: the balance still reads 100 until a further 1000 ms has
        // passed.
        assertEquals(100, coins());
        Game.idle(1000);
        assertEquals(100 + coinForWin, coins());
        assertEquals(1, SharedPreference.getIntValue(context, "completeQuestion"));
        Game.next(game, WinActivity.class);
    }

    @Test
    public void aWrongAnswerTurnsRedSendsTheLastLetterBackAndPaysNothing() {
        MainActivity game = openPack(0);
        // SUNFLOWRE swaps the last two letters, so it is the ninth tap that completes a wrong
        // answer.
        Game.tapLetters(game, "SUNFLOWRE");
        int last = game.highestCharcter + 8;
        assertEquals(game.wrongBackground, colour(game.textView[last]));
        Game.idle(1300);
        // After 1300 ms the last letter has gone back to the pool, leaving "SUNFLOWR " with the
        // eighth slot on the plain colour. Another second pays nothing and starts no screen.
        assertEquals("SUNFLOWR ", Game.answerSlots(game));
        assertEquals(game.colorBackground, colour(game.textView[last - 1]));
        Game.idle(1000);
        assertEquals(100, coins());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void dropLetterPlacesOneRightLetterForItsPrice() {
        MainActivity game = openPack(0);
        game.findViewById(R.id.imvHintDropLetter).performClick();
        Game.idle(300);
        String slots = Game.answerSlots(game);
        // Nine slots with eight still blank means exactly one letter was dropped.
        assertEquals(8, slots.length() - slots.replace(" ", "").length());
        // indexOf on the first non-blank character finds the filled slot: for "   F     " it is 3,
        // and SUNFLOWER.charAt(3) is F.
        int dropped = slots.indexOf(slots.trim().charAt(0));
        assertEquals("SUNFLOWER".charAt(dropped), slots.charAt(dropped));
        assertEquals(game.rightBackground, colour(game.textView[game.highestCharcter + dropped]));
        // The drop hint costs 10, so 100 becomes 90, shown with the trailing space, and
        // numberOfHint counts the use.
        assertEquals(90, coins());
        assertEquals("90 ", ((TextView) game.findViewById(R.id.tvCoin)).getText().toString());
        assertEquals(1, SharedPreference.getIntValue(context, "numberOfHint"));
    }

    @Test
    public void aLetterTappedWhileADroppedLetterFliesIsIgnoredAndNoLetterIsLost() {
        MainActivity game = openPack(0);
        // Collects every letter on the board before the hint, whether in the pool or already
        // placed.
        String letters = pool(game) + Game.answerSlots(game).trim();
        game.findViewById(R.id.imvHintDropLetter).performClick();
        // Tapped before idling, while the dropped letter is still moving; afterwards the sorted
        // letters must match, so none was lost or duplicated.
        game.textView[Game.poolCell(game, pool(game).charAt(0))].performClick();
        Game.idle(300);
        assertEquals(new String(sorted(letters)), new String(sorted(pool(game) + Game.answerSlots(game).trim())));
    }

    @Test
    public void revealWordReturnsPlacedLettersAndKeepsOnlyTheAnswersLetters() {
        MainActivity game = openPack(0);
        Game.tapLetters(game, "SUN");
        game.findViewById(R.id.imvHintRevealWord).performClick();
        // After the reveal, the placed S, U and N are back and only SUNFLOWER's letters remain
        // visible in the pool. All slots are blank and 30 coins are gone.
        Game.idle(1500);
        assertEquals(new String(sorted("SUNFLOWER")), new String(sorted(pool(game))));
        assertEquals("         ", Game.answerSlots(game));
        assertEquals(70, coins());
    }

    @Test
    public void skipLevelFillsALongThreeWordAnswerAndWins() {
        // Unlocks pack three at its third level, whose answer spans three rows. There are 24 pool
        // cells, llTextThree holds eight cells, and the third answer row has seven, one per letter
        // of LIBERTY.
        SharedPreference.setBooleanValue(context, "FirstTimeCoin", true);
        SharedPreference.setIntValue(context, "TotalCoin", 100);
        SharedPreference.setIntValue(context, "CategoryLabelThree", 3);
        SharedPreference.setBooleanValue(context, "purchaseCategoryThree", true);
        MainActivity game = openPack(2);
        assertEquals(24, game.highestCharcter);
        assertEquals(8, game.llTextThree.getChildCount());
        assertEquals("LIBERTY".length(), game.llTextEditLabelThree.getChildCount());

        Game.tapLetters(game, "TS");
        // The skip charges 50 at once. Twenty steps of 300 ms let it fill all 15 letters, putting
        // right the T and S placed out of order, before the win pays coinForWin.
        game.findViewById(R.id.imvHintSkipLevel).performClick();
        assertEquals(50, coins());
        Game.idle(20 * 300);
        assertEquals("STATUEOFLIBERTY", Game.answerSlots(game));
        assertEquals(50 + coinForWin, coins());
        Game.next(game, WinActivity.class);
    }

    @Test
    public void tooFewCoinsForAHintOffersTheShopAndTakesNothing() {
        SharedPreference.setBooleanValue(context, "FirstTimeCoin", true);
        // With FirstTimeCoin set and no TotalCoin stored, the balance reads 0, below every hint
        // price.
        SharedPreference.setIntValue(context, "CategoryLabelOne", 1);
        MainActivity game = openPack(0);
        for (int hint : new int[]{R.id.imvHintDropLetter, R.id.imvHintRevealWord, R.id.imvHintSkipLevel}) {
            game.findViewById(hint).performClick();
            Game.idle(300);
            // Each hint must show the not-enough-coins dialog; dismissing it leaves coins at 0 and
            // all nine slots blank.
            TextView header = ShadowAlertDialog.getLatestDialog().findViewById(R.id.idDialogHeader);
            assertEquals(context.getString(R.string.headerEnoughCoin), header.getText().toString());
            ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        }
        assertEquals(0, coins());
        assertEquals("         ", Game.answerSlots(game));

        game.findViewById(R.id.imvHintSkipLevel).performClick();
        // Confirming that dialog leads to ShopActivity.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Game.next(game, ShopActivity.class);
    }

    @Test
    public void sharingSavesTheLevelPictureAndOffersOnlyTheMatchingApps() {
        // Registers a single app that answers an image send, so only the Twitter button finds a
        // match.
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.android.composer.ComposerActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), twitter);
        MainActivity game = openPack(0);

        game.findViewById(R.id.imvFacebookShare).performClick();
        // With no matching app for Facebook, the tap starts nothing.
        assertNull(shadowOf(game).getNextStartedActivity());

        game.findViewById(R.id.imvTwitterShare).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent pinned to the matched package.
        assertEquals("com.twitter.android", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());

        // The second insert into the content resolver registers the saved picture in the media
        // store. Its DATA column names a non-empty .jpg file in the app's folder under external
        // storage.
        ShadowContentResolver.InsertStatement registered = shadowOf(context.getContentResolver()).getInsertStatements().get(1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, registered.getUri());
        File picture = new File(registered.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals(new File(Environment.getExternalStorageDirectory(), Utility.folderName), picture.getParentFile());
        assertTrue(picture.getName().endsWith(".jpg"));
        assertTrue(picture.length() > 0);
    }
}
