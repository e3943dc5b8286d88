/*
 * Stand-in for the Android support library's AppCompatActivity, which is not served here: a plain
 * Activity, as the app uses none of its compatibility features.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
