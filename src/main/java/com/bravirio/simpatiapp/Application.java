/*
 * Sets up app-wide libraries once, when Android creates the application process: Crashlytics crash
 * reporting through Fabric, Calligraphy's default font attribute, LibraryInitializer, and Hawk
 * storage, which must be built before any Hawk read or write.
 */
package com.bravirio.simpatiapp;

import vendor.lib.startup.core.LibraryInitializer;

import com.crashlytics.android.Crashlytics;
import com.orhanobut.hawk.Hawk;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Global app class
 */

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());

        LibraryInitializer.init(this);
        Hawk.init(this).build();
    }

}
