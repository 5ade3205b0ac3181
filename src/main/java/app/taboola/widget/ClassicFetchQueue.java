package app.taboola.widget;

import android.os.Handler;
import android.os.Looper;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.annotations.TBL_FETCH_CONTENT_POLICY;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;
import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import config.ConfigManager;
import kusto.KustoErrorEvent;
import app.utils.Logger;

/**
 * Holds a queue of TBLClassicUnit units waiting for thier fetch.
 */

public class ClassicFetchQueue {
	/**
	 * Serial policy allows one unit's fetch in flight at a time. Units are held weakly, so a unit
	 * that was collected while waiting is skipped.
	 */
	private final static String TAG = ClassicFetchQueue.class.getSimpleName();
	/**
	 * Any value other than "parallel" (case-insensitive) queues units.
	 */
	@TBL_FETCH_CONTENT_POLICY
	private String fetchPolicy = "serial";

	private LinkedList<WeakReference<TBLClassicUnit>> pendingUnits;

	private long timeout = 12000;
	private boolean fetching;
	private Handler handler;
	private TBLNetworkManager networkManager;

	public ClassicFetchQueue(ConfigManager configManager, TBLNetworkManager networkManager) {
		pendingUnits = new LinkedList<>();
		this.networkManager = networkManager;
		fetching = false;
		// The timeout watchdog is posted to the main thread.
		handler = new Handler(Looper.getMainLooper());
		// The config value "syncUnitsTimeout" overrides the 12000 ms default per unit.
		timeout = configManager.getLong("syncUnitsTimeout", timeout);
	}

	/**
	 * Adds a requested unit to the queue if serial fetching is required and figure out to execute immediately
	 * or schedule a timeout check if required.
	 *
	 * @param widget - The unit requesting to fetch.
	 */
	public synchronized void addFetchRequest2(final TBLClassicUnit widget) {
		if ("parallel".equalsIgnoreCase(fetchPolicy)) {
			// Parallel policy skips the queue and passes no callback, so this fetch never advances
			// the queue.
			widget.managedFetch(null);
			return;
		}
		Logger.debug(TAG, "TBLClassicFetchQueue | " + "addFetchRequest() | " + "Fetch policy is Serial, adding widget to queue.");
		pendingUnits.addLast(new WeakReference<>(widget));
		scheduleNext();
	}

	/**
	 * Returns the current allowed fetch timeout for the queued units.
	 *
	 * @return The current allowed fetch timeout for the queued units.
	 */
	public synchronized long getTimeout() {
		return timeout;
	}

	/**
	 * Recursively fetches the next unit in queue.
	 */
	public void recursivelyPopAndFetch2() {
		if (pendingUnits.isEmpty()) {
			fetching = false;
			return;
		}

		fetching = true;
		// A null here means the unit was collected while queued; the else branch moves on to the
		// next one.
		final TBLClassicUnit unit = pendingUnits.pop().get();
		if (unit != null) {
			unit.managedFetch(new FetchCallback() {
				@Override
				public void onResult(int result) {
					Logger.debug(TAG, "TBLClassicFetchQueue | " + "recursivelyPopAndFetch() | " + "fetchOnQueue() returned result = " + result);

					// The next unit starts before this result is reported, so sampling and
					// reporting never delay the queue.
					recursivelyPopAndFetch2();

					// Result 0 is reported as a success only when slow. Result 2 is reported as a
					// timeout.
					if (result == 0 && isSlowFetch(unit.mLastExecuteTimeForAnalytics)) {
						reportSuccessToKusto2(unit.mLastExecuteTimeForAnalytics);
					}
					if (result == 2) {
						reportTimeoutToKusto2();
					}
				}
			});
		} else {
			recursivelyPopAndFetch2();
		}
	}

