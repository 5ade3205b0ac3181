package com.jalvoto.jalvoto_android.push;

public interface NotificationActionListener {

    /**
     * Called when a user clicks on a notification action.
     *
     * @param message The clicked notification action message.
     */
    void onNotificationActionClicked(String message);
}
