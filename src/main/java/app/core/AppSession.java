/*
 * Creates a random session identifier whenever an AppSession is constructed, logs it and saves it
 * through the shared-preferences helper; querySession reads the saved value back and logs it.
 */
package app.core;

import android.content.Context;

import java.util.UUID;

import app.utils.Logger;
import utils.SharedPrefsUtil;

public class AppSession {

    public static final String TAG = "a";

    public AppSession(Context context) {
        // A new random UUID is generated for each instance, in its 36-character string form.
        String s = UUID.randomUUID().toString();
        Logger.debug(TAG, "AppSession | Created session: " + s);
        SharedPrefsUtil.setAppSession(context, s);
    }

    public String querySession(Context context) {
        String s = SharedPrefsUtil.getAppSession(context);
        Logger.debug(TAG, "AppSession | Session queried: " + s);
        return s;
    }

}
