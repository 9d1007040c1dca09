// Stand-in for Google Mobile Ads' AdapterStatus: state, description and latency of one adapter.
package com.google.android.gms.ads.initialization;

/**
 * AdapterStatus is a concrete class with a public constructor in this stub, unlike Google Mobile
 * Ads, where it is an interface.
 */
public class AdapterStatus {
    public enum State { NOT_READY, READY }

    private final State initializationState;
    private final String description;
    private final int latency;

    public AdapterStatus(State initializationState, String description, int latency) {
        this.initializationState = initializationState;
        this.description = description;
        this.latency = latency;
    }

    public State getInitializationState() {
        return initializationState;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}
