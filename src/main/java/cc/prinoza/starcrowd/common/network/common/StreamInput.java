/*
 * Abstract InputBase subtype that adds only one public raw Class field.
 */
package cc.prinoza.starcrowd.common.network.common;

import com.baidu.homework.common.net.model.v1.common.InputBase;

public abstract class StreamInput extends InputBase {
    public Class __streamClass;
}
