package com.baidu.homework.common.net.core.http;

import com.google.jtm.e_2;

/**
 * The parser for response data.
 */
public class GsonBuilderFactory {

    public static e_2 createBuilder() {
        return new e_2();
    }
}
