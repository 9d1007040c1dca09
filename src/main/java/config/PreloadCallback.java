package config;

/** Told when the preset offline packages are unpacked. */
public interface PreloadCallback {
    void onSuccess();

    void onFailure(String message);
}
