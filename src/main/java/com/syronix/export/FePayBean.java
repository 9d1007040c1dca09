package com.syronix.export;

import java.io.Serializable;

/** A payment a page asks the app to make. */
public class FePayBean implements Serializable {
}
