/*
 * Runs one level of an emoji guessing puzzle. It loads the current category's image and answer
 * from resources and preferences, then fills a bank of 16 or 24 shuffled letter tiles (the
 * answer's letters plus random A–Z fillers) and one row of empty answer slots per word. Each tile
 * move is a short translate animation of one floating tile, and the listener that ends it commits
 * the change to shared fields (fromI, toJ, text, mapIndex, counterDicission) and may start the
 * next move, so clicks are switched off while it runs. When every slot is filled, dicision
 * compares the slots with the answer and either pays coins and opens WinActivity or sends the last
 * letter back. Coin-priced hints, rewarded videos, interstitial and banner ads, image sharing and
 * connectivity-driven re-centring all work on the same state.
 */
package com.prirotro.guesstheemoji.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore.Images.Media;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.ConnectionDetector;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * The activity is its own click listener. onClick dispatches on view id, and every view without a
 * matching case (the letter tiles) falls to the default branch, which reads the tile's array index
 * from its tag.
 */
@SuppressWarnings("DefaultFileTemplate")
public class MainActivity extends Activity implements OnClickListener {

    /**
     * Reloaded from the coinForWin string resource on each win and doubled in winGame when the
     * DoubleCoin or Combo preference is set.
     */
    public static int coinForWin;
    /**
     * Both are read from string resources in onCreate and passed to Chartboost.startWithAppId
     * before the delegate is installed.
     */
    public static String appId;
    public static String appSignature;

    /**
     * Static, so it outlives this activity instance. winGame increments it only when
     * checkUndoOrNot stayed true for the level, and an undo tap or a wrong full answer resets it
     * to 0, which makes it a run of wins without taking letters back.
     */
    public static int withoutUndoWin = 0;
    /**
     * Incremented once per win in winGame; nothing in this class resets it.
     */
    public static int at_a_time_answer_the_question = 0;
    /**
     * Run of wins without buying a hint: winGame increments it only while checkHintOrNot is true,
     * and each of the three hint purchases sets it back to 0.
     */
    public static int at_a_time_answer_the_question_without_hint = 0;
    /**
     * Counts completed answer attempts (right, wrong, or a finished skip). Each site that
     * increments it shows an interstitial when the new value is a multiple of 5, e.g. on the 5th
     * and 10th attempt. The connectivity receiver tests it without incrementing, so a value of 0
     * also passes that test.
     */
    public static int numberOfLevelCrossAdShow = 0;

    /**
     * Set when the video button is tapped so that didFailToLoadRewardedVideo only raises an alert
     * for a video the player asked for; the OK button of that alert clears it.
     */
    public static boolean vedioButtonClick = false;

    View admov_view;

    /**
     * barHeight is the summed height of the top bar, name row and level image, measured after
     * layout; admobHeight is the measured banner height, or 0 while offline.
     */
    float barHeight, admobHeight;

    /**
     * Set by gapCalculation to the smaller of a per-tile width and a per-row height estimate,
     * minus four margins.
     */
    float gap;//This is the gap between db characters and edit panel
    RelativeLayout rlTopBar, rlLeft, rlName, rlMain, rlCoin;
    LinearLayout llTextPanel, llTextThree, llTextTwo, llTextOne, llTextEdit, llTextEditLabelThree, llTextEditLabelTwo, llTextEditLabelOne;
    ImageView imvBack, imvInventiorImage, imvFacebookShare, imvEmail, imvTwitterShare, imvHintSkipLevel, imvHintDropLetter, imvHintRevealWord, imvWatchVedio;
    TextView tvName, tvCoin, tvCategoryName, tvCoinHintDrop, tvCoinHintRevealWord, tvCoinHintSkipLevel;

    /**
     * Scratch word length reused by gapCalculation and initEditPanel.
     */
    int length;

    /**
     * The three hint prices are parsed from string resources in initGui; a resource that is not an
     * integer makes Integer.parseInt throw there.
     */
    int coinHintDrop;
    int coinHintRevealWord;
    int coinHintSkipLevel;

    /**
     * Drawable ids for the chosen category; index label - 1 gives the current level's image, and
     * its length is the level count shown in tvName.
     */
    TypedArray levelImages;

    public static float displayWidth, displayHeight;

    String[] levelEntries;
    /**
     * One-based current level in the chosen category, read from preferences, so levelEntries and
     * levelImages are indexed with label - 1.
     */
    int label;
    String answerWords;
    /**
     * The answer letters with word separators removed. Answer slot highestCharcter + k must end up
     * holding character k for dicision to accept the answer.
     */
    public static String nameWithoutUnderScore;
    String str;
    String strName;
    String editStr;
    char strSearch;
    String text;
    int answerLength;

    /**
     * Maps an answer-slot index to the bank index its letter came from, so an undo, a reveal or a
     * wrong-answer return knows where to fly the letter back. Entries are overwritten when a slot
     * is refilled and are never removed.
     */
    Map<Integer, Integer> mapIndex = new HashMap<Integer, Integer>();
    ArrayList<Integer> arraylistRandomNumber = new ArrayList<Integer>();
    /**
     * Bank indices of letters placed by the drop-letter hint. A tapped slot whose source index is
     * in this list ignores the tap, which locks hint letters in place; the reveal hint and a wrong
     * answer clear it.
     */
    ArrayList<Integer> arraylistHintEditTextView = new ArrayList<Integer>();
    /**
     * Both start true for each level. The first undo or wrong answer clears checkUndoOrNot, and
     * the first hint clears checkHintOrNot; winGame reads them to extend the static streak
     * counters.
     */
    boolean checkUndoOrNot = true;
    boolean checkHintOrNot = true;

    /**
     * The reveal hint can be bought once per activity instance; later taps with enough coins do
     * nothing.
     */
    boolean onlyOneTimeHintReveal = true;

    Context mContext;

    String clue;

    /**
     * Sized 48 in updateView. The bank occupies indices 0 to highestCharcter - 1 and the answer
     * slots follow, in word order. count is the next free index and is shared between
     * initTextPanel and initEditPanel, so the bank must be built first. Example: a 16-tile bank
     * for BIGBEN uses 0–15 for the bank and 16–21 for the slots.
     */
    TextView[] textView;

    /**
     * The single floating tile added to rlMain. It is the only view that is animated: the source
     * tile is blanked or hidden when a move starts, and the destination is filled when the
     * animation ends.
     */
    TextView virtualTextView;

    Animations animations;

    Animation animation;
    /**
     * Screen positions filled by getLocationOnScreen and reused by every move; they become the
     * animation offsets for fromAtoB.
     */
    int[] coordinatesFrom = new int[2];
    int[] coordinatesTo = new int[2];

    /**
     * widthTextView is the bank tile size from initTextPanel, editWidthTextView is the slot size
     * from gapCalculation, and hint is scratch for the numberOfHint preference.
     */
    int widthTextView, editWidthTextView, hint;

    /**
     * Drives the reveal hint after its first return flight. Each end event commits the returning
     * letter, then resumes the scan of answer slots to start the next return, and it prunes the
     * bank once no filled slot is left.
     */
    AnimationListener animHintRevealWord = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // Commits the letter that just landed back on its bank tile, which was hidden when the
            // tile was first moved up.
            textView[toJ].setVisibility(View.VISIBLE);
            textView[toJ].setText(text);
            virtualTextView.setVisibility(View.INVISIBLE);

            // Runs one step past the last slot. That extra step reads as " ", which acts as a
            // sentinel meaning every slot is empty. Starting at fromI works because that slot was
            // blanked when its flight began.
            for (increment = fromI; increment <= highestCharcter + answerLength; increment++)


