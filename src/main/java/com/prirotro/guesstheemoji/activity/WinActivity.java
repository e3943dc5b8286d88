/*
 * Shows the result screen after a puzzle is solved: it displays the solved image and answer, moves
 * the player's stored position forward in the active category, checks achievement counters and
 * thresholds, adds coins for newly earned trophies and lists them in a full-screen dialog. initGui
 * does all of this from onCreate. It reads static counters in MainActivity, the category index in
 * CategoryListActivity and values kept through SharedPreference, and writes some of them back: it
 * resets counters, sets trophy flags and adds to TotalCoin. Each reward's text, coin amount and
 * bitmap sit in paired fields that showDialog reads later, so initGui must fill them before
 * showDialog runs. A connectivity receiver, registered in onCreate and removed in onDestroy, shows
 * the ad view only while a network is connected.
 */
package com.prirotro.guesstheemoji.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

/**
 * Activity shown after a correct answer. Every reward field below starts as null or 0 for each new
 * instance, so the dialog lists only what initGui grants during this visit.
 */
public class WinActivity extends AppCompatActivity {

    //Declare UI Component
    TextView tvAmazing, tvText, tvAnswer, tvTab , tvCoin;
    /**
     * Shows the puzzle just solved. The image is picked from the category's array at index label -
     * 1, before label moves forward.
     */
    ImageView imvImage;
    /**
     * Trophy images decoded in initGui, one per reward slot. Each pairs with the String of the
     * same stem (its caption) and the int ending in Value (its coins). showDialog shows a slot's
     * row only when that int is above zero.
     */
    Bitmap btmCompleteAnser, btmHintString1, btmHintString5, btmHintString10, btmHintString25, btmHintString50, btmUndoCondition, btmAnswerSimultaneously ,btmWithoutHIntAnswerSimultaneously;

    //Declare Global Variable
    Context mContext;
    /**
     * Answer images of the active category. One of the five category branches obtains it, it is
     * recycled right after that branch, and it must not be read after that.
     */
    TypedArray answerImages;
    /**
     * One-based position of the player in the active category, loaded from and saved back to that
     * category's preference key. Label 1 maps to index 0 of answerImages, label 20 to index 19.
     */
    int label;
    /**
     * Reward captions read from string resources. Each stays null unless its trophy is granted
     * during this visit, and only captions with a positive amount are ever shown.
     */
    String completeAnser, hintString1, hintString5, hintString10, hintString25, hintString50, undoCondition, AnswerSimultaneously, withoutHIntAnswerSimultaneously;
    /**
     * Set to true just before leaving for the category list through the completion alert. It is
     * public and static so other screens can read it, and this class never sets it back to false.
     */
    public static boolean WinfinishActivity = false;
    /**
     * True when this solve pushed label past the last image of the category. It decides whether
     * the completion alert appears, either at once or after the achievement dialog is closed, and
     * the alert's YES button clears it.
     */
    boolean labelComplete = false;
    /**
     * Coin amounts of the trophies granted in this visit, parsed from string resources. A value of
     * 0 means the slot earned nothing, so its dialog row stays hidden and it adds nothing to the
     * sum.
     */
    int completeAnserValue = 0, hintStringValue1 = 0, hintStringValue5 = 0, hintStringValue10 = 0, hintStringValue25 = 0, hintStringValue50 = 0, undoConditionValue = 0, AnswerSimultaneouslyValue = 0,withoutHIntAnswerSimultaneouslyValue = 0;

    /**
     * Sum of every reward amount granted in this visit. Zero means no achievement dialog and no
     * change to the stored coin total.
     */
    int inTotalCoin;

