package ug;

/**
 * A screen that shows its own loading dialog for its pages.
 */
public interface LoadingDialogHost {
    void hideLoading();
}
