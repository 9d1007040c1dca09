/*
 * Receives a success flag telling whether the user is new, or a failure code and message.
 */
package app.auth;

public interface ResultCallback {

    void success(boolean isNewUser);

    void failure(int code, String msg);

}
