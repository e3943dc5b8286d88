/*
 * Stores and reads the game's persistent values in one private preferences file, such as coins,
 * hints, category progress, purchase flags and trophies. Each accessor reopens that file by
 * PREFS_NAME, so every caller sees the same data whichever Context it passes. Setters write
 * through commit, which saves synchronously before returning. Getters fall back to a fixed default
 * when a key is absent: false, an empty string, null or 0, depending on the type. The public
 * constants are the key names, though other code may pass the same names as literal strings, as
 * the category adapter does.
 */
package com.prirotro.guesstheemoji.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import org.json.JSONObject;

public class SharedPreference {
    public static final String FLAGNOTIFICATION="FLAGNOTIFICATION";
    public static final String trophy1 = "trophy1";
    public static final String trophy2 = "trophy2";
    public static final String trophy3 = "trophy3";
    public static final String trophy4 = "trophy4";
    public static final String trophy5 = "trophy5";
    public static final String trophy6 = "trophy6";
    public static final String trophy7 = "trophy7";
    public static final String trophy8 = "trophy8";
    public static final String trophy9 = "trophy9";
    public static final String trophy10 = "trophy10";
    public static final String trophy11 = "trophy11";
    public static final String trophy12 = "trophy12";
    public static final String trophy13 = "trophy13";
    public static final String trophy14 = "trophy14";
    public static final String trophy15 = "trophy15";
    public static final String trophy16 = "trophy16";
    public static final String trophy17 = "trophy17";

    /**
     * Saved progress per category, read as ints with default 0; the category list shows it as the
     * solved count over that category's level count.
     */
    public static final String CategoryLabelOne = "CategoryLabelOne";
    public static final String CategoryLabelTwo = "CategoryLabelTwo";
    public static final String CategoryLabelThree = "CategoryLabelThree";
    public static final String CategoryLabelFour = "CategoryLabelFour";
    public static final String CategoryLabelFive = "CategoryLabelFive";

    public static final String CategoryLabelOneCompleted = "CategoryLabelOneCompleted";
    public static final String CategoryLabelTwoCompleted  = "CategoryLabelTwoCompleted";
    public static final String CategoryLabelThreeCompleted = "CategoryLabelThreeCompleted";
    public static final String CategoryLabelFourCompleted = "CategoryLabelFourCompleted";
    public static final String CategoryLabelFiveCompleted = "CategoryLabelFiveCompleted";


    /**
     * Key names are the stored identity of each value, so changing a constant's text makes
     * previously saved data under the old name unreadable through it.
     */
    public static final String TotalCoin = "TotalCoin";
    public static final String numberOfHint = "numberOfHint";
    public static final String FirstTimeCoin = "FirstTimeCoin";
    public static final String completeQuestion = "completeQuestion";
    public static final String facebookLike = "facebookLike";
    public static final String TwitterLike = "TwitterLike";
    public static final String RemoveAds = "RemoveAds";
    /**
     * Purchase flags for categories two to five; the category list has no flag for the first
     * category and always shows it as playable.
     */
    public static final String purchaseCategoryTwo ="purchaseCategoryTwo" ;
    public static final String purchaseCategoryThree ="purchaseCategoryThree" ;
    public static final String purchaseCategoryFour ="purchaseCategoryFour" ;
    public static final String purchaseCategoryFive ="purchaseCategoryFive" ;
    public static final String VIEW_ADD = "view_add";
    public static final String DoubleCoin = "DoubleCoin";
    public static final String Combo = "Combo";

    /**
     * Every accessor uses this file name, so changing it points all of them at an empty file and
     * every value reads back as its default.
     */
    private static final String PREFS_NAME = "Gess_Quiz";

    public static boolean getBooleanValue(Context context, String keyName) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // An unset flag reads false, which the category list treats as not purchased.
        return prefs.getBoolean(keyName, false);
    }

    public static void setBooleanValue(Context context, String keyName,
                                       Boolean keyValue) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        editor.putBoolean(keyName, keyValue);
        // commit blocks until the write finishes and returns a success flag, which is ignored
        // here.
        editor.commit();

    }

    public static String getStringValue(Context context, String keyName) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // A missing key reads as an empty string rather than null.
        return prefs.getString(keyName, "");
    }

    public static void setStringValue(Context context, String keyName,
                                      String keyValue) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(keyName, keyValue);


        editor.commit();

    }

    /**
     * Returns the raw stored JSON text, or null when the key is absent; the caller has to parse
     * it.
     */
    public static String getJsonObjectValue(Context context, String keyName) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return prefs.getString(keyName, null);
    }

    public static void setJsonObjectValue(Context context, String keyName,
                                          JSONObject keyValue) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // Stored as the object's toString text; a null object throws NullPointerException here.
        editor.putString(keyName, keyValue.toString());


        editor.commit();

    }

    public static Set<String> getStringArraylistValue(Context context,
                                                      String keyName) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // Returns null when the key is absent; the returned set belongs to the preferences object,
        // and the caller should not modify it.
        return prefs.getStringSet(keyName, null);
    }

    public static void setStringArraylistValue(Context context,
                                               String keyName, Set<String> keyValue) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putStringSet(keyName, keyValue);

        editor.commit();

    }

    public static int getIntValue(Context context, String keyName) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // A missing int reads 0, so a fresh install starts with zero coins and zero progress.
        return prefs.getInt(keyName, 0);
    }

    public static void setIntValue(Context context, String keyName,
                                   int keyValue) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(keyName, keyValue);

        editor.commit();

    }

    public static long getLongValue(Context context, String keyName) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // A key written with setIntValue must be read with getIntValue; reading it here throws
        // ClassCastException because the stored type is int.
        return prefs.getLong(keyName, 0);
    }

    public static void setLongValue(Context context, String keyName,
                                    long keyValue) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong(keyName, keyValue);

        editor.commit();

    }

}
