/*
 * Callback that receives the new visibility as a single boolean.
 */
package cc.prinoza.starcrowd.common;

public interface VisibilityListener {
    public void onVisibilityChanged(boolean isVisible);

}
