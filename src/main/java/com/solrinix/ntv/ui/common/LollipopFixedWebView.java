/*
 * Gives the WebView an API-dependent context: the constructor passes its context through
 * createCompatContext, which on API 21 and 22 substitutes one built from an empty Configuration
 * and otherwise returns it unchanged.
 */
package com.solrinix.ntv.ui.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        // The context is wrapped by a static call because the super call has to be the
        // constructor's first statement.
        super(createCompatContext(context), attrs);
    }

    // On API 21 and 22 the WebView gets a context built from a fresh configuration.
    public static Context createCompatContext(Context baseContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Configuration currentConfig = new Configuration();
            return baseContext.createConfigurationContext(currentConfig);
        }
        return baseContext;
    }
}
