package com.syronix.export;

import java.io.Serializable;

/**
 * Desc: 宿主取图并上传后的结果：本地路径、图片 id、尺寸、地址
 */
public class FetchImgResultModel implements Serializable {
    private String filePath;
    private String pid;
    private int width;
    private int height;
    private String url;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
