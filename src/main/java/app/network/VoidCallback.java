/*
 * Single-method callback that takes no argument and returns nothing.
 */
package app.network;

public interface VoidCallback {
    void call();
}
