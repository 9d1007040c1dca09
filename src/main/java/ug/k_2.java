package ug;

/**
 * Builds the address a hybrid web view loads from the address it was asked to load.
 */
public interface k_2 {
    String a(String url);
}
