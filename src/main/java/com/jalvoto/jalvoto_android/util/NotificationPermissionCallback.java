/*
 * Receives whether a notification permission request ended granted or denied.
 */
package com.jalvoto.jalvoto_android.util;

public interface NotificationPermissionCallback {
    public void onPermissionResult(boolean isGranted);
}
