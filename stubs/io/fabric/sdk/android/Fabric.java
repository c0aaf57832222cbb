// Stand-in for Fabric (not served by a registry here): keeps the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static final List<Kit> kits = new ArrayList<>();

    /**
     * This ignores the context and returns nothing, unlike Fabric's with, which returns its
     * instance.
     */
    public static void with(Context context, Kit... given) {
        kits.addAll(Arrays.asList(given));
    }
}
