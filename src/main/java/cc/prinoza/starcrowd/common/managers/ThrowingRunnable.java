/*
 * A task body whose call may throw any Throwable, checked or unchecked, to its caller.
 */
package cc.prinoza.starcrowd.common.managers;

public interface ThrowingRunnable {
    void call() throws Throwable;
}
