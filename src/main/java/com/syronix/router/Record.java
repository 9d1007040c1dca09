package com.syronix.router;

import com.google.gson.annotations.SerializedName;

/**
 * The local state of one offline-package module: which version and package it has and whether
 * that package is loaded.
 */
public class Record {
    @SerializedName("name")
    public String name;
    @SerializedName("version")
    public int version;
    @SerializedName("download_url")
    public String downloadUrl;
    @SerializedName("resource_hash")
    public String resourceHash;
    /** 1 and 2: the package still has to be loaded (1 at once); 3: nothing left to load. */
    @SerializedName("load_state")
    public int loadState;
    @SerializedName("open_after_down")
    public int openAfterDown;
    @SerializedName("priority")
    public int priority;

    public Record(String name, int version, String downloadUrl, String resourceHash, int loadState,
                  int openAfterDown, int priority) {
        this.name = name;
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.resourceHash = resourceHash;
        this.loadState = loadState;
        this.openAfterDown = openAfterDown;
        this.priority = priority;
    }
}
