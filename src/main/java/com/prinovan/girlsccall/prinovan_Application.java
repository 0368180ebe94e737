package com.prinovan.girlsccall;

import android.app.Application;

import defpackage.Prefs;

/**
 * Opens the settings before the first screen and points "networkUrl", which the searching screen
 * asks for a room, at the room server named in the resources.
 */
public class prinovan_Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before the next line and before any screen opens, since both read
        // Prefs.prefs.
        Prefs.init(this);
        // This is written on every start, so the current network_url resource always replaces a
        // value stored by an earlier run.
        Prefs.prefs.edit().putString("networkUrl", getString(R.string.network_url)).apply();
    }
}
