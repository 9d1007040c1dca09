// Stand-in for the Firebase KTX entry object (com.google.firebase.Firebase); extensions such as
// `Firebase.messaging` hang off it.
package com.google.firebase

object Firebase
