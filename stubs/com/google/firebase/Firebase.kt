// Stand-in for the Firebase KTX entry object (com.google.firebase.Firebase), which the code names
// under the package `firebase`; extensions such as `Firebase.messaging` hang off it.
package firebase

object Firebase
