/*
 * Registers an attribution source with the Android MeasurementManager and reports each outcome as
 * a message to Kusto through the network manager. registerSourceARA checks platform support and
 * the URL, and creates a synthetic input event when none is given. It then calls registerSource
 * with a callback that runs on a cached thread pool. Every failure and callback result goes
 * through sendARACallReportToKusto, which sends only when shouldReportToKusto allows it, and even
 * then for only about one call in ten. That switch comes from the global configuration value or,
 * when that value is absent, from setIsTrackingAraEnabledAtEP.
 */
package com.cyratra.android;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.OutcomeReceiver;
import android.os.SystemClock;
import android.os.ext.SdkExtensions;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.j_2;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSandboxApiRestrictionChecker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TBLARAHandler {
    private static final String TAG = TBLARAHandler.class.getSimpleName();
    private static final String ATTRIBUTION_SOURCE_URL = "https://trc.cyratra.com/attribution-reporting/attribution_source?destination=%s&tblci=%s&ii=%s";
    private static final String TBLCI_KEY = "tblci";
    private static final String REDIR_TBLCI_SUFFIX = "#tblci";
    public static final String ENABLE_TRACKING_ARA = "enableTrackingAra";
    private static String URL_QUERY_PARAM_REDIR = "redir";
    /**
     * Replaced on each registerSourceARA call. Its methods run on callbackExecutor threads, so
     * reports may be sent off the calling thread.
     */
    OutcomeReceiver mRegistrationCallback;
    private TBLNetworkManager mTBLNetworkManager;
    /**
     * Optional override used only when the global configuration value is missing; null there means
     * no reporting.
     */
    private Boolean mIsTrackingAraEnabledAtEP;
    private TBLConfigManager mTBLConfigManager;
    Executor callbackExecutor = Executors.newCachedThreadPool();

    public TBLARAHandler(TBLNetworkManager tblNetworkManager, TBLConfigManager tblConfigManager) {
        mTBLNetworkManager = tblNetworkManager;
        mTBLConfigManager = tblConfigManager;
    }
    //must pass InputEvent parameter, so we generate a fake input event when none is given
    private InputEvent generateInputEvent(){
        // Builds an ACTION_DOWN event at coordinates (0, 0) with no meta state, with both down
        // time and event time set to now.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                0, 0, 0);
    }

    private void sendARACallReportToKusto(String aRACallResult) {
        if (!shouldReportToKusto()) {
            return;
        }

        TBLGlobalMessageKustoReport tblGlobalMessageKustoReport = new TBLGlobalMessageKustoReport(aRACallResult);
        // report with a 0.1 chance
        if (Math.random() * 10 <= 1) {
            mTBLNetworkManager.getKustoHandler().sendEventToKusto(tblGlobalMessageKustoReport, null);
        }
    }


    /**
     * first get the global config value. if null, use the value set via setIsTrackingAraEnabledAtEP if not null
     * @return should report to kusto or not
     */
    private boolean shouldReportToKusto() {
        String enableTrackingArasFlag = mTBLConfigManager.getGlobalValue(ENABLE_TRACKING_ARA,null);
        if (enableTrackingArasFlag != null) {
            // parseBoolean returns true only for "true" in any letter case, so a value like "yes"
            // or "1" turns reporting off.
            return Boolean.parseBoolean(enableTrackingArasFlag);
        }
        if (mIsTrackingAraEnabledAtEP == null) {
            return false;
        } else {
            return mIsTrackingAraEnabledAtEP;
        }
    }
    public void registerSourceARA(@NonNull String registerSourceUrl,@NonNull Context context,@Nullable InputEvent inputEvent) {

        int sdkBuildVersion          = Build.VERSION.SDK_INT;
        // An unsupported device is reported with its SDK level and extension version, and nothing
        // is registered.
        boolean isSupportsAttribution  = TBLSandboxApiRestrictionChecker.isAttributionSupported(sdkBuildVersion);
        // Attribution (ARA) is available starting from SdkExtension 4
        if (!isSupportsAttribution) {
            int extSdkExtensionVersion   = TBLSandboxApiRestrictionChecker.getAdServicesExtensionVersion();
            String failedErrorMessage = String.format("failed to call ARA measurementManager.registerSource() with sdk build version %s extension version %d",sdkBuildVersion,extSdkExtensionVersion);
            sendARACallReportToKusto(failedErrorMessage);
            return;
        }
        if (TextUtils.isEmpty(registerSourceUrl)) {
            sendARACallReportToKusto("failed to call ARA measurementManager.registerSource(), registerSourceUrl handed is null or empty.");
            return;
        }
        if(inputEvent == null){
            inputEvent = generateInputEvent();
        }
        try {

            // This check guards the calls that need API level 31 and AD_SERVICES extension 4. If
            // it fails, the method returns without registering or reporting anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) >= 4) {
                MeasurementManager measurementManager = (MeasurementManager) context.getSystemService(j_2.k());
                Uri attributionSourceUri = Uri.parse(registerSourceUrl);
                mRegistrationCallback = new OutcomeReceiver() {
                    @Override
                    public void onError(@NonNull Throwable error) {
                        // Forwards Throwable errors to the Exception overload, so both paths send
                        // the same stack-trace report.
                        onError((Exception) error);
                    }

                    @Override
                    public void onResult(@NonNull Object result) {
                        // Success is reported with the string form of the result appended.
                        String msg = "SDK ARA successfully called ARA measurementManager.registerSource respondSource callback"+result.toString();
                        sendARACallReportToKusto(msg);
                    }
                    public void onError(@NonNull Exception error) {
                        String errorStack = Log.getStackTraceString(error);
                        String msg = "SDK ARA failed. "+"respondSource callback Experienced an Error, and did not return successfully. stack trace: " + errorStack;
                        sendARACallReportToKusto(msg);
                    }
                };
                measurementManager.registerSource(attributionSourceUri, inputEvent,callbackExecutor, mRegistrationCallback);
                TBLLogger.d(TAG, "have called measurementManager.registerSource attributionSourceUri:" + attributionSourceUri);
            }
        } catch (Exception exception) {
            // Any exception thrown while getting the service, parsing the URL or registering is
            // reported instead of reaching the caller.
            sendARACallReportToKusto("SDK ARA failed. "+"exception message: " + exception.getMessage());
            return ;
        }
    }

    /**
     * Passing null clears the override; the global configuration value still takes precedence
     * whenever it is present.
     */
    public void setIsTrackingAraEnabledAtEP(Boolean isTrackingAraEnabledAtEP) {
        mIsTrackingAraEnabledAtEP = isTrackingAraEnabledAtEP;
    }
}
