// Stand-in for the vendor start-up library (not served by a registry here): keeps the application context.
package vendor.lib.startup.core;

import android.content.Context;

public class LibraryInitializer {

    private static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
