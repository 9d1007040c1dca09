/*
 * Model for a request only, reporting a rewarded ad; the outer class has no fields. Its Input
 * carries the ad type, the ad callback identifiers and the scene id. getParams returns the raw
 * values. toString builds a query string in which each String field goes through
 * StringUtil.urlEncode and the two longs are appended as numbers.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkAdsRewardReport implements Serializable {

    public static class Input extends InputBase {
        /**
         * type is a long and is not range-checked; the comment lists 1 to 3 as its values.
         */
        public  long type ;   //广告类型：1-聊天广告 2-灵感广告 3-重开广告
        public  String adUniqueId ; //max回调的adUniqueId
        public  String adNetwork ;  //max回调的adNetwork
        public  String adUnit ; //max回调的adUnit
        public  String responseId ; //max回调的responseId
        public  String positionID ; //max回调的placement
        public  String adSource ;   //max回调的virtualNetworkName
        public  long sceneId ;  //场景id

        private Input(long type, String adUniqueId, String adNetwork, String adUnit, String responseId, String positionID, String adSource, long sceneId) {
            this.__aClass = SoulTalkAdsRewardReport.class;
            this.__url = "/aifriendsvip/ads/rewardreport";
            this.__pid = "api";
            this.__method = 1;
            this.type = type;
            this.adUniqueId = adUniqueId;
            this.adNetwork = adNetwork;
            this.adUnit = adUnit;
            this.responseId = responseId;
            this.positionID = positionID;
            this.adSource = adSource;
            this.sceneId = sceneId;
        }

        @Override
        public Map<String, Object> getParams() {
            // The map holds the strings unencoded and possibly null; a HashMap accepts null
            // values.
            Map<String,Object> params = new HashMap<>();
            params.put("type", type);
            params.put("adUniqueId", adUniqueId);
            params.put("adNetwork", adNetwork);
            params.put("adUnit", adUnit);
            params.put("responseId", responseId);
            params.put("positionID", positionID);
            params.put("adSource", adSource);
            params.put("sceneId", sceneId);
            return params;
        }

        @Override
        public String toString() {
            // Only the six Strings are URL-encoded, so characters such as & or = stay inside their
            // own field. For example, type 2 and sceneId 8 give
            // ...?&type=2&adUniqueId=...&sceneId=8.
            return NetworkHelper.encryptString(this.__pid) + "/aifriendsvip/ads/rewardreport?" + "&type=" + this.type + "&adUniqueId=" + StringUtil.urlEncode(this.adUniqueId) + "&adNetwork=" + StringUtil.urlEncode(this.adNetwork) + "&adUnit=" + StringUtil.urlEncode(this.adUnit) + "&responseId=" + StringUtil.urlEncode(this.responseId) + "&positionID=" + StringUtil.urlEncode(this.positionID) + "&adSource=" + StringUtil.urlEncode(this.adSource) + "&sceneId=" + this.sceneId;
        }

        /**
        * 构建Input实例
        * 广告类型：1-聊天广告 2-灵感广告 3-重开广告
        * @param  type,adUniqueId,adNetwork,adUnit,responseId,positionID,adSource,sceneId
        * @return  Input
        */
        public static Input buildInput(long type, String adUniqueId, String adNetwork, String adUnit, String responseId, String positionID, String adSource, long sceneId) {
            // Arguments must follow the constructor order. The six Strings sit side by side, so
            // swapping two of them still compiles.
            return new Input(type, adUniqueId, adNetwork, adUnit, responseId, positionID, adSource, sceneId);
        }

    }
}
