/*
 * Reports an outcome: fail carries the response text, and success carries nothing.
 */
package com.jalvoto.jalvoto_android.push;

public interface EuromessageCallback {
    void fail(String response);
    void success();
}
