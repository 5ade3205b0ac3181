/*
 * Process-wide holder for one Activity: setParentActivity stores it in a static field, and
 * getParentActivity returns it, or null until it is set.
 */
package com.jalvoto.jalvoto_android.util;

import android.app.Activity;

public final class ActivityUtils {
    public static final ActivityUtils INSTANCE = new ActivityUtils();
    private static Activity parentActivity;
    private ActivityUtils() {
    }
    public final Activity getParentActivity() {
        return parentActivity;
    }
    public final void setParentActivity(Activity activity) {
        parentActivity = activity;
    }
}
