package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for Google Play services' availability check: Play services live on the device, so
 * this asks the PackageManager whether their package is installed.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 when Play services are installed, 1 (service missing) otherwise. */
    public int isGooglePlayServicesAvailable(Context context) {
        // Any installed version counts as available here, while the real check also reports
        // outdated or disabled installs.
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
