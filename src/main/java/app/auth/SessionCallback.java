/*
 * Receives the session id and new-user flag on success, or a failure code and message.
 */
package app.auth;

public interface SessionCallback {

    void onSuccess(String sessionId, boolean isNewUser);

    void onFailure(int code, String msg);

}
