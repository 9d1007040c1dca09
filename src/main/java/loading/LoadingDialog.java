package loading;

/**
 * A loading indicator whose look a view adapter gives.
 */
public class LoadingDialog {

    /** Gives the indicator's look; an adapter that overrides nothing keeps the standard look. */
    public interface ViewAdapter {
    }

    private final ViewAdapter viewAdapter;

    public LoadingDialog(ViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }
}
