package app.taboola.widget;

import com.cyratra.android.annotations.TBL_FETCH_CONTENT_RESULT;

/**
 * The serial queue pops the next unit each time onResult is called, so every managed fetch given a
 * callback must call it.
 */
public interface FetchCallback {
	/**
	 * Callback from {@link com.cyratra.android.TBLClassicUnit#managedFetch} call, notifies of unit fetch completion.
	 * @param result - the result of the fetch call
	 */
	void onResult(@TBL_FETCH_CONTENT_RESULT int result);
}
