// Stand-in for Firebase Cloud Messaging's client (no push server here): the registration token is
// made on this device and kept for the process; topic subscriptions are kept locally.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "");
    private final Set<String> topics = ConcurrentHashMap.newKeySet();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || topic.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("empty topic"));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
