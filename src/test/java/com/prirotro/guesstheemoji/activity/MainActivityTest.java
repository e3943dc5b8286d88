package com.prirotro.guesstheemoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static MainActivity openPack(int position) {
        return Game.next(Game.tapPack(position), MainActivity.class);
    }

    @Test
    public void sharingSavesTheLevelPictureAndOffersOnlyTheMatchingApps() {
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.android.composer.ComposerActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), twitter);
        MainActivity game = openPack(0);

        game.findViewById(R.id.imvFacebookShare).performClick();
        assertNull(shadowOf(game).getNextStartedActivity());

        game.findViewById(R.id.imvTwitterShare).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("com.twitter.android", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());

        ShadowContentResolver.InsertStatement registered = shadowOf(context.getContentResolver()).getInsertStatements().get(1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, registered.getUri());
        File picture = new File(registered.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals(new File(Environment.getExternalStorageDirectory(), Utility.folderName), picture.getParentFile());
        assertTrue(picture.getName().endsWith(".jpg"));
        assertTrue(picture.length() > 0);
    }
}
