package app.messaging

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.Firebase

/**
 * Returns the default [FirebaseMessaging] instance.
 */
val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
