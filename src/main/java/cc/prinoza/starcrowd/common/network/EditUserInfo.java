/*
 * Response model that holds only a numeric result, 0 by default.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

public class EditUserInfo implements Serializable {
    public long result = 0 ;
}
