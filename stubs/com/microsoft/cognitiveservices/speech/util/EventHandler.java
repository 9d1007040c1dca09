// Stand-in for the Microsoft Speech SDK (no usable build: its core is native and needs the Azure
// service): the listener type of the SDK's events.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