	/**
	 * Sets the timeout to wait for a fetch of a single unit to return.
	 *
	 * @param timeout - The timeout in milliseconds to wait for a single fetch to return.
	 */
	public synchronized void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	/**
	 * Report to Kusto slow fetch event. Kusto report will be sent only if we got here via satisfying
	 * the sampling rate condition.
	 *
	 * @param lastTime - Time reported on last widget execute for fetch.
	 */
	private void reportSuccessToKusto2(final long lastTime) {
		double random = Math.random();
		int sampleRate = 10;
		// Reports about 10% of calls. For example, random 0.05 gives 0.5 and is sent, while random
		// 0.2 gives 2 and is skipped.
		if (random * sampleRate > 1) {
			return;
		}
		KustoErrorEvent error = new KustoErrorEvent(new Throwable(String.format("TBLClassic fetch request, time took - %sms ", (System.currentTimeMillis() - lastTime))));
		TBLKustoHandler kustoHandler = networkManager.getKustoHandler();
		if (kustoHandler != null) {
			kustoHandler.sendEventToKusto(error, new HttpManager.NetworkResponse() {
				@Override
				public void onError(HttpError error) {
					Logger.error(TAG, "TBLClassicFetchQueue | " + "reportSuccessToKusto() - Failed | " + "Fetch success, response: " + error);
				}

				@Override
				public void onResponse(HttpResponse response) {
					Logger.debug(TAG, "TBLClassicFetchQueue | " + "reportSuccessToKusto() - Succeeded | " + "Fetch success, response: " + response);
				}
			});
		}
	}

	/**
	 * Report to Kusto fetch timeout event - general failure of waiting unit group.
	 */
	private void reportTimeoutToKusto2() {
		double random = Math.random();
		int sampleRate = 10;
		if (random * sampleRate > 1) {
			return;
		}
		KustoErrorEvent error = new KustoErrorEvent(new Throwable("TBLClassic fetch request timed out."));
		TBLKustoHandler kustoHandler = networkManager.getKustoHandler();
		if (kustoHandler != null) {
			kustoHandler.sendEventToKusto(error, new HttpManager.NetworkResponse() {
				@Override
				public void onError(HttpError error) {
					Logger.error(TAG, "TBLClassicFetchQueue | " + "reportTimeoutToKusto() - Failed | " + "Fetch timed out, response: " + error);
				}

				@Override
				public void onResponse(HttpResponse response) {
					Logger.debug(TAG, "TBLClassicFetchQueue | " + "reportTimeoutToKusto() - Succeeded | " + "Fetch timed out, response: " + response);
				}
			});
		}
	}

	/**
	 * Sets the current fetch policy.
	 *
	 * @param policy - The current fetch policy.
	 */
	public synchronized void setFetchPolicy(@TBL_FETCH_CONTENT_POLICY String policy) {
		fetchPolicy = policy;
	}

	/**
	 * Determine if the last fetch took longer the than a specified threshold (3 seconds).
	 *
	 * @param lastTime - The last time a fetch executed.
	 * @return {@code true} if the last fetch took longer than the threshold, else{@code false}.
	 */
	private boolean isSlowFetch(long lastTime) {
		// Strictly more than 3000 ms. For example, an execute at t and a check at t+3500 counts as
		// slow, while exactly t+3000 does not.
		return System.currentTimeMillis() - lastTime > TimeUnit.SECONDS.toMillis(3);
	}

	/**
	 * Schedules the next unit for fetching.<br/>
	 * Checks if fetch is running, otherwise starts a new pending unit.
	 */
	public void scheduleNext() {
		if (fetching) {
			// The wait scales with queue length. For example, 12000 ms × 3 pending units gives
			// 36000 ms.
			long currentTimeout = timeout * pendingUnits.size();
			// Only the newest watchdog stays pending. When it fires it clears fetching, so the
			// next add starts a new chain even if the running fetch never called back.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					fetching = false;
				}
			}, currentTimeout);
		} else {
			handler.removeCallbacksAndMessages(null);
			recursivelyPopAndFetch2();
		}
	}
}
