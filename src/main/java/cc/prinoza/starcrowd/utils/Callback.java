/*
 * Declares one no-argument, no-result notification that runs when something has completed.
 */
package cc.prinoza.starcrowd.utils;

public interface Callback {
    void onComplete();
}
