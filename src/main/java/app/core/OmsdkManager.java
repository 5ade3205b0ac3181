/*
 * Declares a short log tag and a private Partner field set to null; the class defines no methods,
 * so only the public tag is reachable from outside.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLSdkDetailsHelper;

import adsession.AdSession;
import adsession.AdSessionConfiguration;
import adsession.AdSessionContext;
import adsession.CreativeType;
import adsession.ImpressionType;
import adsession.Owner;
import adsession.Partner;
import omid.Omid;
import app.utils.Logger;

/**
 * *** OMID IAB Compliance ***
 */
public class OmsdkManager {
    public static final String TAG = "c";

    private Partner omsdkPartner_placeholder_never_used_marker = null;
}
