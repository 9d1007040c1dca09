package com.dradenor.doraemon.common.constant;

/**
 * Desc: 统计事件类型：预置事件（SDK 自动采集）与自定义事件
 */
public enum EventType {
    PRESET,
    CUSTOM
}
