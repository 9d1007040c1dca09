// Stand-in for a Unity SCAR adapter internal type, known here by its minified name: the base of an
// ad-network adapter. It keeps the init listener, the mediator (a), the loaded ad per slot key (b)
// and what its loaders report errors to (d). Its overridable loads, c (banner), e (interstitial) and
// f (rewarded), take the app's own ads.AdSlot, which the app does not have yet; they are declared
// here once that class exists.
package com.unity3d.scar.adapter.common;

import java.util.HashMap;
import java.util.Map;

public abstract class j_2 {
    protected final c_2<l_2> initListener;
    protected Object a;
    protected final Map<String, Object> b = new HashMap<>();
    protected Object d;

    public j_2(c_2<l_2> initListener) {
        this.initListener = initListener;
    }
}
