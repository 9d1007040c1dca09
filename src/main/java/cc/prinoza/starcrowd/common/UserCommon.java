/*
 * User identity and dialog-state preference keys: one integer identifier defaulting to 0 and four
 * flags defaulting to false. The namespace is derived from the enum's simple name and cached on
 * first use.
 */
package cc.prinoza.starcrowd.common;

import preference.PreferenceStore;

public enum UserCommon implements PreferenceStore.PreferenceKey
{
    /**
     * The default is an autoboxed Integer, so readers must treat the stored value as an int.
     */
    USER_IDENTITY_ID(0),                            //用户类型ID
    USER_IDENTITY_POPUP_ALREADY_OUT(false),         //用户类型未设置是否过弹窗
    USER_IDENTITY_SET_GRADE_ID(false),              // 是否通过顶部权益位选择过回答模式
    USER_DEVICE_IS_TEST(false),                     // 是否测试包
    USER_GRADE_SHOW_OUT_DIALOG(false),              //是否直接弹出设置弹窗
    ;

    private Object defaultValue;
    UserCommon(Object defaultValue)
    {
        this.defaultValue = defaultValue;
    }


    @Override
    public Object getDefaultValue()
    {
        return defaultValue;
    }

    static String namespace;
    @Override
    public String getNameSpace()
    {
       // The static cache is shared across constants, and the first call stores "UserCommon" for
       // all of them.
       return namespace == null ? namespace = getDeclaringClass().getSimpleName() : namespace;
    }
}
