/*
 * Ad configuration model. It holds ad unit ids, splash timing and control codes, and placement ids
 * for entering chat, for chat and for ugc. Every nested block and String field starts non-null and
 * empty or zero, so an instance built without data already has a full tree of empty strings and
 * zeros.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

public class SoulTalkAdsconf implements Serializable {
    public AdUnitCnf adUnitCnf = new AdUnitCnf();
    public SplashAdCnf splashAdCnf = new SplashAdCnf();
    public EnterChatAdCnf enterChatAdCnf = new EnterChatAdCnf();
    public  ChatAdCnf chatAdCnf = new ChatAdCnf();
    public UgcAdCnf ugcAdCnf = new UgcAdCnf();
    /**
     * This mode code is a String, while the splash control codes below are ints, so compare each
     * with its own type.
     */
    public  String useMediationType = "" ; //01:admob 02:max

    public static class AdUnitCnf implements Serializable {
        public  String reward = "" ;   //reward的广告单元id
        public  String inter = "" ;   //interstitial的广告单元id
        public  String appOpen = "" ; //appOpen的广告单元id
    }

    public static class SplashAdCnf implements Serializable {
        /**
         * Both times are in seconds according to the comments and default to 0, so an unfilled
         * config gives a zero range.
         */
        public  long splashLoadingMinTime = 0 ;    //开屏页加载的最短时间(秒)
        public  long splashLoadingMaxTime = 0 ;    //开屏页加载的最长时间(秒)
        /**
         * This Inter is nested in SplashAdCnf and is separate from the Inter classes of the same
         * name in EnterChatAdCnf and ChatAdCnf. Each of them holds only a positionID.
         */
        public SplashAdCnf.Inter inter = new Inter();  //冷启动插屏广告id
        public SplashAdCnf.AppOpen appOpen = new AppOpen();   //热启动插屏广告id
        public int splashTypeControlCold = 0;   //冷启动开屏控制01:admob 02:max
        public int splashTypeControlHot = 0 ;   //热启动开屏控制01:admob 02:max
        public int splashTypeControlPush = 0 ;   //推送开屏控制01:admob 02:max



        public static class Inter implements Serializable {
            public  String positionID = "" ;
        }


        public static class AppOpen implements Serializable {
            public  String positionID = "" ;
        }


    }

    public static class EnterChatAdCnf implements Serializable {
        /**
         * Interval in seconds, 0 by default.
         */
        public  long enterChatTimeInterval = 0 ;   //孵蛋场二次返回时插屏时长间隔(秒)
        public EnterChatAdCnf.Inter inter = new Inter();   //孵蛋场二次返回时插屏广告id



        public static class Inter implements Serializable {
            public  String positionID = "" ;
        }

    }

    public static class ChatAdCnf implements Serializable {
        public SoulTalkAdsconf.ChatAdCnf.Inter inter = new Inter();   //聊天总广告插屏id
        public  SoulTalkAdsconf.ChatAdCnf.Reward reward = new Reward();    //灵感值广告id

        public static class Reward implements Serializable {
            public  String positionID = "" ;   //激励视频的广告id
        }


        public static class Inter implements Serializable {
            public  String positionID = "" ;   //聊天的广告id
        }

    }

    public static class UgcAdCnf implements Serializable {
        public SoulTalkAdsconf.UgcAdCnf.Reward reward = new Reward();    //广告奖励

        public static class Reward implements Serializable {
            public  String positionID = "" ;   //ugc的广告id
        }


    }

}
