/*
 * Exposes the environment's enabled flag by delegating straight to the environment flags class.
 */
package cc.prinoza.starcrowd.utils;

public class FeatureFlags {
    public static boolean isEnabled() {
        return env.EnvFlags.isEnabled();
    }
}
