/*
 * Singleton with a private constructor. Its static state keeps the log tag, taken from the simple
 * class name, and the latest delivered and opened push ids, which both start as empty strings.
 */
package com.jalvoto.jalvoto_android.network;

public final class RequestHandler {
    public static final RequestHandler INSTANCE = new RequestHandler();
    private static final String LOG_TAG;
    private static String latestDeliverPushId;
    private static String latestOpenPushId;

    static {
        String simpleName = RequestHandler.class.getSimpleName();
        LOG_TAG = simpleName;
        latestOpenPushId = "";
        latestDeliverPushId = "";
    }

    private RequestHandler() {
    }
}
