/*
 * Model for a request only, reporting an ad view. Its Input holds the ad unit, network, source,
 * type, placement, unique id and scene id. The field order differs from the reward report, both in
 * the constructor and in the query string, so the two builders cannot be swapped.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkAdsViewReport implements Serializable {
    public static class Input extends InputBase {
        public  String adUnit ; //max回调的adUnit
        public  String adNetwork ;  //max回调的adNetwork
        public  String adSource ;   //max回调的virtualNetworkName
        /**
         * adType has its own numbering, 1 to 3, separate from the type codes of the reward report.
         */
        public  long adType ;   //广告类型：1-重开inter, 2-插屏inter, 3-激励视频reward
        public  String positionID ; //max回调的placement
        public  String adUniqueId ; //max回调的adUniqueId
        public  long sceneId ;  //场景id

        private Input(String adUnit, String adNetwork, String adSource, long adType, String positionID, String adUniqueId, long sceneId) {
            this.__aClass = SoulTalkAdsViewReport.class;
            this.__url = "/aifriendsvip/ads/viewreport";
            this.__pid = "api";
            this.__method = 1;
            this.adUnit = adUnit;
            this.adNetwork = adNetwork;
            this.adSource = adSource;
            this.adType = adType;
            this.positionID = positionID;
            this.adUniqueId = adUniqueId;
            this.sceneId = sceneId;
        }

        @Override
        public Map<String, Object> getParams() {
            // The parameter map keeps raw strings; encoding happens only in toString.
            Map<String,Object> params = new HashMap<>();
            params.put("adUnit", adUnit);
            params.put("adNetwork", adNetwork);
            params.put("adSource", adSource);
            params.put("adType", adType);
            params.put("positionID", positionID);
            params.put("adUniqueId", adUniqueId);
            params.put("sceneId", sceneId);
            return params;
        }

        @Override
        public String toString() {
            // Strings are URL-encoded and longs are appended as numbers. For example, adType 3 and
            // sceneId 12 give &adType=3 and &sceneId=12 among the encoded string fields.
            return NetworkHelper.encryptString(this.__pid) + "/aifriendsvip/ads/viewreport?" + "&adUnit=" + StringUtil.urlEncode(this.adUnit) + "&adNetwork=" + StringUtil.urlEncode(this.adNetwork) + "&adSource=" + StringUtil.urlEncode(this.adSource) + "&adType=" + this.adType + "&positionID=" + StringUtil.urlEncode(this.positionID) + "&adUniqueId=" + StringUtil.urlEncode(this.adUniqueId) + "&sceneId=" + this.sceneId;
        }

        /**
        * 构建Input实例
        * 广告类型：1-重开inter, 2-插屏inter, 3-激励视频reward
        * @param  adUnit,adNetwork,adSource,adType,positionID,adUniqueId,sceneId
        * @return  Input
        */
        public static Input buildInput(String adUnit, String adNetwork, String adSource, long adType, String positionID, String adUniqueId, long sceneId) {
            // A mix-up among the String parameters still compiles, so keep the order adUnit,
            // adNetwork, adSource, adType, positionID, adUniqueId, sceneId.
            return new Input(adUnit, adNetwork, adSource, adType, positionID, adUniqueId, sceneId);
        }

    }
}
