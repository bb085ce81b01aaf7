package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase's RemoteMessage: b() is getNotification(), whose a() is getBody(), read
 * from the "body" extra of the delivered message.
 */
public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** getNotification */
    public a b() {
        return new a(data.getString("body"));
    }

    /** RemoteMessage.Notification */
    public static class a {
        private final String body;

        a(String body) {
            this.body = body;
        }

        /** getBody */
        public String a() {
            return body;
        }
    }
}
