/*
 * Callback receiving three float axis readings of the phone's level.
 */
package cc.prinoza.starcrowd.common.camera.core;

public interface LevelListener {
    void onPhoneLevel(float x, float y, float z);
}
