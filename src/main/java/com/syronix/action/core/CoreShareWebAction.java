package com.syronix.action.core;

import java.io.Serializable;

/**
 * The page's share request, as the share provider receives it.
 */
public class CoreShareWebAction {

    public static class CommonShareBean implements Serializable {
    }
}
