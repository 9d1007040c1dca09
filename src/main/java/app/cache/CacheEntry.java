/*
 * Mutable holder for one cache row: an int id, a url that may be null and a long timestamp, filled
 * field by field by CacheDaoImpl's row mapping.
 */
package app.cache;

public class CacheEntry {

    private int id;

    private String url;

    private long ts;

    public int getId() {
        return id;
    }

    public long getTs() {
        return ts;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
