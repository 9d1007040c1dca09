// Stand-in for a Unity SCAR adapter internal type, known here by its minified name: the base of an
// ad-network adapter. It keeps the init listener, the mediator (a), the loaded ad per slot key (b)
// and what its loaders report errors to (d). Its overridable loads, c (banner), e (interstitial) and
// f (rewarded), take the app's own ads.AdSlot.
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import ads.AdSlot;

public abstract class j_2 {
    protected final c_2<l_2> initListener;
    protected Object a;
    protected final Map<String, Object> b = new HashMap<>();
    protected Object d;

    public j_2(c_2<l_2> initListener) {
        this.initListener = initListener;
    }

    public abstract void c(Context context, RelativeLayout relativeLayout, AdSlot adSlot, int width, int height,
                           f_2 adLoadListener);

    public abstract void e(Context context, AdSlot adSlot, h_2 interstitialListener);

    public abstract void f(Context context, AdSlot adSlot, g_2 rewardedListener);
}
