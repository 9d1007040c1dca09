/*
 * Serializable picture record with an id, width, height and URL; the constructor starts the
 * strings empty and the sizes at zero, so neither string is null.
 */
package cc.prinoza.starcrowd.common.network.common;

import java.io.Serializable;

public class Picture implements Serializable {
    public String pid;
    public int width;
    public int height;
    public String url;

    public Picture() {
        this.pid = "";
        this.width = 0;
        this.height = 0;
        this.url = "";
    }
}
