package com.solrinix.ntv.data.network;

import com.solrinix.ntv.data.network.error.NetworkError;

/**
 * Wraps a callback so its results can be dropped once the caller no longer wants them. The wrapped
 * callback must not be null until cancel() is called.
 */
public class NTVCancelableCallback<T> implements NTVCallback<T> {

    private NTVCallback<T> callback;
    private boolean canceled;

    /**
     * Public class constructor that generates a cancelable callback.
     *
     * @param callback callback to wrap.
     */
    public NTVCancelableCallback(NTVCallback<T> callback) {
        this.callback = callback;
        this.canceled = false;
    }

    // METHODS ========================================================================================================|

    /**
     * Method used to cancel callback.
     */
    public void cancel() {
        canceled = true;
        // Releases the wrapped callback. The canceled checks below keep later results from
        // reaching the null reference.
        callback = null;
    }

    @Override
    public void onError(NetworkError networkError) {
        // The canceled check must come first because cancel() nulls the callback.
        if (!canceled)
            callback.onError(networkError);
    }

    @Override
    public void onSuccess(T response) {
        if (!canceled)
            callback.onSuccess(response);
    }
}
