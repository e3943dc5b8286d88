/*
 * Finds the launcher activity by querying MAIN plus LAUNCHER within the app's own package and
 * drives it through setup. It then walks the content view depth first, printing one line per
 * visible view that has an id or text.
 */
package com.prirotro.guesstheemoji;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's application, then the
 * manifest's launcher activity, and prints what its screen holds. Run by the README's start
 * command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first resolved match; with no launcher entry, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup runs create, start and resume and makes the window visible, so the layout exists
        // before it is printed.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launcher:    " + activity.getClass().getName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Skips INVISIBLE and GONE views along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id carry View.NO_ID, which is negative, so they get an empty name
        // instead of a resource lookup.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String tap = view.hasOnClickListeners() ? " (tap)" : "";
        // Containers with no name and no text print nothing, but their children are still walked,
        // one two-space indent deeper per level. A TextView tvName showing SHOP two levels below
        // the content view prints as four spaces, then TextView tvName "SHOP".
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + tap);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
