/*
 * Manages a connection to the Chrome custom-tabs service. The constructor checks support once and
 * keeps the context only when tabs are supported. bindService connects and asks the client to warm
 * up, and unbindService drops the connection, client and session. Each method does nothing when
 * support is missing, and callers pair bindService with unbindService.
 */
package app.taboola.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.cyratra.android.utils.TBLOnClickHelper;

import app.utils.Logger;

/**
 * The helper class for C-CTabs.<br>
 * <ul>
 *   <li>Create this class using {@code new CustomTabsHelper(context)}</li>
 *   <li>Do not forget to call {@link #bindService()}, it is not done automatically in constructor</li>
 *   <li>Do not forget to call {@link #unbindService()}</li>
 * </ul>
 */
public class CustomTabsHelper {
	private final static String TAG = CustomTabsHelper.class.getSimpleName();

	private boolean warmedUp = false;
	private boolean supported;
	private boolean activityContext = false;
	private CustomTabsClient client = null;
	private Context context;
	private CustomTabsSession session = null;
	private CustomTabsServiceConnection serviceConnection = null;

	public CustomTabsHelper(Context context) {
		// When this check fails, context stays null, so later methods rely on their supported
		// checks.
		if (!TBLOnClickHelper.areChromeCustomTabsSupported(context)) {
			this.supported = false;
			Logger.debug(TAG, "CCTabHelper cannot be activated without CCTab code compiled with app.");
		} else {
			this.supported = true;
			this.context = context;
			// Remembered so unbindService can decide whether to unbind through this context.
			activityContext = context instanceof Activity;
			if (!activityContext) Logger.warn(TAG, "Widget should be created using Activity context if possible");

		}
	}

	public void bindService() {
		if (supported) {
			try {
				serviceConnection = new CustomTabsServiceConnection() {
					@Override
					public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
						CustomTabsHelper.this.client = client;
						if (CustomTabsHelper.this.client != null) {
							try {
								// Warmup errors are logged and swallowed, so the connection
								// callback does not throw.
								CustomTabsHelper.this.client.warmup(0);
							} catch (Exception e) {
								Logger.error(TAG, "CustomTabs warmup issue: " + e.getMessage());
							}
						}
					}

					@Override
					public void onServiceDisconnected(ComponentName name) {
						// Clears the outer helper's client, so later readers see null after a
						// disconnect.
						client = null;
					}
				};

				// Any exception from binding is caught and logged instead of reaching the caller.
				CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", serviceConnection);

			} catch (Exception e) {
				Logger.error(TAG, "bindCustomTabsService :: failed bind custom tab service : " + e.toString());
			}
		}
	}

	/**
	 * Changed only through setWarmedUp; the warmup in bindService does not set it.
	 */
	public boolean isWarmedUp() {
		return warmedUp;
	}

	public boolean isSupported() {
		return supported;
	}

	public void setWarmedUp(boolean warmedUp) {
		this.warmedUp = warmedUp;
	}

	/**
	 * Unbinds current custom-tab service.
	 * Make sure to call this when destroying app component using the service.
	 */
	public void unbindService() {
		// Skipped when never bound or already unbound, so repeated calls have no further effect.
		if (supported && serviceConnection != null) {
			// The context is asked to unbind only when it is an Activity; in either case the
			// references below are cleared.
			if (activityContext) {
				try {
					context.unbindService(serviceConnection);
				} catch (Exception e) {
					Logger.error(TAG, "unbindCustomTabsService :: failed to unbind custom tab service : " + e.toString());
				}
			}
			serviceConnection = null;
			session = null;
			client = null;
		}
	}
}
