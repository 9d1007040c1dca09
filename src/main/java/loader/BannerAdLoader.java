/*
 * Builds a Mobile Ads banner view for the handler's ad unit at a fixed size, makes it the
 * container's only child and starts loading it. Only a successful load is passed on, to the
 * listener given to load.
 */
package loader;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.f_2;

import ads.AdLoadListener;
import ads.AdSlot;
import handler.ScarAdHandler;

/**
 * Loads a SCAR banner of the given size through Mobile Ads into the given layout.
 */
public class BannerAdLoader {
    private final Context context;
    private final RelativeLayout container;
    private final ScarAdHandler adHandler;
    private final int width;
    private final int height;

    public BannerAdLoader(Context context, RelativeLayout container, ScarAdHandler adHandler, AdSlot adSlot,
                          int width, int height, Object errorHandler, f_2 listener) {
        this.context = context;
        this.container = container;
        this.adHandler = adHandler;
        this.width = width;
        this.height = height;
    }

    /** The listener, if any, is told once the banner has loaded. */
    public void load(AdLoadListener listener) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adHandler.getAdUnitId());
        // AdSize takes the width and height in dp.
        adView.setAdSize(new AdSize(width, height));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) listener.onAdLoaded();
            }
        });
        // Clearing the container first keeps a previous banner from staying beside the new one.
        container.removeAllViews();
        container.addView(adView);
        // The request starts after the view is attached and uses the plain request that the
        // handler builds.
        adView.loadAd(adHandler.buildRequest());
    }
}