            {
                if (increment < highestCharcter + answerLength) {
                    str = textView[increment].getText().toString();
                } else {
                    str = " ";
                }

                if (str.equals(" ")) {

                    if (increment == highestCharcter + answerLength) {
                        // Prunes the bank against answerWords. A tile whose letter still occurs in
                        // the unused part consumes one occurrence; any other tile is blanked and
                        // hidden. Example: for answer CAT with bank tiles C, X, A, T, T, the tiles
                        // C, A and the first T consume their letters, while X and the second T are
                        // hidden.
                        str = answerWords;

                        for (int i = 0; i < highestCharcter; i++) {

                            strSearch = textView[i].getText().toString().charAt(0);

                            int pos = str.indexOf(strSearch);

                            if (pos >= 0) {

                                str = str.substring(0, pos) + str.substring(pos + 1);


                            } else {

                                textView[i].setText(" ");
                                textView[i].setVisibility(View.INVISIBLE);

                            }


                        }

                        // Clicks come back only when the whole chain has finished, since each step
                        // depends on fromI and toJ staying untouched.
                        ClickListenerOn();
                    }
                    // Empty slots are skipped; only the sentinel step leads into the pruning.
                    continue;
                } else {
                    // A filled slot flies its letter back to the bank tile recorded in mapIndex.
                    // The flight's own end event resumes this loop, hence the break right after
                    // starting it.
                    int index = mapIndex.get(increment);

                    textView[increment].setText(" ");
                    textView[increment].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);

                    textView[increment].getLocationOnScreen(coordinatesFrom);
                    textView[index].getLocationOnScreen(coordinatesTo);

                    fromI = increment;
                    toJ = index;
                    text = str;
                    virtualTextView.setText("" + str);
                    virtualTextView.setVisibility(View.VISIBLE);
                    animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintRevealWord, 200);
                    virtualTextView.startAnimation(animation);
                    break;
                }

            }


        }
    };


    /**
     * First phase of the skip hint. Like the reveal chain, it returns every placed letter to its
     * bank tile one at a time, but once all slots are empty it starts placing the answer in order
     * through animHintSkipLevel.
     */
    AnimationListener animHintSkipLevelPreviousPosition = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {


            textView[toJ].setVisibility(View.VISIBLE);
            textView[toJ].setText(text);
            virtualTextView.setVisibility(View.INVISIBLE);

            for (increment = fromI; increment <= highestCharcter + answerLength; increment++)


            {
                if (increment < highestCharcter + answerLength) {
                    str = textView[increment].getText().toString();
                } else {
                    str = " ";
                }

                if (str.equals(" ")) {

                    if (increment == highestCharcter + answerLength) {
                        // All slots are empty now. For the first answer position whose letter is
                        // found among visible bank tiles, the first such tile flies to slot
                        // highestCharcter + numberPosition, and animHintSkipLevel continues from
                        // the next position. The typing sound plays once for each position
                        // checked.
                        boolean flagBreak = false;

                        for (int numberPosition = 0; numberPosition < nameWithoutUnderScore.length(); numberPosition++) {
                            startSound("sound/s_type_char.mp3");
                            strSearch = nameWithoutUnderScore.charAt(numberPosition);
                            for (int i = 0; i < highestCharcter; i++) {
                                str = textView[i].getText().toString();
                                if (!str.equals(" ")) {

                                    if (str.equals(Character.toString(strSearch))) {


                                        textView[i].setText(" ");
                                        textView[i].setVisibility(View.INVISIBLE);

                                        textView[i].getLocationOnScreen(coordinatesFrom);
                                        textView[highestCharcter + numberPosition].getLocationOnScreen(coordinatesTo);

                                        fromI = i;
                                        toJ = highestCharcter + numberPosition;
                                        text = str;
                                        virtualTextView.setText("" + str);
                                        virtualTextView.setVisibility(View.VISIBLE);
                                        animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintSkipLevel, 200);
                                        virtualTextView.startAnimation(animation);
                                        flagBreak = true;
                                        break;

                                    }

                                }


                            }

                            // Exits the outer loop once a flight has started, because only one
                            // animation may run at a time.
                            if (flagBreak) {
                                break;
                            }


                        }


                    }
                    continue;
                } else {
                    int index = mapIndex.get(increment);

                    textView[increment].setText(" ");
                    textView[increment].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);

                    textView[increment].getLocationOnScreen(coordinatesFrom);
                    textView[index].getLocationOnScreen(coordinatesTo);

                    fromI = increment;
                    toJ = index;
                    text = str;
                    virtualTextView.setText("" + str);
                    virtualTextView.setVisibility(View.VISIBLE);
                    animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintSkipLevelPreviousPosition, 200);
                    virtualTextView.startAnimation(animation);
                    break;
                }

            }


        }
    };


    /**
     * Second phase of the skip hint. Each end event fixes one letter in its slot, checks for
     * completion, and then searches the bank for the next answer position's letter.
     */
    AnimationListener animHintSkipLevel = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {


            virtualTextView.setVisibility(View.INVISIBLE);

            textView[toJ].setText(text);

            // The slot turns to the correct colour and loses its click listener, so the placed
            // letter cannot be tapped back.
            textView[toJ].setBackgroundResource(R.drawable.tv_rounded_corners);
            GradientDrawable drawable = (GradientDrawable) textView[toJ].getBackground();
            drawable.setColor(rightBackground);
            textView[toJ].setOnClickListener(null);


            // counterDicission was reset to 0 when the skip started, so it counts only letters
            // placed by this phase.
            counterDicission++;

            // The last slot is filled. The skip counts toward the interstitial cadence and wins
            // after one second without passing through dicision.
            if (counterDicission == answerLength) {

                numberOfLevelCrossAdShow++;
                if (numberOfLevelCrossAdShow % 5 == 0) {
                    //Full screen ad
                    Utility.setInterstitialAd(mContext, 1000);
                    Utility.displayInterstitial(1000);
                }

                startSound("sound/s_win.mp3");

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        winGame();


                    }
                }, 1000);//1000 = 1 second


            }

            boolean flagBreak = false;

            // Resumes with the position after the slot just filled: numberPosition = toJ + 1 -
            // highestCharcter. Example: highestCharcter 16 and toJ 18 give position 3. After the
            // last slot this starts at answerLength, so the loop does not run.
            for (int numberPosition = toJ + 1 - highestCharcter; numberPosition < nameWithoutUnderScore.length(); numberPosition++) {
                startSound("sound/s_type_char.mp3");
                strSearch = nameWithoutUnderScore.charAt(numberPosition);
                for (int i = 0; i < highestCharcter; i++) {
                    str = textView[i].getText().toString();
                    if (!str.equals(" ")) {

                        if (str.equals(Character.toString(strSearch))) {


                            textView[i].setText(" ");
                            textView[i].setVisibility(View.INVISIBLE);

                            textView[i].getLocationOnScreen(coordinatesFrom);
                            textView[highestCharcter + numberPosition].getLocationOnScreen(coordinatesTo);

                            fromI = i;
                            toJ = highestCharcter + numberPosition;
                            text = str;
                            virtualTextView.setText("" + str);
                            virtualTextView.setVisibility(View.VISIBLE);
                            animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintSkipLevel, 200);
                            virtualTextView.startAnimation(animation);
                            flagBreak = true;
                            break;

                        }

                    }


                }

                if (flagBreak) {
                    break;
                }


            }


        }
    };


    /**
     * Ends a drop-letter hint flight by placing the letter as a correct, locked slot and checking
     * the answer if that filled the row.
     */
    AnimationListener animHintDropLetter = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            textView[toJ].setText(text);

            textView[toJ].setBackgroundResource(R.drawable.tv_rounded_corners);
            GradientDrawable drawable = (GradientDrawable) textView[toJ].getBackground();
            drawable.setColor(rightBackground);

            virtualTextView.setVisibility(View.INVISIBLE);
            // Records where the letter came from and adds the source to the locked list, so
            // tapping this slot later does nothing.
            mapIndex.put(toJ, fromI);
            arraylistHintEditTextView.add(fromI);
            ClickListenerOn();
            counterDicission++;
            startSound("sound/s_type_char.mp3");
            // Filling the final slot through a hint also runs the answer check, the same as a
            // manual move.
            if (counterDicission == answerLength) {
                dicision(toJ);


            }

        }
    };


    /**
     * Ends the return of the last-placed letter after a wrong answer, which puts the whole row
     * back to a playable state.
     */
    AnimationListener animLastDecission = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // Every slot goes from the wrong colour back to the neutral tile colour.
            for (int i = highestCharcter; i < highestCharcter + answerLength; i++) {
                GradientDrawable drawable = (GradientDrawable) textView[i].getBackground();
                drawable.setColor(colorBackground);

            }

            // One slot is now empty, so the filled count drops by one.
            counterDicission--;

            textView[toJ].setVisibility(View.VISIBLE);
            textView[toJ].setText(text);
            virtualTextView.setVisibility(View.INVISIBLE);
            // Unlike the other moves, the slot kept its letter during this flight, so it is
            // cleared only now.
            textView[fromI].setText(" ");
            textView[fromI].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);
            ClickListenerOn();
        }
    };

    /**
     * Ends an undo tap: the letter is back on its bank tile and one slot fewer is filled.
     */
    AnimationListener animTopToBottom = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            ClickListenerOn();


            counterDicission--;

            textView[toJ].setText(text);
            // The bank tile was hidden when it was moved up; making it visible again lets it be
            // tapped anew.
            textView[toJ].setVisibility(View.VISIBLE);

            startSound("sound/s_type_undo.mp3");
            virtualTextView.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Ends a move from the bank into the first empty slot.
     */
    AnimationListener animBottomToTop = new AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {


            textView[toJ].setText(text);
            textView[fromI].setText(" ");
            // Remembers the source tile so that an undo tap or a reveal can send the letter back.
            mapIndex.put(toJ, fromI);

            virtualTextView.setVisibility(View.INVISIBLE);
            textView[fromI].setVisibility(View.INVISIBLE);
            textView[toJ].setBackgroundResource(R.drawable.tv_rounded_corners);
            GradientDrawable drawable = (GradientDrawable) textView[toJ].getBackground();
            // Manual placements get the neutral colour; only hints and a correct answer use the
            // correct colour.
            drawable.setColor(colorBackground);

            ClickListenerOn();
            counterDicission++;

            startSound("sound/s_type_char.mp3");
            // When the last slot is filled, dicision compares the row with the answer; toJ is that
            // last slot.
            if (counterDicission == answerLength) {
                dicision(toJ);


            }


        }
    };

    /**
     * A field rather than a loop variable because the reveal and skip chains resume their scan
     * from inside animation callbacks and the onClick branches test its final value.
     */
    int increment = 0;
    /**
     * Source and destination indices of the current flight. They are read by the end listener, so
     * at most one flight can run at a time, which ClickListenerOff enforces.
     */
    int fromI, toJ;
    Handler handler = new Handler();
    /**
     * Number of filled answer slots; reaching answerLength triggers the answer check.
     */
    int counterDicission = 0;
    /**
     * Bank size and also the index of the first answer slot; updateView sets it to 16 or 24.
     */
    int highestCharcter = 24;
    /**
     * Counted up in updateView to the number of "_" tokens in the level entry, clue included, so
     * the answer has editPanelNumberOfRow - 1 word rows.
     */
    int editPanelNumberOfRow = 0;
    int editTextsize = 25;
    int textSize = 25;
    int margin = 5;
    /**
     * colorBackground is the neutral tile colour, rightBackground marks correct or hint letters,
     * and wrongBackground marks a wrong full answer.
     */
    int colorBackground = Color.parseColor("#fff830");
    int coloText = Color.BLACK;
    int rightBackground = Color.parseColor("#6ee860");
    int editColoText = Color.BLACK;
    int wrongBackground = Color.parseColor("#ff9155");


    /**
     * Bank rows: 2 for a 16-tile bank, 3 for 24.
     */
    int numberOfRow;
    int count;

    /**
     * On each connectivity change, shows or hides the banner and re-centres the slot and bank
     * panels in the height left between the top bars and the banner.
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {

            // The network state comes from the broadcast's EXTRA_NETWORK_INFO extra.
            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);


            if (currentNetworkInfo.isConnected()) {

                Utility.setAdmob(mContext);
                admov_view.setVisibility(View.VISIBLE);


                // Posting waits for a layout pass, so getHeight returns the banner's measured
                // height rather than 0.
                admov_view.post(new Runnable() {
                    @Override
                    public void run() {
                        admobHeight = admov_view.getHeight();

                        // Centres the two panels as one block. Example: displayHeight 1920,
                        // barHeight 900 and admobHeight 150 put the centre at 435. With two word
                        // rows of 100 px slots, margin 5 and gap 50, the slot block is 270. Two
                        // bank rows of 100 px are 220, so the block is 490 and its top offset is
                        // 435 - 245 = 190.
                        float particularHeightTopPadding = ((displayHeight - barHeight - admobHeight) / 2);

                        float particularHeightBottomPadding = (editPanelNumberOfRow - 1) * (editWidthTextView + margin * 2) + gap;
                        float particularDbHeight = numberOfRow * (widthTextView + margin * 2);

                        float blockTopOffset = particularHeightTopPadding - (particularHeightBottomPadding + particularDbHeight) / 2;


                        // The slot panel starts at the block top, and the bank panel sits below it
                        // after the gap and the word rows.
                        llTextEdit.setY(barHeight + blockTopOffset);
                        llTextPanel.setY(barHeight + blockTopOffset + gap + ((editPanelNumberOfRow - 1) * (editWidthTextView + margin * 2)));
                    }
                });

                // On connect, an interstitial is shown when the attempt counter is a multiple of
                // 5, including its starting value 0.
                if (numberOfLevelCrossAdShow % 5 == 0) {
                    //Full screen ad
                    Utility.setInterstitialAd(mContext, 1000);
                    Utility.displayInterstitial(1000);
                }


            } else {
                // Offline, the banner collapses and the same centring runs with a banner height of
                // 0.
                admov_view.setVisibility(View.GONE);
                admov_view.post(new Runnable() {
                    @Override
                    public void run() {
                        admobHeight = 0;

                        float particularHeightTopPadding = ((displayHeight - barHeight - admobHeight) / 2);

                        float particularHeightBottomPadding = (editPanelNumberOfRow - 1) * (editWidthTextView + margin * 2) + gap;
                        float particularDbHeight = numberOfRow * (widthTextView + margin * 2);

                        float blockTopOffset = particularHeightTopPadding - (particularHeightBottomPadding + particularDbHeight) / 2;


                        llTextEdit.setY(barHeight + blockTopOffset);
                        llTextPanel.setY(barHeight + blockTopOffset + gap + ((editPanelNumberOfRow - 1) * (editWidthTextView + margin * 2)));
                    }
                });

            }

        }
    };

    /**
     * Set to 1 by the first startSound call; both of its branches play the sound the same way.
     */
    int soundFirstTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Caches a rewarded video for the "Main Menu" location, the same location onClick checks
        // and shows.
        Chartboost.cacheRewardedVideo("Main Menu");

        mContext = this;

        admov_view = findViewById(R.id.admov_view);

        appId = mContext.getResources().getString(R.string.appId);
        appSignature = mContext.getResources().getString(R.string.appSignature);
        Chartboost.startWithAppId(this, appId, appSignature);
        Chartboost.onCreate(this);
        Chartboost.setDelegate(chartboostDelegate);
        // Registered here and unregistered in onDestroy; its callback reads the panel sizes and
        // rows that updateView and the posted builders set.
        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


        // Runs last because it reads mContext and builds the level.
        initGui();

    }

    /**
     * Picks text sizes and margins for the device, reads hint prices and the coin balance, binds
     * the header views, builds the level and then attaches the button listeners.
     */
    private void initGui() {

        Utility.initializeFont(mContext);

        Display display = getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();

        // Tablets get larger tile text; the margin is 5 either way.
        if (Utility.isTablet(mContext)) {
            textSize = 30;
            editTextsize = 30;
            margin = 5;

        } else {
            textSize = 20;
            editTextsize = 20;
            margin = 5;

        }


        // Displays narrower than 500 px override the tablet choice with smaller text and a margin
        // of 2.
        if (displayWidth < 500) {
            margin = 2;
            textSize = 15;
            editTextsize = 15;
        }

        coinHintDrop = Integer.parseInt(mContext.getResources().getString(R.string.coinHintDrop));
        coinHintRevealWord = Integer.parseInt(mContext.getResources().getString(R.string.coinHintRevealWord));
        coinHintSkipLevel = Integer.parseInt(mContext.getResources().getString(R.string.coinHintSkipLevel));

        displayHeight = display.getHeight();
        rlTopBar = findViewById(R.id.rlTopBar);
        rlLeft = findViewById(R.id.rlLeft);
        rlName = findViewById(R.id.rlName);
        rlMain = findViewById(R.id.rlMain);
        rlCoin = findViewById(R.id.rlCoin);
        imvBack = findViewById(R.id.imvBack);

        // The balance is kept in StartActivity's static field and refreshed from the TotalCoin
        // preference.
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");

        tvCoinHintDrop = findViewById(R.id.tvCoinHintDrop);
        tvCoinHintDrop.setText(" " + coinHintDrop);
        tvCoinHintDrop.setTextColor(Color.parseColor("#ffffff"));
        tvCoinHintDrop.setTypeface(Utility.fonts[0]);

        tvCoinHintRevealWord = findViewById(R.id.tvCoinHintRevealWord);
        tvCoinHintRevealWord.setText(" " + coinHintRevealWord);
        tvCoinHintRevealWord.setTextColor(Color.parseColor("#ffffff"));
        tvCoinHintRevealWord.setTypeface(Utility.fonts[0]);

        tvCoinHintSkipLevel = findViewById(R.id.tvCoinHintSkipLevel);
        tvCoinHintSkipLevel.setText(" " + coinHintSkipLevel);
        tvCoinHintSkipLevel.setTextColor(Color.parseColor("#ffffff"));
        tvCoinHintSkipLevel.setTypeface(Utility.fonts[0]);

        tvCoin = findViewById(R.id.tvCoin);
        tvCoin.setText(StartActivity.totalCoin + " ");
        tvCoin.setTextColor(Color.parseColor("#ffffff"));
        tvCoin.setTypeface(Utility.fonts[0]);

        tvName = findViewById(R.id.tvName);
        tvName.setText("");
        tvName.setTextColor(Color.parseColor("#ffffff"));
        tvName.setTypeface(Utility.fonts[0]);

        tvCategoryName = findViewById(R.id.tvCategoryName);
        tvCategoryName.setText("");
        tvCategoryName.setTextColor(Color.parseColor("#ffffff"));
        tvCategoryName.setTypeface(Utility.fonts[0]);

        imvFacebookShare = findViewById(R.id.imvFacebookShare);
        imvTwitterShare = findViewById(R.id.imvTwitterShare);
        imvEmail = findViewById(R.id.imvEmail);
        imvHintDropLetter = findViewById(R.id.imvHintDropLetter);
        imvHintRevealWord = findViewById(R.id.imvHintRevealWord);
        imvHintSkipLevel = findViewById(R.id.imvHintSkipLevel);
        imvWatchVedio = findViewById(R.id.imvWatchVedio);


        // The level is built before the listeners are attached. The tile views themselves are
        // created in posted runnables and so exist only after layout.
        updateView();

        rlCoin.setOnClickListener((OnClickListener) mContext);
        imvWatchVedio.setOnClickListener((OnClickListener) mContext);
        imvBack.setOnClickListener((OnClickListener) mContext);
        imvFacebookShare.setOnClickListener((OnClickListener) mContext);
        imvEmail.setOnClickListener((OnClickListener) mContext);
        imvHintDropLetter.setOnClickListener((OnClickListener) mContext);
        imvHintRevealWord.setOnClickListener((OnClickListener) mContext);
        imvTwitterShare.setOnClickListener((OnClickListener) mContext);
        imvHintSkipLevel.setOnClickListener((OnClickListener) mContext);


    }

    /**
     * Detaches every button and tile while a flight runs, so a second tap cannot start another
     * animation that would overwrite fromI, toJ and text.
     */
    public void ClickListenerOff() {

        rlCoin.setOnClickListener(null);
        imvWatchVedio.setOnClickListener(null);
        imvBack.setOnClickListener(null);
        imvFacebookShare.setOnClickListener(null);
        imvEmail.setOnClickListener(null);
        imvHintDropLetter.setOnClickListener(null);
        imvHintRevealWord.setOnClickListener(null);
        imvTwitterShare.setOnClickListener(null);
        imvHintSkipLevel.setOnClickListener(null);


        for (int i = 0; i < highestCharcter + answerLength; i++) {
            textView[i].setOnClickListener(null);
        }

    }

    /**
     * Reattaches the activity as listener to every button and every bank and slot tile.
     */
    public void ClickListenerOn() {

        rlCoin.setOnClickListener((OnClickListener) mContext);
        imvWatchVedio.setOnClickListener((OnClickListener) mContext);
        imvBack.setOnClickListener((OnClickListener) mContext);
        imvFacebookShare.setOnClickListener((OnClickListener) mContext);
        imvEmail.setOnClickListener((OnClickListener) mContext);
        imvHintDropLetter.setOnClickListener((OnClickListener) mContext);
        imvHintRevealWord.setOnClickListener((OnClickListener) mContext);
        imvTwitterShare.setOnClickListener((OnClickListener) mContext);
        imvHintSkipLevel.setOnClickListener((OnClickListener) mContext);

        for (int i = 0; i < highestCharcter + answerLength; i++) {
            textView[i].setOnClickListener((OnClickListener) mContext);
        }
    }


    /**
     * Loads the current level: chooses the category's arrays, parses the entry into answer and
     * clue, shuffles the bank, measures the header and posts the tile builders.
     */
    private void updateView() {


        animations = new Animations();

        // Clears move history and hint locks so a reused instance starts with no recorded origins.
        mapIndex.clear();
        arraylistHintEditTextView.clear();

        imvInventiorImage = findViewById(R.id.imvInventiorImage);
        llTextEdit = findViewById(R.id.llTextEdit);


        llTextPanel = findViewById(R.id.llTextPanel);


        llTextEditLabelThree = findViewById(R.id.llTextEditLabelThree);
        llTextEditLabelTwo = findViewById(R.id.llTextEditLabelTwo);
        llTextEditLabelOne = findViewById(R.id.llTextEditLabelOne);


        llTextOne = findViewById(R.id.llTextOne);
        llTextTwo = findViewById(R.id.llTextTwo);
        llTextThree = findViewById(R.id.llTextThree);


        // categoryPosition values outside 0 to 4 leave levelImages and levelEntries unset.
        if (CategoryListActivity.categoryPosition == 0) {

            levelImages = mContext.getResources().obtainTypedArray(R.array.categoryOneImage);
            levelEntries = getResources().getStringArray(R.array.CategoryOne);
            label = SharedPreference.getIntValue(mContext, "CategoryLabelOne");

        } else if (CategoryListActivity.categoryPosition == 1) {

            levelImages = mContext.getResources().obtainTypedArray(R.array.categoryTwoImage);
            levelEntries = getResources().getStringArray(R.array.CategoryTwo);
            label = SharedPreference.getIntValue(mContext, "CategoryLabelTwo");

        } else if (CategoryListActivity.categoryPosition == 2) {

            levelImages = mContext.getResources().obtainTypedArray(R.array.categoryThreeImage);
            levelEntries = getResources().getStringArray(R.array.CategoryThree);
            label = SharedPreference.getIntValue(mContext, "CategoryLabelThree");

        } else if (CategoryListActivity.categoryPosition == 3) {

            levelImages = mContext.getResources().obtainTypedArray(R.array.categoryFourImage);
            levelEntries = getResources().getStringArray(R.array.CategoryFour);
            label = SharedPreference.getIntValue(mContext, "CategoryLabelFour");

        } else if (CategoryListActivity.categoryPosition == 4) {

            levelImages = mContext.getResources().obtainTypedArray(R.array.categoryFiveImage);
            levelEntries = getResources().getStringArray(R.array.CategoryFive);
            label = SharedPreference.getIntValue(mContext, "CategoryLabelFive");

        }


        // Shows progress as current level over level count, e.g. 3/40.
        tvName.setText(label + "/" + levelImages.length());
        // An entry has words joined by "_", with the clue as the last token. For example, with
        // "BIG_BEN_LONDON" the clue is LONDON, answerWords is BIG_BEN, the answer is BIGBEN of
        // length 6, and editPanelNumberOfRow ends at 3.
        String fullName = levelEntries[label - 1].toUpperCase();
        StringTokenizer tokens = new StringTokenizer(fullName, "_");
        // Each token goes into splited at index editPanelNumberOfRow, which doubles as the token
        // count.
        String[] splited = new String[tokens.countTokens()];
        while (tokens.hasMoreTokens()) {
            splited[editPanelNumberOfRow] = tokens.nextToken();
            editPanelNumberOfRow++;

        }
        // The clue is the last token and is shown in tvCategoryName.
        clue = splited[editPanelNumberOfRow - 1];
        count = 0;
        // Room for the largest bank of 24 tiles plus up to 24 answer slots.
        textView = new TextView[48];
        tvCategoryName.setText("" + clue);
        imvInventiorImage.setImageResource(levelImages.getResourceId(label - 1, 0));
        answerWords = fullName.replace("_" + clue, "");

        nameWithoutUnderScore = answerWords.replace("_", "");
        answerLength = nameWithoutUnderScore.length();

        // Answers of up to 12 letters get a 16-tile bank in 2 rows, longer ones a 24-tile bank in
        // 3 rows. Example: BIGBEN (6 letters) gets 10 random fillers; a 14-letter answer also gets
        // 10.
        if (answerLength <= 12) {
            highestCharcter = 16;
            strName = shuffleCharsOfString_16(nameWithoutUnderScore);
            numberOfRow = 2;
        } else {
            numberOfRow = 3;
            highestCharcter = 24;
            strName = shuffleCharsOfString_24(nameWithoutUnderScore);
        }

        // These three runnables go into the queue in order. The first assigns barHeight and the
        // next two add to it, so it must run first. The panel builders posted later through
        // admov_view read the finished sum.
        rlTopBar.post(new Runnable() {
            @Override
            public void run() {
                barHeight = rlTopBar.getHeight();
            }
        });


        rlName.post(new Runnable() {public void run() {barHeight += rlName.getHeight();}});

        imvInventiorImage.post(new Runnable() {public void run() {barHeight += imvInventiorImage.getHeight();}});

        // Both builders post to admov_view's queue; the bank is queued first so that count runs on
        // into the answer slots.
        initTextPanel(strName, answerWords);

        initEditPanel(answerWords);


    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imvBack:
                // Calls Activity's back handling directly, bypassing this class's override that
                // first lets Chartboost consume the press.
                super.onBackPressed();
                break;


            case R.id.rlCoin:
                Intent sIntent = new Intent(mContext, ShopActivity.class);
                startActivity(sIntent);

                break;


            case R.id.imvWatchVedio:
                vedioButtonClick = true;

                // With a connection, the cached video is shown, or caching is requested when none
                // is ready. Without one, an alert is shown.
                if (ConnectionDetector.isInternetAvailable(mContext)) {


                    if (Chartboost.hasRewardedVideo("Main Menu")) {
                        Chartboost.showRewardedVideo("Main Menu");
                    } else {
                        Chartboost.cacheRewardedVideo("Main Menu");
                    }


                } else {
                    showVedioLoadAlert(mContext, mContext.getResources().getString(R.string.messageVedioInternetConnection), mContext.getResources().getString(R.string.headerVedio));
                }
                break;

            case R.id.imvFacebookShare:
                // The current level image is decoded for sharing; 1, 2 and 3 pick which group of
                // apps shareImage offers.
                Bitmap emojiBitmapFacebook = BitmapFactory.decodeResource(getResources(), levelImages.getResourceId(label - 1, 0));
                shareImage(emojiBitmapFacebook, 1);
                break;


            case R.id.imvTwitterShare:
                Bitmap emojiBitmapTwitter = BitmapFactory.decodeResource(getResources(), levelImages.getResourceId(label - 1, 0));
                shareImage(emojiBitmapTwitter, 2);
                break;

            case R.id.imvEmail:
                Bitmap emojiBitmapEmail = BitmapFactory.decodeResource(getResources(), levelImages.getResourceId(label - 1, 0));
                shareImage(emojiBitmapEmail, 3);
                break;


            case R.id.imvHintDropLetter:

                // The balance is re-read from preferences before each purchase so that coins
                // written by the video delegate are included.
                StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
                if (StartActivity.totalCoin >= coinHintDrop) {
                    // Collects the indices of empty answer slots as candidates for the dropped
                    // letter.
                    arraylistRandomNumber.clear();
                    for (int i = highestCharcter; i < highestCharcter + answerLength; i++) {

                        str = textView[i].getText().toString();
                        if (str.equals(" ")) {
                            arraylistRandomNumber.add(i);
                        }
                    }

                    int numberPosition;
                    int number;
                    Random r = new Random();
                    // Picks a random empty slot; number is its position in the answer. Example:
                    // highestCharcter 16 and slot 19 give number 3, so the letter needed is
                    // nameWithoutUnderScore.charAt(3).
                    if (arraylistRandomNumber.size() > 0) {
                        int Result = r.nextInt(arraylistRandomNumber.size() + 0) + 0;
                        numberPosition = arraylistRandomNumber.get(Result);
                        number = arraylistRandomNumber.get(Result) - highestCharcter;


                    } else {
                        // With no empty slot, any slot index in the answer row is chosen.
                        int Result = r.nextInt(answerLength + highestCharcter - highestCharcter) + highestCharcter;
                        numberPosition = Result;
                        number = Result - highestCharcter;


                    }


                    // Looks for a visible bank tile with the needed letter. Coins are charged only
                    // when one is found, so when none is found nothing is charged and nothing
                    // moves.
                    strSearch = nameWithoutUnderScore.charAt(number);
                    for (int i = 0; i < highestCharcter; i++) {
                        str = textView[i].getText().toString();
                        if (!str.equals(" ")) {
                            if (str.equals(Character.toString(strSearch))) {
                                StartActivity.totalCoin -= coinHintDrop;
                                tvCoin.setText(StartActivity.totalCoin + " ");
                                SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);

                                // The numberOfHint statistic is counted only while the trophy11
                                // flag is unset.
                                if (!SharedPreference.getBooleanValue(mContext, "trophy11")) {
                                    hint = SharedPreference.getIntValue(mContext, "numberOfHint");
                                    hint++;

                                    SharedPreference.setIntValue(mContext, "numberOfHint", hint);
                                }


                                checkHintOrNot = false;
                                at_a_time_answer_the_question_without_hint = 0;


                                textView[i].setText(" ");
                                textView[i].setVisibility(View.INVISIBLE);
                                textView[i].getLocationOnScreen(coordinatesFrom);
                                textView[numberPosition].getLocationOnScreen(coordinatesTo);

                                fromI = i;
                                toJ = numberPosition;
                                text = str;
                                virtualTextView.setText("" + str);
                                virtualTextView.setVisibility(View.VISIBLE);
                                ClickListenerOff();
                                animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintDropLetter, 200);
                                virtualTextView.startAnimation(animation);
                                break;
                            }
                        }

                    }


                } else {
                    showUserAlert(mContext, mContext.getResources().getString(R.string.messageEnoughCoin), mContext.getResources().getString(R.string.headerEnoughCoin));
                }

                break;

            case R.id.imvHintRevealWord:

                StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
                // Needs enough coins and an unused reveal. With enough coins but the reveal
                // already used, the tap does nothing and no alert is shown.
                if ((StartActivity.totalCoin >= coinHintRevealWord) && (onlyOneTimeHintReveal == true)) {

                    onlyOneTimeHintReveal = false;
                    ClickListenerOff();
                    // Clears the hint locks, since every placed letter, locked or not, is about to
                    // be sent back.
                    arraylistHintEditTextView.clear();


                    if (!SharedPreference.getBooleanValue(mContext, "trophy11")) {
                        hint = SharedPreference.getIntValue(mContext, "numberOfHint");
                        hint++;

                        SharedPreference.setIntValue(mContext, "numberOfHint", hint);
                    }


                    checkHintOrNot = false;
                    at_a_time_answer_the_question_without_hint = 0;


                    StartActivity.totalCoin -= coinHintRevealWord;
                    tvCoin.setText(StartActivity.totalCoin + " ");
                    SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);
                    // All slots will be emptied, so the filled count starts from 0.
                    counterDicission = 0;
                    // Starts the chain with the first filled slot; animHintRevealWord resumes the
                    // scan after each flight.
                    for (increment = highestCharcter; increment < highestCharcter + answerLength; increment++) {
                        str = textView[increment].getText().toString();
                        if (str.equals(" ")) {
                            continue;
                        } else {
                            int index = mapIndex.get(increment);

                            textView[increment].setText(" ");
                            textView[increment].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);

                            textView[increment].getLocationOnScreen(coordinatesFrom);
                            textView[index].getLocationOnScreen(coordinatesTo);

                            fromI = increment;
                            toJ = index;
                            text = str;
                            virtualTextView.setText("" + str);
                            virtualTextView.setVisibility(View.VISIBLE);
                            animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintRevealWord, 200);
                            virtualTextView.startAnimation(animation);
                            break;


                        }

                    }

                    // Reached only when no slot held a letter, so no flight started; the bank is
                    // pruned straight away.
                    if (increment == highestCharcter + answerLength) {
                        str = answerWords;

                        for (int k = 0; k < highestCharcter; k++) {

                            strSearch = textView[k].getText().toString().charAt(0);

                            int pos = str.indexOf(strSearch);

                            if (pos >= 0) {

                                str = str.substring(0, pos) + str.substring(pos + 1);


                            } else {

                                textView[k].setText(" ");
                                textView[k].setVisibility(View.INVISIBLE);

                            }


                        }
                        ClickListenerOn();
                    }


                } else if (StartActivity.totalCoin < coinHintRevealWord) {
                    showUserAlert(mContext, mContext.getResources().getString(R.string.messageEnoughCoin), mContext.getResources().getString(R.string.headerEnoughCoin));
                }

                break;

            case R.id.imvHintSkipLevel:


                StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
                // Skip level: charges coins, returns every placed letter, then fills the whole
                // answer in order through the two skip listeners.
                if (StartActivity.totalCoin >= coinHintSkipLevel) {
                    ClickListenerOff();


                    if (!SharedPreference.getBooleanValue(mContext, "trophy11")) {
                        hint = SharedPreference.getIntValue(mContext, "numberOfHint");
                        hint++;

                        SharedPreference.setIntValue(mContext, "numberOfHint", hint);
                    }


                    checkHintOrNot = false;
                    at_a_time_answer_the_question_without_hint = 0;


                    StartActivity.totalCoin -= coinHintSkipLevel;
                    tvCoin.setText(StartActivity.totalCoin + " ");
                    SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);
                    counterDicission = 0;
                    for (increment = highestCharcter; increment < highestCharcter + answerLength; increment++) {
                        str = textView[increment].getText().toString();
                        if (str.equals(" ")) {
                            continue;
                        } else {
                            int index = mapIndex.get(increment);

                            textView[increment].setText(" ");
                            textView[increment].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);

                            textView[increment].getLocationOnScreen(coordinatesFrom);
                            textView[index].getLocationOnScreen(coordinatesTo);

                            fromI = increment;
                            toJ = index;
                            text = str;
                            virtualTextView.setText("" + str);
                            virtualTextView.setVisibility(View.VISIBLE);
                            // The first return flight uses the skip listener, which after the last
                            // return switches to placing answer letters.
                            animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintSkipLevelPreviousPosition, 200);
                            virtualTextView.startAnimation(animation);
                            break;


                        }

                    }

                    // Nothing was placed, so the answer placement starts at once from position 0.
                    if (increment == highestCharcter + answerLength) {


                        boolean flagBreak = false;

                        for (int numberPosition = 0; numberPosition < nameWithoutUnderScore.length(); numberPosition++) {
                            startSound("sound/s_type_char.mp3");
                            strSearch = nameWithoutUnderScore.charAt(numberPosition);
                            for (int i = 0; i < highestCharcter; i++) {
                                str = textView[i].getText().toString();
                                if (!str.equals(" ")) {

                                    if (str.equals(Character.toString(strSearch))) {


                                        textView[i].setText(" ");
                                        textView[i].setVisibility(View.INVISIBLE);

                                        textView[i].getLocationOnScreen(coordinatesFrom);
                                        textView[highestCharcter + numberPosition].getLocationOnScreen(coordinatesTo);

                                        fromI = i;
                                        toJ = highestCharcter + numberPosition;
                                        text = str;
                                        virtualTextView.setText("" + str);
                                        virtualTextView.setVisibility(View.VISIBLE);
                                        animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animHintSkipLevel, 200);
                                        virtualTextView.startAnimation(animation);
                                        flagBreak = true;
                                        break;

                                    }

                                }


                            }

                            if (flagBreak) {
                                break;
                            }


                        }


                    }
                } else {
                    showUserAlert(mContext, mContext.getResources().getString(R.string.messageEnoughCoin), mContext.getResources().getString(R.string.headerEnoughCoin));
                }
                break;


            default:
                // Tile views carry their textView index as a string tag set when they were
                // created.
                int i = Integer.parseInt(view.getTag().toString());

                str = textView[i].getText().toString();
                textView[i].getLocationOnScreen(coordinatesFrom);

                // A tapped bank tile flies to the leftmost empty slot. When every slot is full,
                // nothing happens.
                if (!str.equals(" ") && i < highestCharcter) {

                    for (int j = highestCharcter; j < highestCharcter + answerLength; j++) {
                        editStr = textView[j].getText().toString();
                        if (editStr.equals(" ")) {
                            textView[j].getLocationOnScreen(coordinatesTo);

                            fromI = i;
                            toJ = j;
                            text = str;
                            textView[i].setVisibility(View.INVISIBLE);
                            virtualTextView.setText("" + str);
                            virtualTextView.setVisibility(View.VISIBLE);
                            ClickListenerOff();
                            animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animBottomToTop, 200);
                            virtualTextView.startAnimation(animation);
                            break;

                        }

                    }
                } else if (!str.equals(" ") && i >= highestCharcter) {
                    // A tapped filled slot looks up its source tile. Letters placed by the
                    // drop-letter hint are locked and ignore the tap.
                    int index = mapIndex.get(i);
                    if (!arraylistHintEditTextView.contains(index)) {

                        // Taking a letter back ends the no-undo streak for this level.
                        checkUndoOrNot = false;
                        withoutUndoWin = 0;

                        textView[index].getLocationOnScreen(coordinatesTo);

                        fromI = i;
                        toJ = index;
                        text = str;
                        // The slot is cleared at once; the bank tile is refilled in
                        // animTopToBottom when the flight lands.
                        textView[i].setText(" ");
                        textView[i].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);
                        virtualTextView.setText("" + str);
                        virtualTextView.setVisibility(View.VISIBLE);
                        ClickListenerOff();
                        animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animTopToBottom, 200);
                        virtualTextView.startAnimation(animation);

                    }

                }
                break;


        }

    }


    /**
     * Writes the bitmap as a JPEG into a folder under external storage and registers it in the
     * MediaStore image table.
     */
    void saveMyImage(String appName, String imageName, Bitmap bitmap) {

        try {
            String path = Environment.getExternalStorageDirectory()
                    .toString();

            File dir = new File(path + "/" + appName);
            if (!dir.exists()) {
                // Creates the folder and any missing parents on first use.
                dir.mkdirs();
            }


            File file = new File(dir.getAbsolutePath() + "/" + imageName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();


            // The MediaStore row carries title, display name, type, size and the absolute file
            // path.
            ContentValues image = new ContentValues();
            image.put(Media.TITLE, appName);
            image.put(Media.DISPLAY_NAME, imageName);
            image.put(Media.DESCRIPTION, "App Image");
            image.put(Media.DATE_ADDED, System.currentTimeMillis());
            image.put(Media.MIME_TYPE, "image/jpg");
            image.put(Media.ORIENTATION, 0);
            File parent = file.getParentFile();
            String path1 = parent.toString().toLowerCase();
            String name = parent.getName().toLowerCase();
            // The bucket id is the hash of the lower-cased folder path, so all shared images group
            // under one bucket named after the folder.
            image.put(Media.BUCKET_ID, path1.hashCode());
            image.put(Media.BUCKET_DISPLAY_NAME, name);
            image.put(Media.SIZE, file.length());
            image.put(Media.DATA, file.getAbsolutePath());


            getContentResolver().insert(
                    Media.EXTERNAL_CONTENT_URI, image);

        } catch (Exception e) {
            // Any failure, including the file write, is printed and swallowed; the caller still
            // goes on to share its URI.
            e.printStackTrace();
        }

    }

    /**
     * Saves the image under a timestamped name, then offers a chooser limited to the installed
     * apps whose package matches the group chosen by position.
     */
    public void shareImage(Bitmap emoji, int position) {


        String pictureName;
        CharSequence dateTime;
        // The name uses a month-day-year hour-minute-second pattern, so two shares within the same
        // second get the same file name.
        dateTime = DateFormat
                .format("MM-dd-yy hh-mm-ss", new Date().getTime());
        pictureName = "Image_" + dateTime.toString() + ".jpg";
        saveMyImage(Utility.folderName, pictureName, emoji);

        // The shared URI is built from Utility.LoaclURL and the folder and file name used by
        // saveMyImage.
        Uri uri = Uri.parse(Utility.LoaclURL + Utility.folderName + "/"
                + pictureName);
        List<Intent> targetShareIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Asks the package manager for every activity that accepts ACTION_SEND with an image type.
        List<ResolveInfo> resInfos = getPackageManager()
                .queryIntentActivities(shareIntent, 0);
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resInfo : resInfos) {
                String packageName = resInfo.activityInfo.packageName;
                // Each position keeps only packages whose names contain the strings listed for it;
                // other values of position match nothing.
                if (position == 1) {
                    if (packageName.contains("com.facebook.katana") || packageName.contains(" com.facebook.katana.ProfileTabHostActivity")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName,
                                resInfo.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setPackage(packageName);
                        targetShareIntents.add(intent);
                    }


                } else if (position == 2) {
                    if (packageName.contains("com.twitter.android")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName,
                                resInfo.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setPackage(packageName);
                        targetShareIntents.add(intent);
                    }


                } else if (position == 3) {
                    if (packageName.contains("android.email")
                            || packageName.contains("android.gm")
                            || packageName.contains("android.yahoo")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName,
                                resInfo.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setPackage(packageName);
                        targetShareIntents.add(intent);
                    }


                }
            }
            // The first matching intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS. With no match, no chooser opens.
            if (!targetShareIntents.isEmpty()) {
                Intent chooserIntent = Intent.createChooser(
                        targetShareIntents.remove(0), " Share Image ");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetShareIntents.toArray(new Parcelable[]{}));
                startActivity(chooserIntent);
            }
        }
    }

    /**
     * Checks a full answer row. lastIndex is the slot filled last, which is the letter sent back
     * when the answer is wrong.
     */
    private void dicision(final int lastIndex) {

        String str = "";
        // Joins the slot texts in order; a blank slot adds " ", so any incomplete row fails the
        // comparison.
        for (int i = highestCharcter; i < highestCharcter + answerLength; i++) {

            str += textView[i].getText().toString();

        }

        if (nameWithoutUnderScore.equals(str)) {
            ClickListenerOff();

            // A correct answer counts as a level crossed for the every-fifth interstitial.
            numberOfLevelCrossAdShow++;
            if (numberOfLevelCrossAdShow % 5 == 0) {
                //Full screen ad
                Utility.setInterstitialAd(mContext, 1000);
                Utility.displayInterstitial(1000);
            }

            startSound("sound/s_win.mp3");
            // Marks every slot correct and detaches it, so no letter can be taken back during the
            // one-second delay before winGame.
            for (int i = highestCharcter; i < highestCharcter + answerLength; i++) {
                GradientDrawable drawable = (GradientDrawable) textView[i].getBackground();
                drawable.setColor(rightBackground);
                textView[i].setOnClickListener(null);
            }


            //handler for giving one sec delay after correct answer
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    winGame();


                }
            }, 1000);//1000 = 1 second


        } else {

            ClickListenerOff();

            startSound("sound/s_wrong.mp3");
            numberOfLevelCrossAdShow++;
            if (numberOfLevelCrossAdShow % 5 == 0) {
                //Full screen ad
                Utility.setInterstitialAd(mContext, 1000);
                Utility.displayInterstitial(1000);
            }


            // A wrong answer also ends the no-undo streak for this level.
            checkUndoOrNot = false;
            withoutUndoWin = 0;

            for (int i = highestCharcter; i < highestCharcter + answerLength; i++) {
                // Clearing the hint locks makes hint letters removable again after a wrong answer.
                arraylistHintEditTextView.clear();

                GradientDrawable drawable = (GradientDrawable) textView[i].getBackground();
                drawable.setColor(wrongBackground);
            }

            Handler handler = new Handler();
            // After one second, the last-placed letter flies back to its bank tile, and
            // animLastDecission restores the row's colours.
            handler.postDelayed(new Runnable() {
                public void run() {
                    int index = mapIndex.get(lastIndex);
                    String str = textView[lastIndex].getText().toString();
                    textView[lastIndex].getLocationOnScreen(coordinatesFrom);
                    textView[index].getLocationOnScreen(coordinatesTo);
                    animation = animations.fromAtoB(coordinatesFrom[0], coordinatesFrom[1], coordinatesTo[0], coordinatesTo[1], animLastDecission, 200);

                    fromI = lastIndex;
                    toJ = index;
                    text = str;
                    virtualTextView.setText("" + str);
                    virtualTextView.setVisibility(View.VISIBLE);
                    virtualTextView.startAnimation(animation);


                }
            }, 1000);//1000 = 1 second


        }
    }

    /**
     * Records the win in preferences and static streak counters, pays the win reward, then
     * replaces this screen with WinActivity.
     */
    public void winGame() {

        // The completeQuestion statistic is counted only while the trophy6 flag is unset.
        if (!SharedPreference.getBooleanValue(mContext, "trophy6")) {
            int completeAnswer = SharedPreference.getIntValue(mContext, "completeQuestion");
            completeAnswer++;
            SharedPreference.setIntValue(mContext, "completeQuestion", completeAnswer);
        }

        if (checkUndoOrNot) {
            withoutUndoWin++;
        }
        at_a_time_answer_the_question++;

        if (checkHintOrNot) {
            at_a_time_answer_the_question_without_hint++;
        }

        // Example: a coinForWin resource of 10 pays 20 when DoubleCoin or Combo is set.
        coinForWin = Integer.parseInt(mContext.getResources().getString(R.string.coinForWin));


        if (SharedPreference.getBooleanValue(mContext, "DoubleCoin") || SharedPreference.getBooleanValue(mContext, "Combo")) {
            coinForWin = coinForWin * 2;
        }
        // The stored balance is re-read before adding, so coins earned elsewhere during the level
        // are kept.
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
        StartActivity.totalCoin += coinForWin;


        SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);
        Intent mIntent = new Intent(this, WinActivity.class);
        startActivity(mIntent);
        // finish removes this level from the back stack, so back from WinActivity does not return
        // to a solved board.
        finish();
    }

    /**
     * Shows the not-enough-coins dialog from the dialog_user layout; it cannot be dismissed by
     * tapping outside. Get Coins opens ShopActivity and OK only closes it.
     */
    public void showUserAlert(Context context, String message, String header) {

        View view;
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        view = layoutInflaterAndroid.inflate(R.layout.dialog_user, null);

        AlertDialog.Builder alert_builder = new AlertDialog.Builder(context);
        alert_builder.setView(view);

        final AlertDialog alert = alert_builder.create();
        alert.setCancelable(false);


        TextView tvTitle;
        tvTitle = view.findViewById(R.id.idDialogHeader);

        tvTitle.setText("" + header);
        tvTitle.setTypeface(Utility.fonts[0]);
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        TextView tvMessage;
        tvMessage = view.findViewById(R.id.idAlertMessage);

        tvMessage.setText(message);
        tvMessage.setTypeface(Utility.fonts[0]);
        tvMessage.setTextColor(getResources().getColor(R.color.colorWhite));

        final TextView btnConfirm;
        final TextView btnDismiss;
        btnConfirm = view.findViewById(R.id.btnConfirm);
        btnDismiss = view.findViewById(R.id.btnDismiss);

        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText("Get Coins");
        btnDismiss.setText("OK");

        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();


                Intent mIntent = new Intent(mContext, ShopActivity.class);
                startActivity(mIntent);

            }
        });

        btnDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();


            }
        });

        alert.show();

    }


    /**
     * Builds the floating tile and the bank tiles once layout has run, sizing each tile to fit
     * both the screen width at eight per row and the height left for all rows.
     */
    private void initTextPanel(final String str, final String answerWords) {

        admov_view.post(new Runnable() {
            @Override
            public void run() {

                // gapCalculation must run first because the tile height formula subtracts the gap.
                gapCalculation(answerWords);

                // Height per row: the space below the bars and banner, minus the gap, divided by
                // bank rows plus word rows, minus two margins. Example: 1020 px free, gap 50, 2
                // bank rows and 2 word rows give 970 / 4 - 10 = 232.
                float particularHeight = ((displayHeight - barHeight - StartActivity.heightAdmob - gap) / (numberOfRow + (editPanelNumberOfRow - 1))) - margin * 2;

                // Width per tile at eight per row; e.g. 1080 px wide with margin 5 gives 125. The
                // smaller of the two becomes widthTextView.
                float particularWidth = (displayWidth / 8) - margin * 2;

                if (particularHeight > particularWidth) {
                    widthTextView = (int) particularWidth;
                } else {
                    widthTextView = (int) particularHeight;
                }

                // The floating tile copies the bank tile's size and style so the flight looks like
                // the tile itself moving.
                virtualTextView = new TextView(mContext);

                virtualTextView.setTextSize(textSize);
                virtualTextView.setTypeface(Utility.fonts[0]);
                virtualTextView.setTextColor(coloText);
                virtualTextView.setGravity(Gravity.CENTER);
                virtualTextView.setBackgroundResource(R.drawable.tv_rounded_corners);
                GradientDrawable drawableVirtual = (GradientDrawable) virtualTextView.getBackground();
                drawableVirtual.setColor(colorBackground);


                LinearLayout.LayoutParams llvirtualTextView = new LinearLayout.LayoutParams(widthTextView, widthTextView);
                llvirtualTextView.setMargins(margin, margin, margin, margin);
                llvirtualTextView.weight = 1;
                virtualTextView.setLayoutParams(llvirtualTextView);
                rlMain.addView(virtualTextView);
                virtualTextView.setVisibility(View.INVISIBLE);


                // Characters 0–7 go in the first row, 8–15 in the second and the rest in the
                // third. Each tile's tag is its array index for onClick.
                for (int j = 0; j < str.length(); j++) {

                    if (j < 8) {

                        textView[count] = new TextView(mContext);
                        textView[count].setTag("" + count);
                        textView[count].setText("" + str.charAt(j));
                        textView[count].setTextSize(textSize);
                        textView[count].setTypeface(Utility.fonts[0]);
                        textView[count].setTextColor(coloText);
                        textView[count].setGravity(Gravity.CENTER);
                        textView[count].setBackgroundResource(R.drawable.tv_rounded_corners);
                        GradientDrawable drawable = (GradientDrawable) textView[count].getBackground();
                        drawable.setColor(colorBackground);
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(widthTextView, widthTextView);
                        llp.setMargins(margin, margin, margin, margin);
                        llp.weight = 1;
                        textView[count].setLayoutParams(llp);
                        llTextOne.addView(textView[count]);
                        textView[count].setOnClickListener((OnClickListener) mContext);
                        count++;
                    } else if (j < 16) {

                        textView[count] = new TextView(mContext);
                        textView[count].setTag("" + count);
                        textView[count].setText("" + str.charAt(j));
                        textView[count].setTypeface(Utility.fonts[0]);
                        textView[count].setTextColor(coloText);
                        textView[count].setTextSize(textSize);
                        textView[count].setGravity(Gravity.CENTER);
                        textView[count].setBackgroundResource(R.drawable.tv_rounded_corners);
                        GradientDrawable drawable = (GradientDrawable) textView[count].getBackground();
                        drawable.setColor(colorBackground);
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(widthTextView, widthTextView);
                        llp.setMargins(margin, margin, margin, margin);
                        llp.weight = 1;
                        textView[count].setLayoutParams(llp);
                        llTextTwo.addView(textView[count]);
                        textView[count].setOnClickListener((OnClickListener) mContext);
                        count++;
                    } else {
                        textView[count] = new TextView(mContext);
                        textView[count].setTag("" + count);
                        textView[count].setText("" + str.charAt(j));
                        textView[count].setTypeface(Utility.fonts[0]);
                        textView[count].setTextSize(textSize);
                        textView[count].setTextColor(editColoText);
                        textView[count].setGravity(Gravity.CENTER);
                        textView[count].setBackgroundResource(R.drawable.tv_rounded_corners);
                        GradientDrawable drawable = (GradientDrawable) textView[count].getBackground();
                        drawable.setColor(colorBackground);
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(widthTextView, widthTextView);
                        llp.setMargins(margin, margin, margin, margin);
                        llp.weight = 1;
                        textView[count].setLayoutParams(llp);
                        llTextThree.addView(textView[count]);
                        textView[count].setOnClickListener((OnClickListener) mContext);
                        count++;
                    }


                }

            }
        });


    }

    /**
     * Computes the gap between the slot panel and the bank, and the slot size, from the longest
     * word.
     */
    private void gapCalculation(final String str) {

        StringTokenizer tokens = new StringTokenizer(str, "_");
        String tempSplitted[] = new String[tokens.countTokens()];
        int j = 0;
        while (tokens.hasMoreTokens()) {
            tempSplitted[j] = tokens.nextToken();
            j++;
        }

        // The width divisor is at least 8, so short words still get slots no wider than bank
        // tiles.
        int tempMaxValue = 8;
        for (int i = 0; i < j; i++) {

            length = tempSplitted[i].length();

            if (length > tempMaxValue) {
                tempMaxValue = length;
            }

        }
        int finalMaxValue = tempMaxValue;
        float gapheight = (displayHeight - barHeight - StartActivity.heightAdmob);
        float gapWidth = (displayWidth / finalMaxValue) - margin * 2;
        // Per-row height here divides by numberOfRow + editPanelNumberOfRow, which counts one row
        // more than there are word rows.
        gapheight = gapheight / (numberOfRow + editPanelNumberOfRow) - margin * 2;
        // The gap is the smaller of the width and height estimates minus four margins. Example:
        // estimates 125 and 200 with margin 5 give 105.
        if (gapheight > gapWidth) {
            gap = gapWidth - (margin * 4);
        } else {
            gap = gapheight - (margin * 4);
        }
        // Slot size takes the smaller of a height per row, after the gap, and the width per letter
        // of the longest word.
        float particularHeight = ((displayHeight - barHeight - StartActivity.heightAdmob - gap) / (numberOfRow + (editPanelNumberOfRow - 1))) - margin * 2;
        float particularWidth = (displayWidth / finalMaxValue) - margin * 2;
        if (particularHeight > particularWidth) {
            editWidthTextView = (int) particularWidth;
        } else {
            editWidthTextView = (int) particularHeight;
        }
    }

    /**
     * Creates one blank slot per answer letter, one row per word. The first word goes in
     * llTextEditLabelOne, the second in llTextEditLabelTwo, and every later word goes in
     * llTextEditLabelThree.
     */
    private void initEditPanel(final String str) {

        admov_view.post(new Runnable() {
            @Override
            public void run() {


                StringTokenizer tokens = new StringTokenizer(str, "_");
                String splitted[] = new String[tokens.countTokens()];
                int j = 0;
                while (tokens.hasMoreTokens()) {
                    splitted[j] = tokens.nextToken();
                    j++;
                }

                int tempMaxValue = 8;
                for (int i = 0; i < j; i++) {

                    length = splitted[i].length();

                    if (length > tempMaxValue) {
                        tempMaxValue = length;
                    }

                }


                // Saved because j is reused as the inner loop counter below.
                int editPanelLabel = j;
                for (int i = 0; i < editPanelLabel; i++) {
                    length = splitted[i].length();

                    if (i == 0) {
                        for (j = 0; j < length; j++) {
                            textView[count] = new TextView(mContext);
                            textView[count].setTag("" + count);
                            // A single space is the empty-slot marker that every move and check
                            // compares against.
                            textView[count].setText(" ");
                            textView[count].setTextSize(editTextsize);
                            textView[count].setTypeface(Utility.fonts[0]);
                            textView[count].setTextColor(editColoText);
                            textView[count].setGravity(Gravity.CENTER);
                            textView[count].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);

                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(editWidthTextView, editWidthTextView);
                            llp.setMargins(margin, margin, margin, margin);
                            llp.weight = 1;
                            textView[count].setLayoutParams(llp);
                            llTextEditLabelOne.addView(textView[count]);
                            textView[count].setOnClickListener((OnClickListener) mContext);
                            count++;
                        }
                    } else if (i == 1) {

                        for (j = 0; j < length; j++) {
                            textView[count] = new TextView(mContext);
                            textView[count].setTag("" + count);
                            textView[count].setTypeface(Utility.fonts[0]);
                            textView[count].setText(" ");
                            textView[count].setTextSize(editTextsize);
                            textView[count].setTextColor(editColoText);
                            textView[count].setGravity(Gravity.CENTER);
                            textView[count].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);

                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(editWidthTextView, editWidthTextView);
                            llp.setMargins(margin, margin, margin, margin);
                            llp.weight = 1;
                            textView[count].setLayoutParams(llp);
                            llTextEditLabelTwo.addView(textView[count]);
                            textView[count].setOnClickListener((OnClickListener) mContext);
                            count++;
                        }
                    } else {

                        for (j = 0; j < length; j++) {
                            textView[count] = new TextView(mContext);
                            textView[count].setTag("" + count);
                            textView[count].setText(" ");
                            textView[count].setTextSize(editTextsize);
                            textView[count].setTypeface(Utility.fonts[0]);
                            textView[count].setTextColor(editColoText);
                            textView[count].setGravity(Gravity.CENTER);
                            textView[count].setBackgroundResource(R.drawable.tv_rounded_corners_center_empty);

                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(editWidthTextView, editWidthTextView);
                            llp.setMargins(margin, margin, margin, margin);
                            llp.weight = 1;
                            textView[count].setLayoutParams(llp);
                            llTextEditLabelThree.addView(textView[count]);
                            textView[count].setOnClickListener((OnClickListener) mContext);
                            count++;
                        }
                    }

                }

            }
        });


    }

    /**
     * Pads the answer with random capitals up to 24 characters, then shuffles everything so the
     * answer letters are mixed in with the fillers.
     */
    public String shuffleCharsOfString_24(String originalString) {

        String atozString = generateRandomChars("ABCDEFGHIJKLMNOPQRSTUVWXYZ", 24 - originalString.length());
        String requiredString = originalString + atozString;
        return shuffleString(requiredString);

    }


    /**
     * Same as the 24 version but pads to 16, for answers of up to 12 letters.
     */
    public String shuffleCharsOfString_16(String originalString) {

        String atozString = generateRandomChars("ABCDEFGHIJKLMNOPQRSTUVWXYZ", 16 - originalString.length());
        String requiredString = originalString + atozString;
        return shuffleString(requiredString);

    }


    /**
     * Splits the string into one-character strings, shuffles the list and joins it back together.
     */
    public static String shuffleString(String string) {
        List<String> letters = Arrays.asList(string.split(""));
        Collections.shuffle(letters);
        String shuffled = "";
        for (String letter : letters) {
            shuffled += letter;
        }
        return shuffled;
    }


    @SuppressWarnings("Duplicates")
    public static String generateRandomChars(String candidateChars, int length) {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            sb.append(candidateChars.charAt(random.nextInt(candidateChars
                    .length())));
        }

        return sb.toString();
    }


    /**
     * Each call creates its own player, so sounds can overlap. Each player is released when its
     * sound completes.
     */
    @SuppressWarnings("NullableProblems")
    private void startSound(String str) {
        // The flag only records that a sound was played once; both branches open, play and release
        // the asset in the same way.
        if (soundFirstTime == 0) {


            try {
                // openFd throws an IOException for a missing asset, which is printed, and that
                // sound is skipped.
                AssetFileDescriptor descriptor = getAssets().openFd(str);
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                // The descriptor can be closed once setDataSource has returned; the player keeps
                // its own reference.
                descriptor.close();
                // prepare is synchronous, so a short sound effect is loaded on the UI thread
                // before start.
                player.prepare();
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }


            soundFirstTime = 1;

        } else {

            try {
                AssetFileDescriptor descriptor = getAssets().openFd(str);
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                player.prepare();
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Static alert for video problems. It reuses dialog_user but hides the confirm button, and OK
     * clears vedioButtonClick so later load failures stay silent.
     */
    public static void showVedioLoadAlert(Context context, String message, String header) {

        View view;
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        view = layoutInflaterAndroid.inflate(R.layout.dialog_user, null);


        AlertDialog.Builder alert_builder = new AlertDialog.Builder(context);
        alert_builder.setView(view);

        final AlertDialog alert = alert_builder.create();
        alert.setCancelable(false);


        TextView tvTitle;
        tvTitle = view.findViewById(R.id.idDialogHeader);
        tvTitle.setText("" + header);
        tvTitle.setTypeface(Utility.fonts[0]);
        tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));


        TextView tvMessage;
        tvMessage = view.findViewById(R.id.idAlertMessage);
        tvMessage.setText(message);
        tvMessage.setTypeface(Utility.fonts[0]);
        tvMessage.setTextColor(context.getResources().getColor(R.color.colorWhite));



        final TextView btnConfirm;
        final TextView btnDismiss;
        btnConfirm = view.findViewById(R.id.btnConfirm);
        btnDismiss = view.findViewById(R.id.btnDismiss);

        btnDismiss.setText("OK");
        btnConfirm.setVisibility(View.INVISIBLE);

        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();


            }
        });

        btnDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vedioButtonClick = false;
                alert.cancel();

            }
        });

        alert.show();


    }


    /**
     * Factory for the tile flights used by every move.
     */
    public class Animations {

        /**
         * TranslateAnimation takes its values as pixel offsets from the floating tile's laid-out
         * position. No fill-after is set, so the tile snaps back when it ends, and the listener
         * hides it and commits the move.
         */
        public Animation fromAtoB(float xFrom, float yFrom, float xTo, float yTo, AnimationListener object, int duration) {

            Animation fromAtoB = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
            fromAtoB.setDuration(duration);
            if (object != null) {
                fromAtoB.setAnimationListener(object);
            }
            return fromAtoB;
        }

    }

    /**
     * Handles rewarded-video events: a completed video adds its reward to the stored balance, and
     * a load failure raises an alert only after a button tap.
     */
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {


        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            // Re-reads the stored balance, adds the reward, saves it and refreshes the coin label.
            StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
            StartActivity.totalCoin += reward;
            SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);
            tvCoin.setText(StartActivity.totalCoin + " ");
        }

        @Override
        public void didClickRewardedVideo(String location) {
            super.didClickRewardedVideo(location);
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            super.didDismissRewardedVideo(location);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            // An alert is shown only when the player pressed the video button, not for background
            // cache attempts.
            if (vedioButtonClick) {
                showVedioLoadAlert(mContext, mContext.getResources().getString(R.string.messageFailToLoadRewardedVideo), mContext.getResources().getString(R.string.headerVedio));
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
        }
    };


    /**
     * Each lifecycle callback is forwarded to Chartboost after the framework call, as its SDK
     * requires.
     */
    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters the connectivity receiver registered in onCreate before the activity is torn
        // down.
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    @Override
    public void onBackPressed() {


        // If an interstitial is on screen, close it.
        if (Chartboost.onBackPressed())
            return;
        else
            super.onBackPressed();
    }

}
