package com.android.volley.toolbox;

import android.graphics.Bitmap;

/**
 * Changes a loaded image (crop, round, blur...) before it is shown.
 */
public abstract class h_2 {

    public abstract Bitmap transform(Bitmap source);
}
