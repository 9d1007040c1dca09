/*
 * Wraps a caller's callback in a second callback object and keeps it unchanged, handing it back
 * through getDelegate.
 */
package com.dradenor.zms.oral;

/**
 * Desc: 交给原生引擎的回调包装，转给调用方的回调
 */
public class ZybRecordEngineCallBack implements IZybRecordEngineCallBack {

    private final IZybRecordEngineCallBack delegate;

    public ZybRecordEngineCallBack(IZybRecordEngineCallBack delegate) {
        this.delegate = delegate;
    }

    public IZybRecordEngineCallBack getDelegate() {
        return delegate;
    }
}
