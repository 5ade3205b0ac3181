/*
 * Receives a fetched list of push messages on success, or the response text on failure.
 */
package com.jalvoto.jalvoto_android.push;

import com.jalvoto.jalvoto_android.model.Message;

import java.util.List;

public interface PushMessageInterface {
    void success(List<Message> messages);
    void fail(String response);
}
