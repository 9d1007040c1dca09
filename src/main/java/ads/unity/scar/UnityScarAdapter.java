/*
 * Loads banner, interstitial and rewarded ads through one ScarAdHandler built from the ad unit id
 * passed to the constructor. The constructor passes the init listener to the superclass and sets
 * the inherited field a to a ScarAdMediator over that same handler. Each load method builds its
 * loader from the handler, the inherited field d and the caller's listener, then passes the load
 * call to k_2.a as a Runnable. Interstitial and rewarded loaders are put into the inherited b
 * under the slot key once they report loaded.
 */
package ads.unity.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import handler.ScarAdHandler;

import loader.BannerAdLoader;
import loader.InterstitialAdLoader;
import loader.RewardedAdLoader;

import mediator.ScarAdMediator;

import config.AdUnitConfig;

import ads.AdLoadListener;
import ads.AdSlot;

public class UnityScarAdapter extends j_2 {
    /**
     * Created once in the constructor and shared by the mediator in a and by every loader the
     * three methods create.
     */
    private ScarAdHandler adHandler;

    public UnityScarAdapter(c_2<l_2> scarInitListener, String adUnitId) {
        super(scarInitListener);
        adHandler = new ScarAdHandler(new AdUnitConfig(adUnitId));
        a = new ScarAdMediator(adHandler);
    }

    @Override
    public void c(Context context, RelativeLayout relativeLayout, AdSlot adSlot, int width, int height, f_2 adLoadListener) {
        BannerAdLoader loader = new BannerAdLoader(context, relativeLayout, adHandler, adSlot, width, height, d, adLoadListener);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                // The banner load gets a null listener, so unlike the other two methods nothing
                // puts this loader into b.
                loader.load(null);
            }
        });
    }

    @Override
    public void e(Context context, final AdSlot adSlot, h_2 interstitialListener) {
        // adSlot is final so the anonymous load callback below can read its key after this method
        // has returned.
        InterstitialAdLoader loader = new InterstitialAdLoader(context, adHandler, adSlot, d, interstitialListener);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Keep the loaded ad under its slot key
                        UnityScarAdapter.this.b.put(adSlot.getKey(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void f(Context context, final AdSlot adSlot, g_2 rewardedListener) {
        RewardedAdLoader loader = new RewardedAdLoader(context, adHandler, adSlot, d, rewardedListener);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Keep the loaded ad under its slot key
                        UnityScarAdapter.this.b.put(adSlot.getKey(), loader);
                    }
                });
            }
        });
    }
}
