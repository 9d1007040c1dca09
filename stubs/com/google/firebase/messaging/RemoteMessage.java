// Stand-in for Firebase Cloud Messaging's RemoteMessage: reads a message from the extras of the
// intent it arrived in (message id, data pairs, and the notification part under "gcm.n." keys).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String) || key.startsWith("google.") || key.startsWith("gcm.")
                        || key.equals("from") || key.equals("message_type") || key.equals("collapse_key")) {
                    continue;
                }
                map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String link;

        Notification(Bundle b) {
            title = read(b, "title");
            body = read(b, "body");
            // The link comes only from the gcm.n.link key here, unlike the Firebase SDK, which
            // first tries the Android-specific link key.
            link = read(b, "link");
        }

        private static String read(Bundle b, String name) {
            String v = b.getString("gcm.n." + name);
            return v != null ? v : b.getString("gcm.notification." + name);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getLink() {
            return link != null && !link.isEmpty() ? Uri.parse(link) : null;
        }
    }
}
