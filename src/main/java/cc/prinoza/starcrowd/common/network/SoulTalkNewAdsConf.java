/*
 * Holds the ad configuration reply from "/aifriendsvip/ads/confv2" and its request, which takes no
 * parameters. Settings are grouped by placement: cold start, hot start, entering a chat, during a
 * chat, exiting a chat, splash loading, per-format tuning for inter, reward and native units, UGC
 * reward, activity and inspire-chat. Each group is a nested Serializable class held in a field
 * that starts as a fresh instance, so every group is non-null by default. The Input carries no
 * query values, so toString ends right after "?" and getParams returns an empty map.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkNewAdsConf implements Serializable {
    /**
     * adsSwitch and useMediationType are the only top-level scalar settings, defaulting to 0 and
     * "".
     */
    public int adsSwitch = 0;
    public String useMediationType =  "";
    /**
     * Four unit id strings, one per format; each is "" until a reply fills it.
     */
    public static class AdUnitCnf implements Serializable {
        public String appOpen =  "";
        public String inter =  "";
        public String reward =  "";
        public String appNative =  "";
    }
    public AdUnitCnf adUnitCnf = new AdUnitCnf();

    // 冷启动广告配置
    public static class ColdStartAdConf implements Serializable {
        public int splashAdsImpSwitchCold = 0;
        public String openAdPositionId =  "";
        public String iapPositionId =  "";
        public int splashIapImpSwitch = 0;
        public String nativeAdPositionId =  "";
        public int coldOpenadsTimes = 0;
        public int splashIapImpMaxtimes = 0;
    }
    public ColdStartAdConf coldStartAdConf = new ColdStartAdConf();

    /**
     * Both HotStartAdConf and EnterChatAdCnf declare their own sessionDur, so the two values are
     * set and read independently.
     */
    public static class HotStartAdConf implements Serializable {
        public int splashScenesImpSwitchHot = 0;
        public String nativeAdPositionId =  "";
        public int splashHotIntercloseCd = 0;
        public String innerAdPositionId =  "";
        public int sessionDur = 0;
        public int splashHotCd = 0;
    }
    public HotStartAdConf hotStartAdConf = new HotStartAdConf();

    public static class EnterChatAdCnf implements Serializable {
        public String nativeAdPositionId =  "";
        public String innerAdPositionId =  "";
        public int enterChatAdsSwitch = 0;
        public int enterChatIntercloseCd = 0;
        public int sessionDur = 0;
        public int enterChatMintimes = 0;
        public int enterChatTimeInterval = 0;
    }
    public EnterChatAdCnf enterChatAdCnf = new EnterChatAdCnf();

    /**
     * chatProcessAdsInterval and chatProcessAdsIntervalFirst are separate fields. Both default to
     * 0, as do the other ints here.
     */
    public static class ChatAdCnf implements Serializable {
        public String nativeAdPositionId =  "";
        public String innerAdPositionId =  "";
        public int chatProcessAdsType = 0;
        public String rewardAdPositionId =  "";
        public int chatProcessAdsSwitch = 0;
        public int chatProcessAdsInterval = 0;
        public int chatProcessAdsIntervalFirst = 0;
        public int chatProcessAdsIntercloseCd = 0;
        public int chatProcessAdsFreeCardShowTime = 0;
        public int chatProcessWithoutPopup = 0;
    }
    public ChatAdCnf chatAdCnf = new ChatAdCnf();

    public static class ExitChatAdConf implements Serializable {
        public String nativeAdPositionId = "";
        public String innerAdPositionId = "";

        /**
         * IapTrial, IapLife and AdInter each hold the same exitChatTimesMin and exitChatTimesMax
         * pair. They are distinct types, so each pair is read and changed on its own, and all six
         * bounds default to 0.
         */
        public static class IapTrial implements Serializable {
            public int exitChatTimesMin = 0;
            public int exitChatTimesMax = 0;
        }

        public static class IapLife implements Serializable {
            public int exitChatTimesMin = 0;
            public int exitChatTimesMax = 0;
        }

        public static class AdInter implements Serializable {
            public int exitChatTimesMin = 0;
            public int exitChatTimesMax = 0;
        }

        /**
         * The two IAP switches sit beside the iapTrial and iapLife ranges but are plain ints
         * defaulting to 0. The field is spelled exitChatIapTrailSwitch as it stands.
         */
        public int exitChatAdsSwitch = 0;
        public int exitChatAdsIntercloseCd = 0;
        public int exitChatIapTrailSwitch = 0;
        public int exitChatIapLifetimeSwitch = 0;
        public IapTrial iapTrial = new IapTrial();
        public IapLife iapLife = new IapLife();
        public AdInter adInter = new AdInter();

    }
    public ExitChatAdConf exitChatAdConf = new ExitChatAdConf();

    public static class SplashAdCnf implements Serializable {
        public int splashLoadingMinTime = 0;
        public int splashLoadingMaxTime = 0;
    }

    public SplashAdCnf splashAdCnf = new SplashAdCnf();

    /**
     * InterAdCnf, RewardAdCnf and NativeAdCnf declare the same four ints as separate classes, so
     * editing one leaves the other two unchanged.
     */
    public static class InterAdCnf implements Serializable {
        public int requestCoolingInterval = 0;
        public int cacheEffectiveInterval = 0;
        public int continuousFailureTimesOfColdStart = 0;
        public int timeOut = 0;
    }

    public InterAdCnf interAdCnf = new InterAdCnf();

    public static class RewardAdCnf implements Serializable {
        public int requestCoolingInterval = 0;
        public int cacheEffectiveInterval = 0;
        public int continuousFailureTimesOfColdStart = 0;
        public int timeOut = 0;
    }
    public RewardAdCnf rewardAdCnf = new RewardAdCnf();

    public static class NativeAdCnf implements Serializable {
        public int requestCoolingInterval = 0;
        public int cacheEffectiveInterval = 0;
        public int continuousFailureTimesOfColdStart = 0;
        public int timeOut = 0;
    }

    public NativeAdCnf nativeAdCnf = new NativeAdCnf();

    /**
     * reward starts as a new instance, so ugcAdCnf.reward.positionID reads "" by default rather
     * than failing on null.
     */
    public static class UgcAdCnf implements Serializable {
        public static class Reward implements Serializable {
            public String positionID =  "";
        }

        public Reward reward = new Reward();

    }

    public UgcAdCnf ugcAdCnf = new UgcAdCnf();

    /**
     * Unlike the blocks above, these fields have no initializers: the ints default to 0, but
     * randomRewardAdPositionId, dailyBonusRewardAdPositionId, gameRandomRewardsPro and
     * gameRandomRewardsNopro start null.
     */
    public static class ActivityAdCnf implements Serializable {
        public int gameRandomAdsSwitch;
        public String randomRewardAdPositionId;
        public int gameRandomAdsMaxTimes;
        public int gameRandomAdsCd;
        public int gameRestartCostCoins;

        public int gameDailyBonusPopSwitch;

        public int gameDailyBonusFreecoinNum;
        public String dailyBonusRewardAdPositionId;

        public String gameRandomRewardsPro;

        public String gameRandomRewardsNopro;

    }



    public ActivityAdCnf activityAdCnf = new ActivityAdCnf();

    /**
     * rewardAdPositionId has no initializer, so it is null until set; chatProcessInspireAdsReward
     * defaults to 0.
     */
    public static class InspireChatAdCnf implements Serializable {
        public String rewardAdPositionId;
        public int chatProcessInspireAdsReward;
    }

    public InspireChatAdCnf inspireChatAdCnf = new InspireChatAdCnf();

    public static class Input extends InputBase {

        
        private Input() {
            __aClass = SoulTalkNewAdsConf.class;
            __url = "/aifriendsvip/ads/confv2";
            __pid = "api";
            __method = 1;
        }

        public static Input buildInput() {
            return new Input();
        }

        @Override
        public String toString() {
            // With no parameters, the string is just the value NetworkHelper.encryptString returns
            // for "api", followed by the path and a trailing "?".
            return NetworkHelper.encryptString(__pid) + "/aifriendsvip/ads/confv2?" ;
        }

        @Override
        public Map<String, Object> getParams() {
            // Returns a new empty map on each call, which matches the parameter-free string form
            // above.
            Map<String, Object> params=new HashMap<String, Object>();
            return params;
        }
    }

}
