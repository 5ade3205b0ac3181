/*
 * Turns the raw decode call into parsed consent purposes delivered asynchronously. decodeTcString
 * builds the call with the gdpr flag fixed at 1, enqueues it, and returns the Call so the caller
 * can cancel it. A 2xx body is parsed by a fresh DecodeTcStringResponseParser. Parse exceptions,
 * non-2xx statuses and transport failures all reach the listener's onError.
 */
package com.gemius.sdk.internal.communication.api;

import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.usertracking.tcf.TcfPurposes;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class GemiusApiClient {

    private static final String TAG = "GemiusApiClient";

    private final GemiusApi gemiusApi;

    /**
     * Each call reports through either onSuccess or onError.
     */
    public interface ResultListener<T> {
        void onSuccess(T result);
        void onError(Throwable throwable);
    }

    public GemiusApiClient(GemiusApi gemiusApi) {
        this.gemiusApi = gemiusApi;
    }

    public Call<String> decodeTcString(String tcStringForDecoding, ResultListener<TcfPurposes> listener) {
        Call<String> decodeTcStringCall = gemiusApi.decodeTcString(tcStringForDecoding, 1);

        decodeTcStringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> retrofitResponse) {
                Response response = retrofitResponse.raw();

                // OkHttp counts only codes 200 to 299 as successful, so a 404 or 500 goes to the
                // else branch with its code and message.
                if (response.isSuccessful()) {
                    String body = retrofitResponse.body();

                    TcfPurposes purposes;
                    // Catching Throwable sends a null body (the parser throws
                    // NullPointerException) or a missing array to onError, so the exception does
                    // not escape the callback.
                    try {
                        purposes = new DecodeTcStringResponseParser().parseResponse(body);
                    } catch (Throwable e) {
                        SDKLog.e(TAG, "Failed to parse decoded TC String response body", e);
                        listener.onError(e);
                        // Returning here keeps onSuccess from running after onError.
                        return;
                    }

                    listener.onSuccess(purposes);
                } else {
                    listener.onError(new RuntimeException("HTTP error, code: " +
                            response.code() + " message: " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onError(t);
            }
        });

        return decodeTcStringCall;
    }

}
