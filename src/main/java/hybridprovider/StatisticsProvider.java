package hybridprovider;

/** Records a page's statistics events. */
public interface StatisticsProvider {
    void onEvent(String event, String page, String... params);
}
