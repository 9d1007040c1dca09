package cc.prinoza.starcrowd.db.model;

/**
 * A download handed to the system DownloadManager: its id there, the kind, address, description
 * and when it was started. One row per download in the model database.
 */
public class SystemDownloadTaskModel {
    public long id;
    public int type;
    public String url;
    public String extra;
    public long time;
}
