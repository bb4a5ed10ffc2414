// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): there is no
// Firebase server here; not the real library.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A data message, built by whoever hands it to the messaging service.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    /**
     * @param from the sender, e.g. "/topics/&lt;topic&gt;" for a topic message
     */
    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /**
     * A message with no sender.
     */
    public RemoteMessage(Map<String, String> data) {
        this(null, data);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
