package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prirotro.guesstheemoji.R;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Drives the app as a player would: follows the screens it starts, and taps letters.
 */
final class Game {
    private Game() {
    }

    static void idle(long millis) {
        // Advances the main looper's clock by this much and runs everything due by then. idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the screen that {@code from} has just started, with the intent it started it with.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Each call takes the next started intent off the queue, so a second call does not see the
        // same one again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the very intent that started it, so its extras arrive as in the
        // app.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Launches the start menu, taps one of its buttons and opens the screen it starts.
     */
    static <T extends Activity> T fromStartMenu(int button, Class<T> screen) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(button).performClick();
        return next(start, screen);
    }

    /**
     * From the start menu's Start, taps the pack at this position in the pack list.
     */
    static CategoryListActivity tapPack(int position) {
        CategoryListActivity list = fromStartMenu(R.id.imvStart, CategoryListActivity.class);
        shadowOf(list.lvCategory).performItemClick(position);
        return list;
    }

    /**
     * Taps, for each letter, the first pool cell that shows it, and lets its move end.
     */
    static void tapLetters(MainActivity game, String letters) {
        for (char letter : letters.toCharArray()) {
            int cell = poolCell(game, letter);
            game.textView[cell].performClick();
            // Each letter is given 300 ms to finish moving before the next tap.
            idle(300);
        }
    }

    /**
     * Fills every empty answer slot, in order, from the pool.
     */
    static void solve(MainActivity game) {
        for (int slot = 0; slot < game.answerLength; slot++) {
            // Answer slots follow the pool cells in textView. An empty slot shows a single space.
            if (game.textView[game.highestCharcter + slot].getText().toString().equals(" ")) {
                // The slot's letter is taken from the answer with underscores removed, indexed the
                // same as the slots.
                tapLetters(game, String.valueOf(MainActivity.nameWithoutUnderScore.charAt(slot)));
            }
        }
    }

    static int poolCell(MainActivity game, char letter) {
        for (int i = 0; i < game.highestCharcter; i++) {
            // Invisible pool cells have already been used, so only visible ones can be tapped.
            if (game.textView[i].getVisibility() == View.VISIBLE && game.textView[i].getText().toString().equals(String.valueOf(letter))) {
                return i;
            }
        }
        throw new AssertionError("no pool cell shows " + letter);
    }

    static String answerSlots(MainActivity game) {
        StringBuilder slots = new StringBuilder();
        for (int i = game.highestCharcter; i < game.highestCharcter + game.answerLength; i++) {
            slots.append(game.textView[i].getText());
        }
        return slots.toString();
    }
}
