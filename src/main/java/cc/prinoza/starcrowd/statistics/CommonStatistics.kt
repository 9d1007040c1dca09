/*
 * Defines the catalogue of analytics events the app reports, each an enum constant holding a
 * human-readable label and a parameter note. The constant's own name is the identifier that
 * event() returns, so code strings such as H5H_001 or RD_CHAT_RECORD are what gets reported, not
 * the labels. Parameter checks, wrapping and sending are handed to StatisticsEvent.EventUtils,
 * with the constant itself passed in. Callers pick a constant and call send with string
 * parameters. No state is held beyond the two constructor strings of each constant.
 */
package cc.prinoza.starcrowd.statistics

/**
 * Both constructor values are private and immutable, so the rest of the program reaches them only
 * through eventDescription() and paramsDescription(). Implementing StatisticsEvent lets any
 * constant be passed wherever that interface is expected.
 */
enum class CommonStatistics(
        private val description: String,
        private val paramsDescription: String,
): StatisticsEvent {
        /**
         * Discovery page and homepage events. Blank lines are the only grouping. Declaration order
         * sets each constant's ordinal and the order of values(), so inserting a constant mid-list
         * shifts the ordinals of every constant after it.
         */
        H5H_001("多语言_发现页_曝光", ""),
        H5H_002("多语言_发现页_搜索框_点击", ""),
        H5H_003("多语言_发现页_分类tab_点击", ""),
        H5H_004("多语言_type点击角色", ""),
        H5H_005("多语言_新首页_banner_点击_", ""),
        H5H_007("底部Tab点击", ""),
        H5H_008("多语言_新首页_banner_展现", ""),
        HCN_001("多语言_发现页_推荐分类页_角色展现", ""),
        H5H_009("多语言_大图首页_角色类型选择弹窗_展现", ""),
        H5H_010("多语言_大图首页_角色类型选择弹窗_点击", ""),
        H5H_011("底导_角色创建_点击", ""),

        /**
         * Chats list page events. H07_002 and H07_005/H07_006 are declared further down, apart
         * from this group.
         */
        H07_001("多语言_Chat列表页_曝光", ""),
        H07_003("Chats列表页_搜索框_点击", ""),

        /**
         * Search middle-page and search history events. HG1 and HD1 codes are interleaved; each
         * event is identified by its code name, not by its position.
         */
        HG1_001("搜索_中间页_展现_", ""),
        HD1_001("搜索历史记录_展现", ""),
        HG1_002("搜索_中间页_Hot模块_展现", ""),
        HD1_002("搜索历史记录_点击", ""),
        HD1_003("热门搜索_点击", ""),

        /**
         * Search result page events, split into result and no-result pages. H5L_004 and H5L_005
         * note that they fire once shown on screen when there are up to 20 results.
         */
        H5L_001("多语言_搜索有结果页_曝光", ""),
        H5L_002("多语言_搜索结果页_有点击", ""),
        H5L_003("多语言_发现页_搜索有结果页_角色展现", ""),
        H5L_004("引导创建角色说明_展现,在屏幕露出后报点；搜索有结果且小于等于20", ""),
        H5L_005("创建_点击,在屏幕露出后报点；搜索有结果且小于等于20", ""),

        H5M_001("多语言_搜索无结果页_曝光", ""),
        H5M_002("多语言_搜索无结果页_创建人物_点击", ""),
        H5M_003("多语言_搜索无结果页_有推荐_点击", ""),

        HNQ_001("多语言_退出搜索", ""),

        /**
         * Events for the vertical-swipe conversation page, including video playback states. The
         * HS1 series continues after the GRM entries (HS1_023 to HS1_025) and again with HS1_015
         * onward near the ad events.
         */
        HS1_001("上下滑动会话页_展现_", ""),
        HS1_002("上下滑动会话页_关闭按钮_点击", ""),
        HS1_003("上下滑动会话页_搜索按钮_点击", ""),
        HS1_004("上下滑动会话页_History按钮_点击", ""),
        HS1_005("上下滑动会话页_History浮窗_展现", ""),
        HS1_006("会话页_Background模块_展现", ""),
        HS1_007("上下滑动会话页_Chats入口_点击", ""),
        HS1_008("上下滑动会话页_开场动画入口_点击", ""),
        HS1_009("上下滑动会话页_成功播放视频", ""),
        HS1_010("上下滑动会话页_视频暂停", ""),
        HS1_011("上下滑动会话页_视频卡顿", ""),
        HS1_012("上下滑动会话页_视频完播", ""),
        HS1_013("上下滑动会话页_视频成功播放超过3s", ""),
        HS1_014("上下滑动会话页_视频播放失败", ""),
        GRM_045("多语言_会话页_event入口_展现", ""),
        GRM_046("多语言_会话页_event入口_点击", ""),
        GRM_051("多语言_会话页_推荐开聊", ""),
        GRM_052("会话页语音播放小喇叭展现", ""),
        GRM_053("会话页语音播放小喇叭点击", ""),
        GRM_054("会话页_清屏页_曝光", ""),
        GRM_055("会话页_取消清屏按钮_点击", ""),
        GRM_057("174新版会话页_更多模块_点击", ""),
        GRM_058("清屏页_停留时长", ""),
        GRM_059("清屏页_点击", ""),
        H07_002("Chats列表页_搜索框_曝光", ""),
        HS1_023("上下滑动会话页_展现_模版消息", ""),
        HS1_024("上下滑动会话页_点击_模版消息", ""),
        HS1_025("上下滑动会话页_展现_系统提示", ""),
        /**
         * Launch and login page events sit here among the conversation-page entries, so searching
         * by code is more reliable than browsing by section.
         */
        GS0_001("多语言_启动页_曝光", ""),
        GRL_001("多语言_登录页_曝光", ""),
        GRL_003("多语言_登录页_谷歌登录_点击", ""),
        GRL_004("多语言_登录页_邮箱提交按钮_点击", ""),
        H5N_001("多语言_会话页_点击更多_浮窗_展现", ""),
        H5N_002("多语言_会话页_点击更多_浮窗_有点击", ""),
        H5N_003("角色关注_点击", ""),
        H5O_001("多语言_会话页_分享浮窗_曝光", ""),
        H5O_002("多语言_会话页_分享浮窗_copy按钮_点击", ""),
        GRM_001("多语言_会话页_曝光", ""),
        GRM_002("多语言_会话页_翻译按钮_点击", ""),
        GRM_003("多语言_会话页_push_曝光", ""),

        HSE_001("会话页浮窗_真实展现_装饰商店入口", ""),
        HSE_002("会话页浮窗_点击_装饰商店按钮", ""),

        HNK_001("会话页_Spy角色任务提示_展现", ""),

        GRM_004("多语言_会话页_安装剧本入口_曝光", ""),
        GRM_005("多语言_会话页_安装剧本入口_点击", ""),
        GRM_006("多语言_会话页_推荐剧本_点击", ""),
        GRM_007("多语言_会话页_常用语添加浮窗_曝光", ""),
        GRM_008("多语言_会话页_常用语添加按钮_点击", ""),
        GRM_009("多语言_会话页_常用语内容_点击", ""),
        GRM_010("多语言_会话页_添加常用语弹窗_曝光", ""),
        GRM_011("多语言_会话页_添加常用语弹窗_保存_点击", ""),
        GRM_012("多语言_会话页_删除指定消息_删除按钮_点击", ""),
        GRM_013("多语言_会话页_复制按钮_点击", ""),
        GRM_014("多语言_会话页_深色模式_展现", ""),
        GRM_015("多语言_会话页_截屏", ""),
        GRM_016("多语言_会话页_长按消息_删除消息_曝光", ""),
        GRM_017("多语言_会话页_长按消息_删除消息_点击", ""),

        /**
         * Successful message send on the conversation page. The edit, regenerate, rating, feedback
         * and memory entries follow.
         */
        GRM_018("多语言_会话页_成功发送消息", ""),

        GRM_019("会话页_Edit入口_曝光", ""),
        GRM_020("会话页_消息编辑弹窗_曝光", ""),
        GRM_021("会话页_内容编辑弹窗_编辑按钮_点击", ""),
        GRM_022("会话页_Feedback入口_曝光", ""),
        GRM_023("会话页_重新生成按钮_曝光", ""),
        GRM_024("会话页_重新生成按钮_点击", ""),
        GRM_025("会话页_评星模块_曝光", ""),
        GRM_026("会话页_评星模块_点击", ""),
        GRM_027("会话页_反馈更多入口_曝光", ""),
        GRM_028("会话页_反馈更多浮窗_曝光", ""),
        GRM_029("会话页_反馈更多浮窗_提交按钮_点击", ""),
        GRM_030("会话页_Memory入口_展现", ""),
        GRM_031("会话页_Memory入口_点击", ""),
        GRM_032("Memory浮窗_曝光", ""),
        GRM_033("Memory浮窗_Save按钮_点击", ""),
        GRM_034("Memory字段填写弹窗_曝光", ""),
        GRM_035("Memory字段填写弹窗_右下角按钮_点击", ""),
        GRM_038("会话页_推荐回复浮窗_展现", ""),
        GRM_039("会话页_推荐回复浮窗_点击", ""),
        GRM_040("引导生图浮窗_展现", ""),
        GRM_041("引导生图浮窗_AI生成点击", ""),
        GRM_042("引导生图浮窗_关闭", ""),

        /**
         * GRO entries cover promoted-character popups and dwell time. GRO_002 and GRO_003 (push
         * arrival and click) appear further down.
         */
        GRO_010("投放推荐角色弹窗_数据触达", ""),
        GRO_011("投放推荐角色弹窗_展现触发", ""),
        GRO_012("投放推荐角色弹窗_Deeplink实验结果", ""),
        GRO_013("会话页_停留时长", ""),

        H0G_001("对语言_会话页（键盘输入）_曝光", ""),
        H0G_002("多语言_会话页（键盘输入）_切换语音按钮_点击", ""),

        HAD_001("会话页_场景选择浮窗_展现_", ""),
        HAD_002("会话页_场景选择浮窗_load按钮_点击", ""),
        HAD_003("会话页_场景选择浮窗_场景创建按钮_点击", ""),

        HB0_001("消息隐藏_入口曝光", ""),
        HB0_003("消息隐藏_隐藏按钮_点击", ""),
        HB0_004("消息隐藏二次确认弹窗_隐藏按钮_点击", ""),

        H07_005("Chats列表页_删除入口_点击", ""),
        H07_006("删除二次确认弹窗_删除按钮_点击", ""),

        HSO_001("聊天对话框设置浮窗_展现_置顶按钮曝光", ""),
        HSO_002("聊天对话框设置浮窗_点击_置顶按钮", ""),

        /**
         * HSQ_006 and HSQ_007 share the same label, as do I0E_002/I0E_003 and HKG_002/HKG_003
         * below. Because event() returns the name, each one still reports as its own event.
         */
        HSQ_006("设置昵称弹窗_展现_", ""),
        HSQ_007("设置昵称弹窗_展现_", ""),

        GRO_002("push_到达", ""),
        GRO_003("push_点击", ""),

        HG9_009("comment发出_点击", ""),

        HG8_015("打开图片后浏览张数", ""),
        HGG_015("浏览大图内容类型", ""),

        HGB_001("切换身份_点击", ""),
        HGB_002("选择语言_点击", ""),
        HGB_003("生成回复_点击", ""),

        /**
         * AI post creation page events, followed by the reselect-character, cancel and save
         * dialogs.
         */
        HGD_001("创建AI post页_展现", ""),
        HGD_002("选择角色_点击", ""),
        HGD_003("选择语言_点击", ""),
        HGD_004("生成post_点击", ""),
        HGD_005("上传图片_点击", ""),
        HGD_006("AI Post_点击", ""),
        HGD_007("更换角色_点击", ""),
        HGD_008("多角色弹窗_选定角色", ""),
        HGD_009("删除已传图片_点击", ""),

        HGE_001("重选角色弹窗_展现", ""),
        HGE_002("确认重选_点击", ""),

        HGF_001("取消弹窗_展现", ""),
        HGF_002("保存_点击", ""),
        HGF_003("不保存_点击", ""),

        HG1_003("搜索_中间页_删除搜索记录入口_展现", ""),
        HG1_004("搜索_中间页_删除搜索记录入口_点击", ""),
        HG1_005("搜索_中间页_Clear按钮_点击", ""),
        HG1_006("搜索_中间页_删除单条搜索记录_点击", ""),

        HG1_007("搜索_中间页_双列_曝光", ""),

        HG1_012("搜索_中间页_双列角色_点击", ""),
        HG1_013("搜索_中间页_搜索历史纪录_展现", ""),
        HG1_014("搜索_中间页_搜索历史纪录_点击", ""),

        I0E_001("搜索_中间页_搜索历史纪录_展现", ""),
        I0E_002("新搜索sug页_有结果_点击", ""),
        I0E_003("新搜索sug页_有结果_点击", ""),
        I0F_001("新搜索结果页_曝光", ""),
        I0F_002("新搜索结果页_有结果角色_展现", ""),
        I0F_003("新搜索结果页_有结果角色_点击", ""),
        I0F_004("新搜索结果页_无结果页_展现", ""),
        I0F_005("新搜索结果页_创建角色_展现", ""),
        I0F_006("新搜索结果页_创建角色_点击", ""),

        /**
         * Avatar generation flow: basic and refined avatar tabs, the generation page, failures and
         * retries, cropping and settings.
         */
        HKF_001("基础形象标签页_展现", ""),
        HKF_002("更多或展开看_点击", ""),
        HKF_003("收起_点击", ""),
        HKF_004("AI生成_点击", ""),
        HKF_005("返回_点击", ""),
        HKF_006("上传参考图_点击", ""),
        HKF_007("参考图_重试点击", ""),

        HKN_001("AI生成拦截弹窗_展现", ""),
        HKN_002("订阅_点击", ""),

        HKM_001("精美形象标签页_展现", ""),
        HKM_002("AI生成_点击", ""),

        HKG_001("生成形象页_展现", ""),
        HKG_002("基础形象生成时长", ""),
        HKG_003("基础形象生成时长", ""),

        HKH_001("生成形象图_点击", ""),
        HKH_002("打开图片后浏览张数", ""),
        HKH_003("选择_点击", ""),
        HKI_001("生成失败/超时_展现", ""),
        HKI_002("重试_点击", ""),

        HKL_001("裁剪页_展现", ""),
        HKK_001("形象设置页_展现", ""),
        HKK_002("AI生成_点击", ""),
        HKK_003("裁剪_点击", ""),
        HKK_004("勾选_点击", ""),
        HKK_005("保存_点击", ""),
        HKP_001("生成中/已生成二次确认弹窗_展现", ""),
        HKP_002("确认_点击", ""),
        GRM_036("会话页_重新生成按钮_点击", ""),
        GRM_037("会话页_切换会话_点击", ""),

        /**
         * Ad events mix lowercase names such as ad_request with coded ones such as HNU_011 that
         * carry the same label. event() reports the name exactly, so these are sent as
         * "ad_request" and "HNU_011" respectively.
         */
        ad_request("广告请求", ""),
        HNU_011("广告请求", ""),
        HNU_012("广告曝光", ""),
        HNU_013("广告点击", ""),
        HNU_014("广告关闭", ""),
        HNU_015("插屏广告跳过", ""),
        HNU_016("广告展示失败", ""),
        HNU_017("广告奖励", ""),

        ad_failed("广告请求失败", ""),
        ad_success("广告请求成功", ""),
        toLoadTime("广告从请求到成功返回时长", ""),
        ad_show("广告展示", ""),

        HS1_015("会话页_语聊入口_点击", ""),
        HS1_016("上下滑动会话页_展现_灵感回复", ""),
        HS1_017("上下滑动会话页_点击_灵感回复", ""),
        HS1_018("上下滑动会话页_展现_灵感回复选择框曝光", ""),
        HS1_019("上下滑动会话页_点击_灵感回复选择框消息点击", ""),
        HS1_020("上下滑动会话页_点击_灵感回复重新生成", ""),
        HS1_021("上下滑动会话页_展现_消耗弹窗", ""),
        HS1_022("上下滑动会话页_点击_消耗弹窗", ""),
        I8O_021("Markdown按钮_展现", ""),
        I8O_022("Markdown按钮_点击", ""),

        toImpressionTime("广告从请求到展示的时长", ""),
        ad_click("广告点击", ""),
        ad_close_else("广告异常关闭", ""),
        ad_close("广告关闭", ""),

        /**
         * Me page events. GRS_017 and GRS_020 use a different label style but are handled no
         * differently.
         */
        GRS_001("我的me页面展现曝光", ""),
        HI0_001("我的页_VIP卡片_曝光", ""),
        GRS_015("Me页面_积分入口_点击", ""),
        GRS_005("我的页_反馈建议入口_点击", ""),
        GRS_002("我的页_ins_点击", ""),
        GRS_003("多语言_我的页_twitter_点击", ""),
        GRS_004("多语言_我的页_dicord_点击", ""),

        GRS_007("我的页_WHATSAPP_点击", ""),
        GRS_009("我的页_活动入口_点击", ""),
        GRS_010("我的页_活动入口_展现", ""),

        GRS_011("我的角色点击", ""),
        GRS_012("我的_我创建的mod_点击 ", ""),
        GRS_013("我的_我关注的角色_点击 ", ""),
        GRS_014("我的_官方消息_点击", ""),
        GRS_016("我的画廊_点击", ""),
        GRS_017("Me页 - 点击钱包入口", ""),
        GRS_020("Me页 - 官方消息入口点击", ""),
        HUA_001("我的页面_展现_语音播放按钮", ""),
        HUA_002("我的页面_点击_语音自动播放按钮", ""),

        HUA_003("我的页面_兑换码通道展示", ""),
        HUA_004("我的页面_兑换码通道点击", ""),

        /**
         * Character template selection and the draft-exists dialog shown when creating a
         * character.
         */
        HUK_001("选择角色模版_展现", ""),
        HUK_002("更多_点击", ""),
        HUK_003("模版_点击", ""),

        HUL_001("创建角色有草稿弹窗_展现", ""),
        HUL_002("创建新角色_点击", ""),
        HUL_003("继续创建_点击", ""),

        /**
         * Text-to-speech and voice-chat audio events, covering requests, first-frame cost, player
         * start, completion and failure.
         */
        RD_CHAT_AUDIO_REQUEST("tts音频请求总pv", ""),
        RD_CHAT_AUDIO_REQUEST_FAIL("tts音频请求结果失败", ""),
        RD_CHAT_AUDIO_FIRST_FRAME_COST("首段音频请求耗时", ""),
        RD_CHAT_AUDIO_READY_PLAY("播放器播放开启", ""),
        RD_CHAT_AUDIO_START_PLAY("播放器首次起播", ""),
        RD_CHAT_AUDIO_PLAY_COMPLETED("播放器完整播放结束", ""),
        RD_CHAT_AUDIO_PLAY_FAIL("播放器播放失败", ""),
        RD_CHAT_PLAY_TTS_STREAM("tts数据流播放", ""),
        RD_CHAT_RECORD("语聊音频录制", ""),

        /**
         * These activity lifecycle, app state and recording constants are declared with both
         * strings blank, so only their names identify them.
         */
        INDEX_ACTIVITY_ON_CREATE_START("", ""),
        INDEX_ACTIVITY_ON_CREATE_FINISH("", ""),
        INDEX_ACTIVITY_ON_RESUME("", ""),
        INDEX_ACTIVITY_ON_PAUSE("", ""),
        INDEX_ACTIVITY_ON_DESTROY("", ""),
        APP_STATE_STAY_CHECK("", ""),
        APP_MC_TOKEN_STATUS("", ""),
        AUDIO_RECORDING_START("", ""),
        AUDIO_RECORDING_SUCCESS("", ""),
        AUDIO_RECORDING_FAIL("", ""),

        /**
         * Google sign-in authorization events: the click, token success and token failure.
         */
        GOOGLE_LOGIN_TOKEN_AUTHORIZATION("谷歌授权登录获取token成功", ""),
        GOOGLE_LOGIN_CLICK_AUTHORIZATION("谷歌授权登录", ""),
        GOOGLE_LOGIN_FAILED_AUTHORIZATION("谷歌授权登录获取token失败", ""),

        RD_RECORDING_FINISH("会话页语音识别完成", ""),
        RD_CONVERSATION_LOAD_START("会话页数据开始加载", ""),
        RD_CONVERSATION_LOAD_SUCCESS("会话页数据加载成功", ""),
        RD_CONVERSATION_LOAD_FAILED("会话页数据加载失败", ""),

        /**
         * Interstitial ad loading and showing, including timeout, skip and cases where only a
         * low-price cached ad is available.
         */
        RD_AD_LOAD_RESULT("插屏广告加载结果", ""),
        RD_AD_LOAD_NO_CONFIGE("广告加载前没有配置", ""),
        RD_AD_SHOW_TIME_OUT("广告定时器结束后无缓存或者只有低价缓存的情况", ""),
        RD_AD_SHOW_GET_HIGH_AD("单独去获取高价广告", ""),
        RD_AD_SHOW_TIME_OUT_SKIP("广告加载超时跳过", ""),
        RD_AD_SHOW("广告展示", ""),
        RD_AD_INTERSTITIAL_LOAD_RESULT("广告加载结果", ""),
        RD_AD_INTERSTITIAL_SHOW("广告展示", ""),
        RD_AD_INTERSTITIAL_SKIP("广告跳过", ""),
        /**
         * Post creation page events. Several of them, such as POST_PAGE_GENERATE_TIME, describe
         * request durations and not clicks.
         */
        POST_PAGE_CREATE("发po页创建", ""),
        POST_PAGE_FINISH("发po页关闭", ""),
        POST_PAGE_POSTER_SHOW("选择角色弹窗展示", ""),
        POST_PAGE_POSTER_TIME("请求角色列表接口时长", ""),
        POST_PAGE_SELECT_POSTER_SUCCESS("切换角色成功", ""),
        POST_PAGE_GENERATE_CLICK("生成帖子按钮点击", ""),
        POST_PAGE_GENERATE_TIME("生成帖子接口时长", ""),
        POST_PAGE_VIP_TIME("请求vip信息接口时长", ""),
        POST_PAGE_SELECT_LANGUAGE_SUCCESS("切换语言成功", ""),
        POST_PAGE_SELECT_LANGUAGE_SHOW("选择语言弹窗展示", ""),
        POST_PAGE_LANGUAGE_TIME("请求语言列表接口时长", ""),
        POST_PAGE_SELECT_PHOTO_PERMISSION_SHOW("选择图片按钮点击时,弹出权限申请弹窗", ""),
        POST_PAGE_UPLOAD_PHOTO("图片上传是否成功", ""),
        POST_PAGE_SELECT_PHOTO_CLICK("选择图片按钮点击", ""),
        POST_PAGE_SELECT_PHOTO_COUNT("当次打开相册,选择图片的张数", ""),
        POST_PAGE_SELECT_PHOTO_DELETE_CLICK("图片删除按钮点击", ""),
        POST_PAGE_POST_CLICK("发帖按钮点击", ""),
        POST_PAGE_POST_RESULT("发帖是否成功", ""),
        POST_PAGE_SAVE_SHOW("保存弹窗展示", ""),
        POST_PAGE_SAVE_RESULT("是否保存输入项", ""),
        POST_PAGE_USE_SAVE("当前数据是否是上次缓存数据", ""),

        RD_COMMENT_DATA_ANALYSIS("评论页数据解析", ""),

        AF_TRIGER_DEEPLINK_EVENT("AF深度链接", ""),

        /**
         * 活动监控数据
         */
        IAQ_001("酒馆活动聊天页_展现", "ActivityID 活动ID, CharacterID 角色ID, chat_path "),
        /**
         * From here on, paramsDescription lists the expected parameter keys and their meanings.
         * For example, IAQ_003 documents M_activity_mode as 0 for normal and 1 for game mode, and
         * IAQ_007 documents bar_task_number 1 to 3 as the task stage. Nothing in this file parses
         * that text.
         */
        IAQ_002("聊天页_弹窗二次确认退出按钮_点击", "ActivityID 活动ID, M_uid 用户ID, CharacterID 角色ID, M_CUID 设备ID, chat_rounds 该用户与这个角色的聊天轮次数"),
        IAQ_003("发送消息状态", "ActivityID 活动ID, CharacterID 角色ID, char_emotion 立绘情绪状态, char_location 场景地点状态 M_activity_mode 0 普通模式, 1 游戏模式"),
        IAQ_007("任务成功反馈页_展现", "ActivityID 活动ID, CharacterID：角色ID,bar_task_number：任务阶段,参数释义：1-任务第一关；2-第二关；3-第三关"),
        IAQ_008("任务反馈页_退出按钮_点击", "ActivityID 活动ID, "),
        IAQ_009("任务反馈页_继续按钮_点击", "ActivityID 活动ID, "),
        IAQ_010("失败反馈页_展现", "ActivityID 活动ID, CharacterID：角色ID, bar_task_number：任务阶段,参数释义：1-任务第一关；2-第二关；3-第三关"),
        IAQ_011("失败反馈页_退出_点击", "ActivityID 活动ID, "),
        IAQ_012("失败反馈页_重新开始_点击", "ActivityID 活动ID, "),
        IAQ_013("解锁人物反馈页_展现", "ActivityID 活动ID, CharacterID：角色ID"),

        IH7_001("【灵感回复】入口触发动画", ""),
        /**
         * IH7 entries cover the inspiration-reply feature. Their parameter notes use 0/1 flags,
         * e.g. is_unfold is 1 for expand and 0 for collapse, and is_member_or_not is 1 for a
         * member.
         */
        IH7_002("用户主动点击【灵感回复】入口", "is_unfold展开/收起 1展开 0收起"),
        IH7_003("用户点击发送【灵感回复】", "is_member_or_not  当前是否为会员用户 0否 1是 , Inspire_type 灵感类型：0-普通 1-会员, Inspire_id 灵感id： "),
        IH7_004("用户点击编辑按钮", "is_member_or_not 当前是否为会员用户 0否 1是, Inspire_type 灵感类型：0-普通 1-会员, Inspire_id 灵感id： "),
        IH7_005("用户点击【剩余次数】", ""),
        IH7_006("用户点击广告气泡", ""),
        IH7_007("请求灵感回复", "is_member_or_not 当前是否为会员用户 0否 1是"),
        I8J_016("点击游戏入口banner", ""),
        I8J_021("首页触发下拉刷新", ""),

        I8J_022("首页-点底部导航tab", "Navi_tab_id 底导航id"),
        /**
         * The semicolon ends the constant list. Kotlin requires it here because the enum body
         * declares functions after the entries. The note for this event gives its parameter in
         * milliseconds.
         */
        I8J_023("启动到首页的时间", "time_in_millisecond 毫秒时间");


        /**
         * Returns the event name in lower case using Kotlin's locale-invariant lowercase(). For
         * example, H5H_001 becomes h5h_001 and ad_request stays ad_request.
         */
        fun toLowercase(): String {
            return event().lowercase()
        }

        /**
         * The answer comes entirely from StatisticsEvent.EventUtils.hasParams called with this
         * constant; nothing is computed here.
         */
        fun hasParams(): Boolean {
            return StatisticsEvent.EventUtils.hasParams(this)
        }

        /**
         * Returns the parameter note passed to the constructor, unchanged.
         */
        override fun paramsDescription(): String {
            return paramsDescription
        }

        /**
         * Returns whatever StatisticsEvent.EventUtils.wrapEvent builds from this constant. The
         * declared return type is the interface, so callers should not assume the result is a
         * CommonStatistics.
         */
        override fun enum_(): StatisticsEvent {
            return StatisticsEvent.EventUtils.wrapEvent(this)
        }

        /**
         * Uses the constant's declared name as the event identifier. Renaming a constant therefore
         * changes the reported string even if its label stays the same.
         */
        override fun event(): String {
            return name
        }

        /**
         * Returns the constructor label, not the code. event() does not use it, so editing a label
         * never changes what gets reported.
         */
        override fun eventDescription(): String {
            return description
        }

        /**
         * Forwards this constant and the parameters to StatisticsEvent.EventUtils.send. The spread
         * operator passes the vararg array on as separate arguments, so calling send() with no
         * arguments forwards an empty array. Returning the call's Unit result is the same as
         * returning nothing.
         */
        fun send(vararg params: String) {
            return StatisticsEvent.EventUtils.send(this, *params)
        }
}
