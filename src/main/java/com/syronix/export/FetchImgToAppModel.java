/*
 * Serializable, read-only holder for a page's picture request: target width, height and quality,
 * the int fields fixRatio and needCrop, maximum width and height, tipImg, cameraType and local.
 * With no setters or constructor, each field keeps its Java default, 0 or null, unless
 * deserialization fills it.
 */
package com.syronix.export;

import java.io.Serializable;

/** What picture a page asks for: size, quality, crop and camera choice. */
public class FetchImgToAppModel implements Serializable {
    private int width;
    private int height;
    private int quality;
    private int fixRatio;
    private int needCrop;
    private int maxWidth;
    private int maxHeight;
    private String tipImg;
    private int cameraType;
    private int local;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getQuality() {
        return quality;
    }

    public int getFixRatio() {
        return fixRatio;
    }

    public int getNeedCrop() {
        return needCrop;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public String getTipImg() {
        return tipImg;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getLocal() {
        return local;
    }
}
