package com.dradenor.doraemon.common.constant;

/**
 * Kinds of tracker events; PRESET ones are recorded by the tracker itself (page views).
 */
public enum EventType {
    PRESET
}
