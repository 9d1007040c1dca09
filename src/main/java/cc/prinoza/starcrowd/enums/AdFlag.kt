/*
 * Maps ad and purchase display modes to integer codes. Values 0 to 9 are the display combinations
 * listed in the block comment, and codes from 1000 up name separate feature settings.
 */
package cc.prinoza.starcrowd.enums

/**
 *   * 0 不展示内购，不展示插页广告，不展示激励视频
     * 1 展示内购+插页广告，不展示激励视频
     * 2 不展示内购，不展示插页广告，展示激励视频
     * 3 不展示内购，展示插页广告，不展示激励视频
     * 4 展示内购，不展示插页广告，不展示激励视频
     * 5 不展示内购，展示插页广告+激励视频
     * 6 展示内购+插页广告+激励视频
     * 7 展示内购+激励视频，不展示插页广告
     * 8 展示终身会员页
     * 9 展示试用会员页
 */
enum class AdFlag(val value: Int) {
    FLAG_SHOW_NONE(0),
    FLAG_SHOW_IAP_INTER_AD(1),
    FLAG_SHOW_REWARD_AD(2),
    FLAG_SHOW_INTER_AD(3),
    FLAG_SHOW_IAP(4),
    FLAG_SHOW_INTER_AD_REWARD_AD(5),
    FLAG_SHOW_IAP_INTER_AD_REWARD_AD(6),
    FLAG_SHOW_IAP_REWARD_AD(7),
    FLAG_SHOW_IAP_LIFE_TIME(8),
    FLAG_SHOW_IAP_TRAIL(9),

    /**
     * Codes from 1000 up stand apart from the 0 to 9 display combinations, so lookups by value
     * cannot mix the two ranges.
     */
    FLAG_ME_CREATE_ROLE(1000),
    FLAG_NO_VIP_GET_GOLD_COIN_EVERYDAY(1001),
    FLAG_NO_VIP_RANDOM_GOLD_COIN(1002),

    //灵感回复配置
    FLAG_INSPIRATION_REPLY(1003),

    /**
     * This semicolon ends the entry list so that the companion object can follow.
     */
    ;

    companion object {
    }
}
