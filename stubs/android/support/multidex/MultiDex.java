/*
 * Stand-in for the Android support library's MultiDex, which is not served here. On the JVM every
 * class is on one classpath, so there is nothing to install.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
