package application;

import android.app.Application;

import hybridprovider.HybridConfigProvider;

/**
 * The application the hybrid layer was set up with.
 */
public class InitApplication {

    public static Application getApplication() {
        return (Application) HybridConfigProvider.getContext();
    }
}
