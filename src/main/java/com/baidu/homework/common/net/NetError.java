/*
 * Carries an ErrorCode next to Volley's message or cause, so error listeners can branch on the
 * code instead of parsing text.
 */
package com.baidu.homework.common.net;

import com.android.volley.VolleyError;

/**
 * A failed request as the error listeners get it.
 */
public class NetError extends VolleyError {

    /**
     * Fixed at construction; HWRequest.toNetError picks it by failure kind.
     */
    private final ErrorCode errorCode;

    public NetError(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public NetError(ErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // Shows the code and message together, e.g. NetError{code, message=HTTP 404}.
        return "NetError{" + errorCode + ", message=" + getMessage() + "}";
    }
}
