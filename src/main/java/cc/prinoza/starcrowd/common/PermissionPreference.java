/*
 * Boolean permission flags, each defaulting to false. They are stored under the fixed namespace
 * "PermissionPreference".
 */
package cc.prinoza.starcrowd.common;

import preference.PreferenceStore;

public enum PermissionPreference implements PreferenceStore.PreferenceKey
{
    INIT_PERMISSION_ALWAYS_DENY(false),
    INIT_PERMISSION_ALWAYS_DENY2(false),
    CAMERA_PERMISSION_TIPPED(false)
    ;

    private Object defaultObj;

    PermissionPreference(Object defaultObj)
    {
        this.defaultObj = defaultObj;
    }

    @Override
    public Object getDefaultValue()
    {
        return defaultObj;
    }

    @Override
    public String getNameSpace()
    {
        // A literal rather than a derived name, so renaming the enum keeps the stored keys where
        // they are.
        return "PermissionPreference";
    }
}
