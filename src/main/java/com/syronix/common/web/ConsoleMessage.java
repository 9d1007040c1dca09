/*
 * Models a console message with a severity enum, TIP through DEBUG, and accessors for line number,
 * source id, level and text.
 */
package com.syronix.common.web;

public class ConsoleMessage {
    public enum MessageLevel {
        TIP, LOG, WARNING, ERROR, DEBUG
    }

    public int getLineNumber() {
        throw null;
    }

    public String getSourceId() {
        throw null;
    }

    public MessageLevel getMessageLevel() {
        throw null;
    }

    public String getMessage() {
        throw null;
    }

}
