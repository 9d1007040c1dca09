package com.baidu.homework.common.net;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Why a request failed: the server's errNo with its text, or a negative client code.
 */
public class ErrorCode implements Serializable {

    private static final Map<Integer, ErrorCode> REGISTERED = new HashMap<>();

    public static final ErrorCode CLIENT_NO_NETWORK_EXCEPTION = new ErrorCode(-1, "No network connection", null);
    public static final ErrorCode CLIENT_URL_INVALID_EXCEPTION = new ErrorCode(-2, "Invalid request URL", null);
    public static final ErrorCode CLIENT_NETWORK_EXCEPTION = new ErrorCode(-3, "Network error", null);
    public static final ErrorCode CLIENT_SERVER_EXCEPTION = new ErrorCode(-4, "Server error", null);
    public static final ErrorCode CLIENT_PARSE_EXCEPTION = new ErrorCode(-5, "Bad response", null);

    private final int errorNo;
    private final String errorInfo;
    private final String remoteErrMsg;

    private ErrorCode(int errorNo, String errorInfo, String remoteErrMsg) {
        this.errorNo = errorNo;
        this.errorInfo = errorInfo;
        this.remoteErrMsg = remoteErrMsg;
    }

    /**
     * A code with its text; registered codes give their text to server answers with that errNo.
     */
    public static ErrorCode newErrorCode(int errorNo, String errorInfo, boolean register) {
        ErrorCode code = new ErrorCode(errorNo, errorInfo, null);
        if (register) {
            synchronized (REGISTERED) {
                REGISTERED.put(errorNo, code);
            }
        }
        return code;
    }

    /**
     * The code for a server answer with errNo != 0 and its error text.
     */
    public static ErrorCode fromServer(int errorNo, String remoteErrMsg) {
        ErrorCode known;
        synchronized (REGISTERED) {
            known = REGISTERED.get(errorNo);
        }
        return new ErrorCode(errorNo, known != null ? known.errorInfo : remoteErrMsg, remoteErrMsg);
    }

    public int getErrorNo() {
        return errorNo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getRemoteErrMsg() {
        return remoteErrMsg;
    }

    @Override
    public String toString() {
        return "ErrorCode{errorNo=" + errorNo + ", errorInfo=" + errorInfo + ", remoteErrMsg=" + remoteErrMsg + "}";
    }
}
