/*
 * Callback that receives a payment outcome as a numeric code and a message.
 */
package cc.prinoza.starcrowd.pay;

import org.jetbrains.annotations.NotNull;

public interface PayResultListener {

    void onPayResult(int code,@NotNull String message);
}