    //Ad Id Declaration
    View admov_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win);

        // Holds this activity; it serves throughout for resources, preferences, the font setup and
        // dialog construction.
        mContext = this;

        //ADMOB BANNER ADD
        admov_view = findViewById(R.id.admov_view);
        // Registered here and removed in onDestroy so the pair stays balanced over the activity's
        // life. The ad view only changes when a connectivity broadcast reaches the receiver.
        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // initGui does the scoring and storage work in one synchronous pass during creation. The
        // dialog and the completion alert both start from the state it leaves behind.
        initGui();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy to match the registration in onCreate; a receiver
        // left registered would keep a reference to this finished activity.
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    /**
     * Listens for network changes. On a connected network it asks Utility to set up the banner and
     * shows admov_view; otherwise it hides the view.
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The network state comes from the broadcast's extra, so it describes the network the
            // event is about.
            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (currentNetworkInfo.isConnected()) {
                // Runs on every broadcast that reports a connection, not only the first, so the
                // banner setup may repeat during one visit.
                Utility.setAdmob(mContext);
                // The view is made visible only after setAdmob has run for this connection.
                admov_view.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden ad takes no room in the layout.
                admov_view.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Builds the screen and does all the bookkeeping. It shows the answer, picks the category
     * branch, updates the streak and undo trophies, moves the stored label forward, checks the
     * completion and hint trophies, then adds coins and opens the dialog or the completion alert.
     * The order matters: the trophy checks read the category's Completed flag before the label
     * step can set it, and the coin sum is taken only after every check has filled its Value
     * field.
     */
    private void initGui() {

        // Fonts must be loaded before any setTypeface call below reads Utility.fonts[0].
        Utility.initializeFont(mContext);
        tvAmazing = findViewById(R.id.tvAmazing);
        tvAmazing.setTypeface(Utility.fonts[0]);
        tvText = findViewById(R.id.tvText);
        tvText.setTypeface(Utility.fonts[0]);
        tvTab = findViewById(R.id.tvTab);
        tvTab.setTypeface(Utility.fonts[0]);

        tvAnswer = findViewById(R.id.tvAnswer);
        // Shows the answer text that MainActivity keeps in a static field for the puzzle just
        // solved.
        tvAnswer.setText(MainActivity.nameWithoutUnderScore);
        tvAnswer.setTypeface(Utility.fonts[0]);

        tvCoin = findViewById(R.id.tvCoin);
        tvCoin.setTypeface(Utility.fonts[0]);
        // Shows the amount held in MainActivity.coinForWin. This screen only displays it and never
        // adds it to TotalCoin itself.
        tvCoin.setText("+ " +MainActivity.coinForWin+"");

        imvImage = findViewById(R.id.imvImage);

        // Five branches, for category positions 0 to 4. Each pairs its own image array with its
        // own label key (CategoryLabelOne to Five) and Completed flag. The trophy keys and the
        // MainActivity counters are shared by every branch.
        if (CategoryListActivity.categoryPosition == 0) {

            //Load Drawable
            answerImages = mContext.getResources().obtainTypedArray(R.array.answerOneImage);

            //Get Category Label One
            label = SharedPreference.getIntValue(mContext, "CategoryLabelOne");

            //Set Image To Image View
            imvImage.setImageResource(answerImages.getResourceId(label - 1, 0));

            //AnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelOneCompleted") == false) {
                // Answer streak: at exactly 10 the counter goes back to 0 and trophy15 is granted.
                // Example: counter 10 is reset to 0 and the trophy15 caption and coins are stored;
                // the test below then sees 0, so trophy14 is not also granted in the same pass.
                if (MainActivity.at_a_time_answer_the_question == 10) {
                    MainActivity.at_a_time_answer_the_question = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy15", true);
                    AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy15);
                    // Integer.parseInt needs the tvCoin15 resource to hold a plain integer; any
                    // other text throws NumberFormatException and ends initGui.
                    AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin15));
                    // The drawable is decoded now and kept in a field until showDialog puts it
                    // into an ImageView.
                    btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_15);
                }
                // At exactly 5, trophy14 fills the AnswerSimultaneously slot without resetting the
                // counter. The stored trophy14 flag is not read first, so the reward is granted
                // whenever this screen sees the counter at 5.
                if (MainActivity.at_a_time_answer_the_question <= 5) {
                    if (MainActivity.at_a_time_answer_the_question == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy14", true);
                        AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy14);
                        AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin14));
                        btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_14);
                    }
                }
            }//End AnswerSimultaneously
            //withoutHIntAnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question_without_hint <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelOneCompleted") == false) {
                // Same pattern for the no-hint streak counter: 10 resets it and grants trophy17, 5
                // grants trophy16 and leaves the counter as it is.
                if (MainActivity.at_a_time_answer_the_question_without_hint == 10) {
                    MainActivity.at_a_time_answer_the_question_without_hint = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy17", true);
                    withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy17);
                    withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin17));
                    btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_17);
                }
                // The reset at 10 runs first, so a counter of 10 never also earns trophy16 in this
                // pass.
                if (MainActivity.at_a_time_answer_the_question_without_hint <= 5) {
                    if (MainActivity.at_a_time_answer_the_question_without_hint == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy16", true);
                        withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy16);
                        withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin16));
                        btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_16);
                    }
                }
            }//End withoutHIntAnswerSimultaneously

            //Undo Condition
            if (MainActivity.withoutUndoWin <= 3 && SharedPreference.getBooleanValue(mContext, "CategoryLabelOneCompleted") == false) {
                // Undo counter: at 3 it goes back to 0 and trophy13 is granted. The trophy13 flag
                // is not consulted, so every cycle of three can pay again.
                if (MainActivity.withoutUndoWin == 3) {
                    MainActivity.withoutUndoWin = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy13", true);
                    undoCondition = mContext.getResources().getString(R.string.tvTrophy13);
                    undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin13));
                    btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_13);
                }
                // trophy12 is granted only once, because its flag is read first; at a count of 1
                // it fills the same undoCondition slot. After the reset above the counter is 0
                // here, so trophy13 and trophy12 never both fill the slot in one pass.
                if (MainActivity.withoutUndoWin <= 1 && SharedPreference.getBooleanValue(mContext, "trophy12") == false) {
                    if (MainActivity.withoutUndoWin == 1) {
                        SharedPreference.setBooleanValue(mContext, "trophy12", true);
                        undoCondition = mContext.getResources().getString(R.string.tvTrophy12);
                        undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin12));
                        btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_12);
                    }
                }
            }//End Undo Condition

            //Increament Label
            label++;
            // Example with a 20-image array: label 20 becomes 21, which exceeds 20, so it is put
            // back to 20 and the category is marked complete. The stored label therefore never
            // passes the last image, and later visits still index a valid entry.
            if (label > answerImages.length()) {
                --label;
                // The Completed flag is written after this category's trophy checks have already
                // read it, so the final puzzle still counts toward the streak and undo trophies.
                SharedPreference.setBooleanValue(mContext, "CategoryLabelOneCompleted", true);
                labelComplete = true;
            }//End label complete

            //Set label value in sharedpreference
            SharedPreference.setIntValue(mContext, "CategoryLabelOne", label);

        } else if (CategoryListActivity.categoryPosition == 1) {

            //Load Drawable
            answerImages = mContext.getResources().obtainTypedArray(R.array.answerTwoImage);

            //Get Category Label Two
            label = SharedPreference.getIntValue(mContext, "CategoryLabelTwo");

            //Set Image To Image View
            imvImage.setImageResource(answerImages.getResourceId(label - 1, 0));

            //AnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelTwoCompleted") == false) {
                // Category 1 repeats the category 0 logic, gated by CategoryLabelTwoCompleted. The
                // counter it tests and resets is the same MainActivity field every branch uses.
                if (MainActivity.at_a_time_answer_the_question == 10) {
                    MainActivity.at_a_time_answer_the_question = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy15", true);
                    AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy15);
                    AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin15));
                    btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_15);
                }
                if (MainActivity.at_a_time_answer_the_question <= 5) {
                    if (MainActivity.at_a_time_answer_the_question == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy14", true);
                        AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy14);
                        AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin14));
                        btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_14);
                    }
                }
            }//End AnswerSimultaneously
            //withoutHIntAnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question_without_hint <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelTwoCompleted") == false) {
                // A reset at 10 in this branch changes the no-hint count seen by all categories,
                // since the field is shared and static.
                if (MainActivity.at_a_time_answer_the_question_without_hint == 10) {
                    MainActivity.at_a_time_answer_the_question_without_hint = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy17", true);
                    withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy17);
                    withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin17));
                    btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_17);
                }
                if (MainActivity.at_a_time_answer_the_question_without_hint <= 5) {
                    if (MainActivity.at_a_time_answer_the_question_without_hint == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy16", true);
                        withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy16);
                        withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin16));
                        btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_16);
                    }
                }
            }//End withoutHIntAnswerSimultaneously

            //Undo Condition
            if (MainActivity.withoutUndoWin <= 3 && SharedPreference.getBooleanValue(mContext, "CategoryLabelTwoCompleted") == false) {
                // The trophy12 and trophy13 keys carry no category name, so earning trophy12 in
                // any category keeps it from being granted here.
                if (MainActivity.withoutUndoWin == 3) {
                    MainActivity.withoutUndoWin = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy13", true);
                    undoCondition = mContext.getResources().getString(R.string.tvTrophy13);
                    undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin13));
                    btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_13);
                }
                if (MainActivity.withoutUndoWin <= 1 && SharedPreference.getBooleanValue(mContext, "trophy12") == false) {
                    if (MainActivity.withoutUndoWin == 1) {
                        SharedPreference.setBooleanValue(mContext, "trophy12", true);
                        undoCondition = mContext.getResources().getString(R.string.tvTrophy12);
                        undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin12));
                        btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_12);
                    }
                }
            }//End Undo Condition

            //Increament Label
            label++;
            // At the end of the answerTwoImage array, label stays on the last entry and
            // CategoryLabelTwoCompleted is set. That also turns off this branch's trophy checks on
            // later visits.
            if (label > answerImages.length()) {
                --label;
                SharedPreference.setBooleanValue(mContext, "CategoryLabelTwoCompleted", true);
                // labelComplete lives only for this visit, while the Completed preference is what
                // persists between visits.
                labelComplete = true;
            }

            //Set label value in sharedpreference
            SharedPreference.setIntValue(mContext, "CategoryLabelTwo", label);

        } else if (CategoryListActivity.categoryPosition == 2) {

            //Load Drawable
            answerImages = mContext.getResources().obtainTypedArray(R.array.answerThreeImage);

            //Get Category Label Tree
            label = SharedPreference.getIntValue(mContext, "CategoryLabelThree");

            //Set Image To Image View
            imvImage.setImageResource(answerImages.getResourceId(label - 1, 0));

            //AnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelThreeCompleted") == false) {
                // Example: a counter of 7 passes the <= 10 gate but equals neither 10 nor 5, so
                // nothing is granted and the counter is left unchanged.
                if (MainActivity.at_a_time_answer_the_question == 10) {
                    MainActivity.at_a_time_answer_the_question = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy15", true);
                    AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy15);
                    AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin15));
                    btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_15);
                }
                if (MainActivity.at_a_time_answer_the_question <= 5) {
                    if (MainActivity.at_a_time_answer_the_question == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy14", true);
                        AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy14);
                        AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin14));
                        btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_14);
                    }
                }
            }//End AnswerSimultaneously
            //withoutHIntAnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question_without_hint <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelThreeCompleted") == false) {
                // A count above 10 skips this whole block, because only the <= 10 gate lets the
                // checks run.
                if (MainActivity.at_a_time_answer_the_question_without_hint == 10) {
                    MainActivity.at_a_time_answer_the_question_without_hint = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy17", true);
                    withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy17);
                    withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin17));
                    btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_17);
                }
                if (MainActivity.at_a_time_answer_the_question_without_hint <= 5) {
                    if (MainActivity.at_a_time_answer_the_question_without_hint == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy16", true);
                        withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy16);
                        withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin16));
                        btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_16);
                    }
                }
            }//End withoutHIntAnswerSimultaneously

            //Undo Condition
            if (MainActivity.withoutUndoWin <= 3 && SharedPreference.getBooleanValue(mContext, "CategoryLabelThreeCompleted") == false) {
                // Example: withoutUndoWin 2 passes the <= 3 gate, fails == 3 and fails <= 1, so no
                // undo trophy is granted.
                if (MainActivity.withoutUndoWin == 3) {
                    MainActivity.withoutUndoWin = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy13", true);
                    undoCondition = mContext.getResources().getString(R.string.tvTrophy13);
                    undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin13));
                    btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_13);
                }
                if (MainActivity.withoutUndoWin <= 1 && SharedPreference.getBooleanValue(mContext, "trophy12") == false) {
                    if (MainActivity.withoutUndoWin == 1) {
                        SharedPreference.setBooleanValue(mContext, "trophy12", true);
                        undoCondition = mContext.getResources().getString(R.string.tvTrophy12);
                        undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin12));
                        btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_12);
                    }
                }
            }//End Undo Condition

            //Increament Label
            label++;
            // After CategoryLabelThreeCompleted is set, later wins in this category keep showing
            // the last image, because label cannot grow past the array length.
            if (label > answerImages.length()) {
                --label;
                SharedPreference.setBooleanValue(mContext, "CategoryLabelThreeCompleted", true);
                labelComplete = true;
            }

            //Set label value in sharedpreference
            SharedPreference.setIntValue(mContext, "CategoryLabelThree", label);

        } else if (CategoryListActivity.categoryPosition == 3) {

            //Load Drawable
            answerImages = mContext.getResources().obtainTypedArray(R.array.answerFourImage);

            //Get Category Label Four
            label = SharedPreference.getIntValue(mContext, "CategoryLabelFour");

            //Set Image To Image View
            imvImage.setImageResource(answerImages.getResourceId(label - 1, 0));

            //AnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelFourCompleted") == false) {
                // trophy15 writes into the same AnswerSimultaneously fields as trophy14, so at
                // most one streak reward shows per visit.
                if (MainActivity.at_a_time_answer_the_question == 10) {
                    MainActivity.at_a_time_answer_the_question = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy15", true);
                    AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy15);
                    AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin15));
                    btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_15);
                }
                if (MainActivity.at_a_time_answer_the_question <= 5) {
                    if (MainActivity.at_a_time_answer_the_question == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy14", true);
                        AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy14);
                        AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin14));
                        btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_14);
                    }
                }
            }//End AnswerSimultaneously
            //withoutHIntAnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question_without_hint <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelFourCompleted") == false) {
                // A count of 5 grants trophy16 here but stays at 5; only the count of 10 is reset
                // by this screen.
                if (MainActivity.at_a_time_answer_the_question_without_hint == 10) {
                    MainActivity.at_a_time_answer_the_question_without_hint = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy17", true);
                    withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy17);
                    withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin17));
                    btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_17);
                }
                if (MainActivity.at_a_time_answer_the_question_without_hint <= 5) {
                    if (MainActivity.at_a_time_answer_the_question_without_hint == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy16", true);
                        withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy16);
                        withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin16));
                        btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_16);
                    }
                }
            }//End withoutHIntAnswerSimultaneously

            //Undo Condition
            if (MainActivity.withoutUndoWin <= 3 && SharedPreference.getBooleanValue(mContext, "CategoryLabelFourCompleted") == false) {
                // The reset at 3 sits inside the completed-category gate, so in a finished
                // category this counter is neither checked nor reset here.
                if (MainActivity.withoutUndoWin == 3) {
                    MainActivity.withoutUndoWin = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy13", true);
                    undoCondition = mContext.getResources().getString(R.string.tvTrophy13);
                    undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin13));
                    btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_13);
                }
                if (MainActivity.withoutUndoWin <= 1 && SharedPreference.getBooleanValue(mContext, "trophy12") == false) {
                    if (MainActivity.withoutUndoWin == 1) {
                        SharedPreference.setBooleanValue(mContext, "trophy12", true);
                        undoCondition = mContext.getResources().getString(R.string.tvTrophy12);
                        undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin12));
                        btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_12);
                    }
                }
            }//End Undo Condition

            //Increament Label
            label++;
            // length() counts the entries of answerFourImage. Label may equal it, which is the
            // last image, but is never stored above it.
            if (label > answerImages.length()) {
                --label;
                SharedPreference.setBooleanValue(mContext, "CategoryLabelFourCompleted", true);
                labelComplete = true;
            }

            //Set label value in sharedpreference
            SharedPreference.setIntValue(mContext, "CategoryLabelFour", label);

        } else if (CategoryListActivity.categoryPosition == 4) {

            //Load Drawable
            answerImages = mContext.getResources().obtainTypedArray(R.array.answerFiveImage);

            //Get Category Label Five
            label = SharedPreference.getIntValue(mContext, "CategoryLabelFive");

            //Set Image To Image View
            imvImage.setImageResource(answerImages.getResourceId(label - 1, 0));

            //AnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelFiveCompleted") == false) {
                // Category 4 reads answerFiveImage and the Five keys. Like the others, it shows
                // the solved image before label moves forward.
                if (MainActivity.at_a_time_answer_the_question == 10) {
                    MainActivity.at_a_time_answer_the_question = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy15", true);
                    AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy15);
                    AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin15));
                    btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_15);
                }
                if (MainActivity.at_a_time_answer_the_question <= 5) {
                    if (MainActivity.at_a_time_answer_the_question == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy14", true);
                        AnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy14);
                        AnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin14));
                        btmAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_14);
                    }
                }
            }//End AnswerSimultaneously
            //withoutHIntAnswerSimultaneously
            if (MainActivity.at_a_time_answer_the_question_without_hint <= 10 && SharedPreference.getBooleanValue(mContext, "CategoryLabelFiveCompleted") == false) {
                // Streak rewards depend on exact counter values, so a count read here as 6 or 9
                // earns nothing.
                if (MainActivity.at_a_time_answer_the_question_without_hint == 10) {
                    MainActivity.at_a_time_answer_the_question_without_hint = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy17", true);
                    withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy17);
                    withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin17));
                    btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_17);
                }
                if (MainActivity.at_a_time_answer_the_question_without_hint <= 5) {
                    if (MainActivity.at_a_time_answer_the_question_without_hint == 5) {
                        SharedPreference.setBooleanValue(mContext, "trophy16", true);
                        withoutHIntAnswerSimultaneously = mContext.getResources().getString(R.string.tvTrophy16);
                        withoutHIntAnswerSimultaneouslyValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin16));
                        btmWithoutHIntAnswerSimultaneously = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_16);
                    }
                }
            }//End withoutHIntAnswerSimultaneously

            //Undo Condition
            if (MainActivity.withoutUndoWin <= 3 && SharedPreference.getBooleanValue(mContext, "CategoryLabelFiveCompleted") == false) {
                // Undo example: withoutUndoWin 1 with trophy12 unset grants trophy12; with
                // trophy12 already stored, nothing is granted.
                if (MainActivity.withoutUndoWin == 3) {
                    MainActivity.withoutUndoWin = 0;
                    SharedPreference.setBooleanValue(mContext, "trophy13", true);
                    undoCondition = mContext.getResources().getString(R.string.tvTrophy13);
                    undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin13));
                    btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_13);
                }
                if (MainActivity.withoutUndoWin <= 1 && SharedPreference.getBooleanValue(mContext, "trophy12") == false) {
                    if (MainActivity.withoutUndoWin == 1) {
                        SharedPreference.setBooleanValue(mContext, "trophy12", true);
                        undoCondition = mContext.getResources().getString(R.string.tvTrophy12);
                        undoConditionValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin12));
                        btmUndoCondition = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_12);
                    }
                }
            }//End Undo Condition

            //Increament Label
            label++;
            // The label written below is either the next puzzle or, when the category is complete,
            // the last one; in that case labelComplete brings up the completion alert after the
            // rewards.
            if (label > answerImages.length()) {
                --label;
                SharedPreference.setBooleanValue(mContext, "CategoryLabelFiveCompleted", true);
                labelComplete = true;
            }

            //Set label value in sharedpreference
            SharedPreference.setIntValue(mContext, "CategoryLabelFive", label);
        }
        // Returns the TypedArray's resources. It must come after every getResourceId and length()
        // call in the branch above.
        answerImages.recycle();

        //Complete Question
        int completeAnswer = SharedPreference.getIntValue(mContext, "completeQuestion");

        // Nested thresholds run from 70 down to 1. A level is entered only if the count is at most
        // its threshold and its flag is unset, and a trophy is granted only on an exact match.
        // Example: a count of 25 with no flags set enters the 70, 50 and 25 levels, matches 25 and
        // grants trophy4, then stops because 25 > 10. Once trophy6 is stored, none of the inner
        // checks run.
        if (completeAnswer <= 70 && SharedPreference.getBooleanValue(mContext, "trophy6") == false) {
            // Every level writes the same completeAnser slot. Only one threshold can equal the
            // count, so at most one completion trophy is shown per visit.
            if (completeAnswer == 70) {
                SharedPreference.setBooleanValue(mContext, "trophy6", true);
                completeAnser = mContext.getResources().getString(R.string.tvTrophy6);
                completeAnserValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin6));
                btmCompleteAnser = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_6);
            }
            if (completeAnswer <= 50 && SharedPreference.getBooleanValue(mContext, "trophy5") == false) {
                if (completeAnswer == 50) {
                    SharedPreference.setBooleanValue(mContext, "trophy5", true);
                    completeAnser = mContext.getResources().getString(R.string.tvTrophy5);
                    completeAnserValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin5));
                    btmCompleteAnser = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_5);
                }
                if (completeAnswer <= 25 && SharedPreference.getBooleanValue(mContext, "trophy4") == false) {
                    if (completeAnswer == 25) {
                        SharedPreference.setBooleanValue(mContext, "trophy4", true);
                        completeAnser = mContext.getResources().getString(R.string.tvTrophy4);
                        completeAnserValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin4));
                        btmCompleteAnser = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_4);
                    }
                    if (completeAnswer <= 10 && SharedPreference.getBooleanValue(mContext, "trophy3") == false) {
                        if (completeAnswer == 10) {
                            SharedPreference.setBooleanValue(mContext, "trophy3", true);
                            completeAnser = mContext.getResources().getString(R.string.tvTrophy3);
                            completeAnserValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin3));
                            btmCompleteAnser = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_3);
                        }
                        // Example: a count of 5 with trophy6 to trophy3 unset walks through every
                        // outer level, grants trophy2 at the match, then stops at the <= 1 test.
                        if (completeAnswer <= 5 && SharedPreference.getBooleanValue(mContext, "trophy2") == false) {
                            if (completeAnswer == 5) {
                                SharedPreference.setBooleanValue(mContext, "trophy2", true);
                                completeAnser = mContext.getResources().getString(R.string.tvTrophy2);
                                completeAnserValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin2));
                                btmCompleteAnser = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_2);
                            }
                            // A count of 1 reaches this innermost level only while trophies 6 to 2
                            // are all still unset.
                            if (completeAnswer <= 1 && SharedPreference.getBooleanValue(mContext, "trophy1") == false) {
                                if (completeAnswer == 1) {
                                    SharedPreference.setBooleanValue(mContext, "trophy1", true);
                                    completeAnser = mContext.getResources().getString(R.string.tvTrophy1);
                                    completeAnserValue = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin1));
                                    btmCompleteAnser = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_1);
                                }
                            }
                        }//End trophy2
                    }//End trophy3
                }//End trophy4
            }//End trophy5
        }//End trophy6

        //Hint String
        int hint = SharedPreference.getIntValue(mContext, "numberOfHint");

        // Hint trophies use ranges, not exact values, and each branch also grants every lower
        // unearned trophy, each into its own slot. Example: a hint count of 30 with none earned
        // enters the 25 to 49 branch and grants trophy10, 9, 8 and 7, giving four rows and four
        // coin amounts. At 50 or more with trophy11 already stored, the later branches are skipped
        // by their upper bounds, so nothing is granted.
        if (hint >= 50 && SharedPreference.getBooleanValue(mContext, "trophy11") == false) {
            SharedPreference.setBooleanValue(mContext, "trophy11", true);
            hintString50 = mContext.getResources().getString(R.string.tvTrophy11);
            hintStringValue50 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin11));
            btmHintString50 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_11);

            // Lower hint trophies are granted here only if still unset, so a player who already
            // holds some gets only the missing ones.
            if (SharedPreference.getBooleanValue(mContext, "trophy10") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy10", true);
                hintString25 = mContext.getResources().getString(R.string.tvTrophy10);
                hintStringValue25 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin10));
                btmHintString25 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_10);
            }

            if (SharedPreference.getBooleanValue(mContext, "trophy9") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy9", true);
                hintString10 = mContext.getResources().getString(R.string.tvTrophy9);
                hintStringValue10 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin9));
                btmHintString10 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_9);
            }

            if (SharedPreference.getBooleanValue(mContext, "trophy8") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy8", true);
                hintString5 = mContext.getResources().getString(R.string.tvTrophy8);
                hintStringValue5 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin8));
                btmHintString5 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_8);
            }

            if (SharedPreference.getBooleanValue(mContext, "trophy7") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy7", true);
                hintString1 = mContext.getResources().getString(R.string.tvTrophy7);
                hintStringValue1 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin7));
                btmHintString1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_7);
            }

        } else if (hint >= 25 && hint < 50 && SharedPreference.getBooleanValue(mContext, "trophy10") == false) {
            // The 25 to 49 range grants trophy10 plus any unset trophy9, 8 and 7; trophy11 waits
            // until the count reaches 50.
            SharedPreference.setBooleanValue(mContext, "trophy10", true);
            hintString25 = mContext.getResources().getString(R.string.tvTrophy10);
            hintStringValue25 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin10));
            btmHintString25 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_10);

            if (SharedPreference.getBooleanValue(mContext, "trophy9") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy9", true);
                hintString10 = mContext.getResources().getString(R.string.tvTrophy9);
                hintStringValue10 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin9));
                btmHintString10 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_9);
            }

            if (SharedPreference.getBooleanValue(mContext, "trophy8") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy8", true);
                hintString5 = mContext.getResources().getString(R.string.tvTrophy8);
                hintStringValue5 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin8));
                btmHintString5 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_8);
            }

            if (SharedPreference.getBooleanValue(mContext, "trophy7") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy7", true);
                hintString1 = mContext.getResources().getString(R.string.tvTrophy7);
                hintStringValue1 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin7));
                btmHintString1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_7);
            }

        } else if (hint >= 10 && hint < 25 && SharedPreference.getBooleanValue(mContext, "trophy9") == false) {
            // The 10 to 24 range grants trophy9 plus any unset trophy8 and trophy7.
            SharedPreference.setBooleanValue(mContext, "trophy9", true);
            hintString10 = mContext.getResources().getString(R.string.tvTrophy9);
            hintStringValue10 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin9));
            btmHintString10 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_9);

            if (SharedPreference.getBooleanValue(mContext, "trophy8") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy8", true);
                hintString5 = mContext.getResources().getString(R.string.tvTrophy8);
                hintStringValue5 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin8));
                btmHintString5 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_8);
            }

            if (SharedPreference.getBooleanValue(mContext, "trophy7") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy7", true);
                hintString1 = mContext.getResources().getString(R.string.tvTrophy7);
                hintStringValue1 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin7));
                btmHintString1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_7);
            }

        } else if (hint >= 5 && hint < 10 && SharedPreference.getBooleanValue(mContext, "trophy8") == false) {
            // The 5 to 9 range grants trophy8 plus trophy7 if it is still unset.
            SharedPreference.setBooleanValue(mContext, "trophy8", true);
            hintString5 = mContext.getResources().getString(R.string.tvTrophy8);
            hintStringValue5 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin8));
            btmHintString5 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_8);

            if (SharedPreference.getBooleanValue(mContext, "trophy7") == false) {
                SharedPreference.setBooleanValue(mContext, "trophy7", true);
                hintString1 = mContext.getResources().getString(R.string.tvTrophy7);
                hintStringValue1 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin7));
                btmHintString1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_7);
            }
        } else if (hint >= 1 && hint < 5 && SharedPreference.getBooleanValue(mContext, "trophy7") == false) {
            // The 1 to 4 range grants only trophy7. A count of 0 or less matches no branch and
            // earns nothing.
            SharedPreference.setBooleanValue(mContext, "trophy7", true);
            hintString1 = mContext.getResources().getString(R.string.tvTrophy7);
            hintStringValue1 = Integer.parseInt(mContext.getResources().getString(R.string.tvCoin7));
            btmHintString1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.trophy_7);
        }

        // Slots not granted in this visit still hold 0, so the sum covers only this visit's
        // rewards. Example: if only a completion trophy and one hint trophy were granted, the
        // total is those two amounts.
        inTotalCoin = completeAnserValue + hintStringValue1 + hintStringValue5 + hintStringValue10 + hintStringValue25 + hintStringValue50
                + undoConditionValue + AnswerSimultaneouslyValue + withoutHIntAnswerSimultaneouslyValue ;
        if (inTotalCoin > 0) {
            // The stored total is reloaded before adding, so the in-memory StartActivity value is
            // brought in line with preferences, then the new sum is kept both in memory and under
            // TotalCoin.
            StartActivity.totalCoin = SharedPreference.getIntValue(mContext, "TotalCoin");
            StartActivity.totalCoin = StartActivity.totalCoin + inTotalCoin;
            SharedPreference.setIntValue(mContext, "TotalCoin", StartActivity.totalCoin);
            // The dialog opens after TotalCoin is saved, so its total line shows the updated
            // balance.
            showDialog();
        } else {
            // With no rewards, a completed category goes straight to the completion alert; with
            // rewards, that alert waits for the dialog's close button.
            if (labelComplete == true) {
                showUserAlert(mContext, mContext.getResources().getString(R.string.messageComplete),
                        mContext.getResources().getString(R.string.headerComplete));
            }
        }
        // A tap anywhere on the main layout returns to MainActivity and finishes this screen, the
        // same route as the back button.
        findViewById(R.id.rlMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(WinActivity.this, MainActivity.class);
                startActivity(mIntent);
                finish();
            }
        });
    }//End initGui

    /**
     * Builds the full-screen achievement dialog from the reward fields initGui filled. Only slots
     * with a positive amount become visible rows, and closing the dialog may lead into the
     * completion alert.
     */
    private void showDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_achievement);
        // The transparent window background means only the layout's own background is drawn behind
        // the rows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        // The window parameters are copied from the dialog, then width and height are set to the
        // display size in pixels so the dialog covers the screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        lp.width = width;
        lp.height = height;
        // The new size takes effect only once the modified parameters are applied back to the
        // window.
        window.setAttributes(lp);

        ImageView imvTrophy1 = dialog.findViewById(R.id.imvTrophy1);
        ImageView imvTrophyHint1 = dialog.findViewById(R.id.imvTrophyHint1);
        ImageView imvTrophyHint5 = dialog.findViewById(R.id.imvTrophyHint5);
        ImageView imvTrophyHint10 = dialog.findViewById(R.id.imvTrophyHint10);
        ImageView imvTrophyHint25 = dialog.findViewById(R.id.imvTrophyHint25);
        ImageView imvTrophyHint50 = dialog.findViewById(R.id.imvTrophyHint50);
        ImageView imvTrophy3 = dialog.findViewById(R.id.imvTrophy3);
        ImageView imvTrophy4 = dialog.findViewById(R.id.imvTrophy4);
        ImageView imvTrophy5 = dialog.findViewById(R.id.imvTrophy5);

        TextView tvTrophy1 = dialog.findViewById(R.id.tvTrophy1);
        TextView tvTrophyHint1 = dialog.findViewById(R.id.tvTrophyHint1);
        TextView tvTrophyHint5 = dialog.findViewById(R.id.tvTrophyHint5);
        TextView tvTrophyHint10 = dialog.findViewById(R.id.tvTrophyHint10);
        TextView tvTrophyHint25 = dialog.findViewById(R.id.tvTrophyHint25);
        TextView tvTrophyHint50 = dialog.findViewById(R.id.tvTrophyHint50);
        TextView tvTrophy3 = dialog.findViewById(R.id.tvTrophy3);
        TextView tvTrophy4 = dialog.findViewById(R.id.tvTrophy4);
        TextView tvTrophy5 = dialog.findViewById(R.id.tvTrophy5);
        TextView tvToalCoin = dialog.findViewById(R.id.tvToalCoin);

        RelativeLayout rlcompleteAnwser = dialog.findViewById(R.id.rlcompleteAnwser);
        RelativeLayout rlhintString1 = dialog.findViewById(R.id.rlhintString1);
        RelativeLayout rlhintString5 = dialog.findViewById(R.id.rlhintString5);
        RelativeLayout rlhintString10 = dialog.findViewById(R.id.rlhintString10);
        RelativeLayout rlhintString25 = dialog.findViewById(R.id.rlhintString25);
        RelativeLayout rlhintString50 = dialog.findViewById(R.id.rlhintString50);
        RelativeLayout rlundoCondition = dialog.findViewById(R.id.rlundoCondition);
        RelativeLayout rlAnswerSimultaneously = dialog.findViewById(R.id.rlAnswerSimultaneously);
        RelativeLayout rlwithoutHIntAnswerSimultaneously = dialog.findViewById(R.id.rlwithoutHIntAnswerSimultaneously);

        // Every reward row follows one rule: VISIBLE with its image, a "caption : amount" text and
        // white font when the amount is above 0, otherwise GONE so it takes no space. The
        // completion trophy uses the imvTrophy1 and tvTrophy1 views.
        if (completeAnserValue > 0) {
            rlcompleteAnwser.setVisibility(View.VISIBLE);
            imvTrophy1.setImageBitmap(btmCompleteAnser);
            tvTrophy1.setText(completeAnser + " : " + completeAnserValue);
            tvTrophy1.setTypeface(Utility.fonts[0]);
            tvTrophy1.setTextColor(Color.WHITE);

        } else {
            rlcompleteAnwser.setVisibility(View.GONE);
        }

        if (hintStringValue1 > 0) {
            rlhintString1.setVisibility(View.VISIBLE);
            imvTrophyHint1.setImageBitmap(btmHintString1);
            tvTrophyHint1.setText(hintString1 + " : " + hintStringValue1);
            tvTrophyHint1.setTypeface(Utility.fonts[0]);
            tvTrophyHint1.setTextColor(Color.WHITE);
        } else {
            rlhintString1.setVisibility(View.GONE);
        }

        if (hintStringValue1 > 0) {
            rlhintString1.setVisibility(View.VISIBLE);
            imvTrophyHint1.setImageBitmap(btmHintString1);
            tvTrophyHint1.setText(hintString1 + " : " + hintStringValue1);
            tvTrophyHint1.setTypeface(Utility.fonts[0]);
            tvTrophyHint1.setTextColor(Color.WHITE);
        } else {
            rlhintString1.setVisibility(View.GONE);
        }

        // hintString1, 5, 10, 25 and 50 hold trophies 7, 8, 9, 10 and 11 in that order, as
        // assigned in initGui, and each fills its own row.
        if (hintStringValue5 > 0) {
            rlhintString5.setVisibility(View.VISIBLE);
            imvTrophyHint5.setImageBitmap(btmHintString5);
            tvTrophyHint5.setText(hintString5 + " : " + hintStringValue5);
            tvTrophyHint5.setTypeface(Utility.fonts[0]);
            tvTrophyHint5.setTextColor(Color.WHITE);
        } else {
            rlhintString5.setVisibility(View.GONE);
        }

        if (hintStringValue10 > 0) {
            rlhintString10.setVisibility(View.VISIBLE);
            imvTrophyHint10.setImageBitmap(btmHintString10);
            tvTrophyHint10.setText(hintString10 + " : " + hintStringValue10);
            tvTrophyHint10.setTypeface(Utility.fonts[0]);
            tvTrophyHint10.setTextColor(Color.WHITE);
        } else {
            rlhintString10.setVisibility(View.GONE);
        }

        if (hintStringValue25 > 0) {
            rlhintString25.setVisibility(View.VISIBLE);
            imvTrophyHint25.setImageBitmap(btmHintString25);
            tvTrophyHint25.setText(hintString25 + " : " + hintStringValue25);
            tvTrophyHint25.setTypeface(Utility.fonts[0]);
            tvTrophyHint25.setTextColor(Color.WHITE);
        } else {
            rlhintString25.setVisibility(View.GONE);
        }

        if (hintStringValue50 > 0) {
            rlhintString50.setVisibility(View.VISIBLE);
            imvTrophyHint50.setImageBitmap(btmHintString50);
            tvTrophyHint50.setText(hintString50 + " : " + hintStringValue50);
            tvTrophyHint50.setTypeface(Utility.fonts[0]);
            tvTrophyHint50.setTextColor(Color.WHITE);
        } else {
            rlhintString50.setVisibility(View.GONE);
        }

        // The undo trophy uses the imvTrophy3 and tvTrophy3 views; views 4 and 5 below hold the
        // two streak rewards.
        if (undoConditionValue > 0) {
            rlundoCondition.setVisibility(View.VISIBLE);

            imvTrophy3.setImageBitmap(btmUndoCondition);
            tvTrophy3.setText(undoCondition + " : " + undoConditionValue);
            tvTrophy3.setTypeface(Utility.fonts[0]);
            tvTrophy3.setTextColor(Color.WHITE);
        } else {
            rlundoCondition.setVisibility(View.GONE);
        }

        if (AnswerSimultaneouslyValue > 0) {
            rlAnswerSimultaneously.setVisibility(View.VISIBLE);

            imvTrophy4.setImageBitmap(btmAnswerSimultaneously);
            tvTrophy4.setText(AnswerSimultaneously + " : " + AnswerSimultaneouslyValue);
            tvTrophy4.setTypeface(Utility.fonts[0]);
            tvTrophy4.setTextColor(Color.WHITE);
        } else {
            rlAnswerSimultaneously.setVisibility(View.GONE);
        }

        if (withoutHIntAnswerSimultaneouslyValue > 0) {
            rlwithoutHIntAnswerSimultaneously.setVisibility(View.VISIBLE);

            imvTrophy5.setImageBitmap(btmWithoutHIntAnswerSimultaneously);
            tvTrophy5.setText(withoutHIntAnswerSimultaneously + " : " + withoutHIntAnswerSimultaneouslyValue);
            tvTrophy5.setTypeface(Utility.fonts[0]);
            tvTrophy5.setTextColor(Color.WHITE);
        } else {
            rlwithoutHIntAnswerSimultaneously.setVisibility(View.GONE);
        }

        // Shows the player's whole coin balance after this visit's rewards, not just what was
        // earned now.
        tvToalCoin.setText("Total Coin Earn : " + StartActivity.totalCoin);
        tvToalCoin.setTypeface(Utility.fonts[0]);
        tvToalCoin.setTextColor(Color.WHITE);

        ImageView imvCross = dialog.findViewById(R.id.imvCross);
        // Close button: if the category was just finished, the completion alert opens first and
        // this dialog is then cancelled beneath it.
        imvCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelComplete == true) {
                    showUserAlert(mContext, mContext.getResources().getString(R.string.messageComplete),
                            mContext.getResources().getString(R.string.headerComplete));
                }
                dialog.cancel();
            }
        });

        dialog.show();
    }//End Achievement Dialog

    /**
     * Shows a non-cancelable custom alert with the given header and message and a single visible
     * YES button; pressing it leaves for the category list. This class uses it for the
     * category-complete message.
     */
    public void showUserAlert(Context context, String message, String header) {

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user, null);
        AlertDialog.Builder alert_builder =
                new AlertDialog.Builder(context);
        alert_builder.setView(view);
        final AlertDialog alert = alert_builder.create();
        // The back key and outside taps cannot close the alert, so the YES button is the way out.
        alert.setCancelable(false);

        //SET HEADER
        TextView tvTitle = view.findViewById(R.id.idDialogHeader);
        // Concatenating with "" turns a null header into the text "null" instead of throwing.
        tvTitle.setText("" + header);
        tvTitle.setTypeface(Utility.fonts[0]);
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        //SET MESSAGE
        TextView tvMessage = view.findViewById(R.id.idAlertMessage);
        tvMessage.setText(message);
        tvMessage.setTypeface(Utility.fonts[0]);
        tvMessage.setTextColor(getResources().getColor(R.color.colorWhite));

        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        TextView btnDismiss = view.findViewById(R.id.btnDismiss);

        btnDismiss.setText("YES");
        // INVISIBLE hides the confirm button but keeps its space, so the layout does not shift.
        btnConfirm.setVisibility(View.INVISIBLE);

        //CANCEL ALERT
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the alert and stays on this screen.
                alert.cancel();
            }
        });

        //CANCEL ALERT AND GO BACK TO CATEGORY LIST
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the alert and sets WinfinishActivity for other screens. It clears
                // labelComplete so the alert is not raised again from the dialog, then opens
                // CategoryListActivity and finishes this screen.
                alert.cancel();
                WinfinishActivity = true;
                labelComplete = false;
                Intent mIntent = new Intent(mContext, CategoryListActivity.class);
                startActivity(mIntent);
                finish( );
            }
        });

        alert.show();
    }//END User Alert

    @Override
    public void onBackPressed() {
        // Back leads to MainActivity instead of the previous screen, and finish removes this
        // screen so it is not returned to.
        Intent mIntent = new Intent(WinActivity.this, MainActivity.class);
        startActivity(mIntent);
        finish();
    }
}
