package preload;

/**
 * A page resource to fetch ahead of use: its address and the page prefix it belongs to.
 */
public class PreloadResource {
    public String url;
    public String prefix;
}
