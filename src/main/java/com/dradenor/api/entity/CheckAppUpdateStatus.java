/*
 * Serializable result of an update check: task id, new version name, update type, package url with
 * its md5, the forceUp value, and prompt title, text and url.
 */
package com.dradenor.api.entity;

import java.io.Serializable;

/**
 * Desc: 检查更新的结果：任务 id、新版本、更新方式、安装包地址与校验、提示文案
 */
public class CheckAppUpdateStatus implements Serializable {
    public long taskId;
    public String vcname;
    public int updateType;
    public String md5;
    public String apkUrl;
    public int forceUp;
    public String tipContent;
    public String tipTitle;
    public String tipUrl;
}
