package com.syronix.rlog.logger;

/**
 * Desc: 日志事件基类；sendImmediately 为 true 的事件不排队，立即上报
 */
public abstract class BaseEvent {

    public boolean sendImmediately() {
        return false;
    }
}
