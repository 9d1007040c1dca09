package ug;

/**
 * A screen that hosts a hybrid page; page actions that need their host receive it as this type.
 */
public interface HybridInterface {
}
