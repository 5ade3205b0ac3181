/*
 * Declares the two outcomes a network request can report: a failure, or a typed success.
 */
package com.solrinix.ntv.data.network;

import com.solrinix.ntv.data.network.error.NetworkError;

public interface NTVCallback<T> {

    void onError(NetworkError networkError);

    void onSuccess(T response);
}
