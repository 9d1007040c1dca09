package com.dradenor.zms.oral;

/**
 * Desc: 录制引擎的结果回调，由原生引擎持有
 */
public interface IZybRecordEngineCallBack {
}
