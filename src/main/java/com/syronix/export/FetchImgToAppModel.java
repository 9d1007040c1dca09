package com.syronix.export;

import java.io.Serializable;

/**
 * Desc: 页面要求宿主取图（拍照 / 相册）的参数：尺寸、质量、裁剪、提示图、摄像头
 */
public class FetchImgToAppModel implements Serializable {
    private int width;
    private int height;
    private int quality;
    private boolean fixRatio;
    private boolean needCrop;
    private int maxWidth;
    private int maxHeight;
    private String tipImg;
    private int cameraType;
    private boolean local;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public boolean getFixRatio() {
        return fixRatio;
    }

    public void setFixRatio(boolean fixRatio) {
        this.fixRatio = fixRatio;
    }

    public boolean getNeedCrop() {
        return needCrop;
    }

    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getTipImg() {
        return tipImg;
    }

    public void setTipImg(String tipImg) {
        this.tipImg = tipImg;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public boolean getLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
