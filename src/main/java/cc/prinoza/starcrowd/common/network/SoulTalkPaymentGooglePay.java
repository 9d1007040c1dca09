/*
 * Reports a Google Play purchase to "/aifriendsvip/client/googlepay" under __pid "api" and reads
 * back an int payStatus, which is 0 by default. buildInput takes seven strings, adds a timeout
 * config entry and returns the request. The constructor also fixes payChannel to "1", so eight
 * values appear in both toString and getParams.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkPaymentGooglePay implements Serializable {
    public int payStatus;

    public static class Input extends InputBase {

        public String orderId;
        public String purchaseToken;
        public String googleOrderId;
        public String payChannel;
        public String obfuscatedAccountId;
        public String obfuscatedProfileId;
        public String iapid;
        public String countryCode;
        private Input(String orderId,String purchaseToken,String googleOrderId,String obfuscatedAccountId,String obfuscatedProfileId,String iapid, String countryCode) {
            __aClass = SoulTalkPaymentGooglePay.class;
            __url = "/aifriendsvip/client/googlepay";
            __pid = "api";
            __method = 1;
            // payChannel is not a parameter; each request built here carries "1".
            this.payChannel = "1";
            this.orderId = orderId;
this.purchaseToken = purchaseToken;
this.googleOrderId = googleOrderId;
this.obfuscatedAccountId = obfuscatedAccountId;
this.obfuscatedProfileId = obfuscatedProfileId;
this.iapid = iapid;
this.countryCode = countryCode;
        }

        public static Input buildInput(String orderId,String purchaseToken,String googleOrderId,String obfuscatedAccountId,String obfuscatedProfileId,String iapid, String countryCode) {
            Input input = new Input(orderId,purchaseToken,googleOrderId,obfuscatedAccountId,obfuscatedProfileId,iapid, countryCode);
            // Request timeout of 20 seconds
            input.addConfig("timeout", "" + 20000);
            return input;
        }

        @Override
        public String toString() {
            // All eight values, including the fixed payChannel, go through StringUtil.encode.
            return NetworkHelper.encryptString(__pid) + "/aifriendsvip/client/googlepay?" + "&orderId=" + StringUtil.encode(orderId) + "&purchaseToken=" + StringUtil.encode(purchaseToken) + "&googleOrderId=" + StringUtil.encode(googleOrderId) + "&payChannel=" + StringUtil.encode(payChannel) + "&obfuscatedAccountId=" + StringUtil.encode(obfuscatedAccountId) + "&obfuscatedProfileId=" + StringUtil.encode(obfuscatedProfileId) + "&iapid=" + StringUtil.encode(iapid) + "&countryCode=" + StringUtil.encode(countryCode);
        }

        @Override
        public Map<String, Object> getParams() {
            // The map holds the same eight keys with raw string values; payChannel is always "1".
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("orderId", orderId);
params.put("purchaseToken", purchaseToken);
params.put("googleOrderId", googleOrderId);
params.put("payChannel", payChannel);
params.put("obfuscatedAccountId", obfuscatedAccountId);
params.put("obfuscatedProfileId", obfuscatedProfileId);
params.put("iapid", iapid);
params.put("countryCode", countryCode);
            return params;
        }
    }

}
