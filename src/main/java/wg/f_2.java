package wg;

/**
 * Writes the script that hands an action's reply to the page function named by the page.
 */
public interface f_2 {
    String a(String callbackName, String result);
}
