package storage;

/**
 * The store that a network configuration hands out for its persisted data.
 */
public interface Storage {
}
