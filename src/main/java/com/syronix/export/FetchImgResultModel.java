/*
 * Serializable holder for the picture handed back: local file path, pid, pixel width and height,
 * and url; it has only setters, so code here fills it but never reads it back.
 */
package com.syronix.export;

import java.io.Serializable;

/** The picture handed back to a page. */
public class FetchImgResultModel implements Serializable {
    private String filePath;
    private String pid;
    private int width;
    private int height;
    private String url;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
