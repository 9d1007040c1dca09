package cc.prinoza.starcrowd.common.network;

import androidx.annotation.Nullable;

import cc.prinoza.starcrowd.common.network.common.Picture;
import cc.prinoza.starcrowd.common.network.common.VipTag;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

/**
 * Response of the dialogue init call for one scene. Most fields start non-null, but vipTag,
 * userAvatarFrame, sceneAvatarFrame, memory, userSceneDressUp, tryRights, activityInfo,
 * conversationBackgroundImg and the other uninitialised strings start as null.
 */
public class SoulTalkChatInit implements Serializable {
    private static final int TYPE_SUPPORT = 1;

    // 是否自动播放语音（true自动播放、false不自动播放）
    public int autoPlay = 0;

    // 是否开启语音免提（0默认，单次控制，需要跟自动播放联动使用）
    // （开启免提不保存，单次交互；关闭免提保存开关状态）
    public int isAudioAutoPlay = 2;
    public int mediaType = 0; // 0文本,1语音,2文本语音混合

    //0.默认2.给用户 正常展示晶球
    // 1.pending库不支持 3.elevenlabs (eleven labs免费)
    public int voiceIconState = 0;

    // 是否支持语音
    public boolean supportAutoPlayVoice() {
        // True only for 1; the defaults 0 and 2 both read as off.
        return isAudioAutoPlay == 1;
    }

    // 场景名称
    public String sceneName = "";
    public long sceneId = 0; // 场景id
    public String sceneAvatarUrl = ""; // 场景头像
    public String sceneBrief = ""; // 场景简介
    public String speechText = ""; // 开场白
    public String speechAudioUrl = ""; //语音
    public long speechAudioDuration = 0;  // 时长
    public long sceneType = 0; //  1普通  2剧情  3Ai伴侣
    public long status = 0;  //  是否封禁 1正常聊 2封禁聊 已下线3临时封禁
    public String robotNickname = ""; // AI 自定义昵称
    public int language = 0; // 语种（0简体中文，2英语）
    public String languageShortName = ""; // （EN、CN）
    public String languageFullName = ""; // （英语 中文）
    public int shareable = 0; // 是否可分享 （1 可以 2不可以）
    public int editable = 0; // 是否可编辑（1不可编辑 2可编辑）
    public int needStream = 0; //  是否流式 1 不开启（返回目前结构） 2 开启

    //  是否流式直出TTS音频（0按照之前的逻辑走）（1 文本流式-文本直出TTS OSS）（2 文本流式-文本直出TTS 直出）
    public int needTTSStream = 0;

    public int needWhisper = 0; // 是否需要whisper 1不支持  2支持

    public String createUserName = ""; // 创建者名字
    public String createUserId = ""; //  创建者id
    public int isNew = 0;  //  是否有新的开场白文案  0默认 1有 不支持
    public int modStatus = 0; //  mod是否封禁 1正常聊 2封禁聊
    public long modId = 0; // mod id
    public String modName = ""; // mod 展示名称
    public String modCreateUser = ""; // mod 创建者

    public boolean supportEmotionScene() {// 模板支持情感场景
        // True only when supportEmotionScene is 1; the default 0 and any other value mean not
        // supported.
        return 1 == supportEmotionScene;
    }

    /**
     * No initializer, so it reads 0, which means the scene cannot be reported.
     */
    public int reportable;  //审核结果 1 可举报，0不能举报
    public int supportEmotionScene; // 模板是否支持情感场景

    public long templateId; // 模板id

    public String modBrief = ""; // mod简介


    /**
     * Starts as an empty list, so it can be iterated without a null check until something replaces
     * it.
     */
    public List<ModSpeechTextListItem> modSpeechTextList = new ArrayList<>();

    public static class ModSpeechTextListItem implements Serializable {
        public long role = 0; // 角色（1用户 2AI 3 system）
        public String content = ""; // 文本或语音链接 或图片
        public long msgId = 0; //当前消息 id
        public int mediaType = 0; //消息类型（1文本 2语音 3 图片）
        /**
         * Per-message default is 1, normal. The scene-level isTTSLimit instead starts at -1,
         * unknown.
         */
        public int isTTSLimit = 1; //TTS 可用性（1 正常 2 限制）
        public int canTTS = 0; //是否可以点击 TTS (1 正常 2 限制) webview跳转到tts页面

    } // 人设和开场白

    public String interlocutorAvatar = ""; // 聊天对象头像URL
    public String interlocutorIdentity = ""; //聊天对象身份

    public String jumpPersonPageUrl = ""; // 个人主页跳转地址
    public String modJumpPersonPageUrl = ""; // 模板个人主页跳转地址
    public int needRecommend = 0; // 是否添加推荐卡片（2支持）
    public long totalChatCnt = 0; // 总对话次数
    public long totalUserCnt = 0; // 总用户数量
    public long followedCnt = 0; // 有人关注人数（xx人关注了他）
    public String jumpScenePageUrl = ""; // 场景页面跳转地址
    public int followStatus = 0; //关注状态（1关注了 不展示、2未关注）


    public static class SceneTagsV2 implements Serializable {
        public String tagName = ""; //标签名称
        public String tagId = ""; //标签 id
        public String icon = ""; //标签图标 url
    }

    /**
     * Declared as ArrayList rather than List, so any replacement must be an ArrayList.
     */
    public ArrayList<SceneTagsV2> sceneTagsV2 = new ArrayList<SceneTagsV2>(); // 使用的标签

    public ArrayList<String> sceneTags = new ArrayList<String>(); //场景标签

    public int adFlag = 0; //0默认 1新用户 2非新用户

    public int canTTS = 0; // 0默认; 1 可以播放,显示图标或者文本 2 不可播放 不展示点击事件 跳到会员

    public String modUserSettings = ""; // LLM 中 user->system注入key 下线
    public LastMsgSelectListItem lastMsgSelectList = new LastMsgSelectListItem();

    public static class LastMsgSelectListItem implements Serializable {
        public static class SelectListItem implements Serializable {

            public long selectId = 0; // 聊天选项 id
            public String content = ""; // 文本或语音链接 或图片
            public int type = 0; //  1纯文本 2文生图（图片地址）
            public int stars = 0; //  聊天选项评星
            public int language = 0; // 语种（0简体中文，2英语）
            public int isUse = 0; //  1 是 2否 允许 选择
            public int mediaType; // 消息类型（1文本 2语音 3 图片）
        }

        public long msgId = 0; // 对应消息 id
        public List<SelectListItem> selectList = new ArrayList<>();
    } // 上一轮消息功能

    /**
     * These limits hold 3 and 50 until other values are assigned.
     */
    public int retryMsgLimit = 3; // AI消息阈值
    public int editMsgLimit = 50; // 用户输入框最大数量
    public String vipJumpUrl = ""; // 会员的跳转url
    public String halfScreenVipJumpUrl = ""; // 半屏会员的跳转url
    /**
     * -1 means unknown and is neither 1 nor 2, so a check for one of them must not treat -1 as the
     * other.
     */
    public int isTTSLimit = -1; // tts限制（2：不支持；1：支持）（默认值-1未知）
    public String templateIconUrl = ""; // 模板icon
    public String templateIconUrlDark = ""; // 模板icon 暗黑模式
    public String templateIntro = ""; // 模板简介

    public int createUserVipType; //创建者Vip等级
    public int modCreateUserVipType;
    public int userSelfVipType;

    public static class VipTagItem implements Serializable {
        public static class ImageListItem implements Serializable {
            public long width = 0; // 图片宽
            public long height = 0; // 图片高
            public String url = ""; // 框图 url
        }

        public List<ImageListItem> imageList = new ArrayList<>();
    }// 模板头像头像挂件

    /**
     * Null until set, unlike the list fields that start empty.
     */
    public ArrayList<VipTag> vipTag; //vip广告位

    public static class UserAvatarFrameItem implements Serializable {

        public long width = 0; // 图片宽
        public long height = 0; // 图片高
        public String url = ""; // 框图 url
    }

    /**
     * The element type is Picture, not UserAvatarFrameItem.
     */
    public ArrayList<Picture> userAvatarFrame; // 用户头像

    /**
     * Width and height are strings here, while the other frame item classes use long.
     */
    public static class SceneAvatarFrameItem implements Serializable {
        public String width = ""; // 图片宽
        public String height = ""; // 图片高
        public String url = ""; // 框图 url
    }

    /**
     * The element type is Picture, not SceneAvatarFrameItem; null until set.
     */
    public ArrayList<Picture> sceneAvatarFrame; // 场景挂载

    public static class Memory implements Serializable {
        public int memoryGender = 0; // 记忆目标性别； 0 不支持 1全部 2 女性默认女持  3男性
        public String memoryName = ""; // 记忆建议内容
        public String memoryRelationDesc = ""; // 称呼"老婆"等建议内容（在档案内修改用）
        public String nameRegex = ""; // 称呼过滤的正则表达式
    }

    public String systemRole = ""; // How AI responds
    /**
     * Null until set, so check it before reading nameRegex or the other suggestions.
     */
    public Memory memory = null; // 记忆预设数据


    public int eventsDisable = 0; // 事件入口禁用
    public String eventsJumpUrl = ""; // 事件入口H5链接


    public String eventsBackgroundImg = "";
    /**
     * No initializer, so this starts null while eventsBackgroundImg starts empty.
     */
    public String conversationBackgroundImg; // 背景图片



    public static class UserSceneDressUpInfo implements Serializable {
        public String goodsID = ""; // 这是装扮的goodsID
        public String name = ""; // 装扮名字
        public String goodsType = ""; // 商品类型
        public String userImg = ""; // 明亮版本背景
        public String robotImg = ""; // 明亮版本背景
        public String blackUserImg = ""; // 暗黑版本背景
        public String blackRobotImg = ""; // 暗黑版本背景
        public String colorUser = ""; // 气泡颜色
        public String colorRobot = ""; // 气泡颜色
        public String audioRobotColor = ""; // audio气泡颜色
        public String audioUserColor = ""; // audio气泡颜色
    }

    public static class UserSceneDressUp implements Serializable {
        public UserSceneDressUpInfo talkBubble = null;
        // 气泡装扮
        public UserSceneDressUpInfo avatarFrame = null;
        // 头像
    }

    public UserSceneDressUp userSceneDressUp = null; // 背景装扮信息


    public String temporaryBackgroundImg = ""; // 临时背景图


    /**
     * Uses the StartAnimation type from SoulTalkIndexRec; null means no animation data.
     */
    public SoulTalkIndexRec.StartAnimation startAnimation = null; // 开屏动画

    // 展示广告横幅
    public int showAd = 0;
    public boolean hasShowed = false;


    // 权益按钮部分数据字段
    public static class TryRights implements Serializable {
        public long rightId = 0; // 试用权益id
        public int guideType = 0; // 1. 临时背景 2. 气泡装扮 3. 头像挂件 4.试用权益条 5. 记忆优化

        public static class Good implements Serializable {
            public long goodsID = 0; // 这是装扮的goodsID
            public String name = ""; // 装扮名字
            public String img = ""; // 装扮图标
            public int goodsType = 0; // 商品类型

            public String robotImg = ""; // 明亮版本对方背景
            public String userImg = ""; // 明亮版本自己背景
            public String blackRobotImg = ""; // 暗黑版本对方背景
            public String blackUserImg = ""; // 暗黑版本自己背景
            public String colorRobot = ""; // 明亮版本对方气泡颜色
            public String colorUser = ""; // 明亮版本自己气泡颜色

            public String audioColor = ""; // audio气泡颜色
            public String experienceImg = ""; // 试用背景
        }

        public List<Good> goodList = new ArrayList<>();
    }

    public TryRights tryRights = null; // 个性化背景试用信息


    public int regenerateMsgFreeNum = 0; // 消息重试余量

    public int showInspiration = 0; // 是否展示灵感广场：0：不展示；1：展示

    /**
     * Marked nullable, so check it before calling isActivityMode().
     */
    @Nullable
    public ActivityInfo activityInfo; // 活动配置信息

    public static class ActivityInfo implements Serializable {

        public long activityTaskId; // 任务id
        public int activityMode; // 活动模式：整体物料切换开关０ 正常页面 １ 活动页面
        public int activityTaskSort; // 任务顺序：2级任务顺序编号
        /**
         * Derived as total rounds minus rounds used; for example 10 total with 3 chatted gives 7.
         */
        public int activityTaskLeftChat; // 剩余可聊轮次：总轮次-已聊轮次
        public int activityTaskScore; // 任务分值：1级任务分值
        public @Nullable String activityTaskName; // 任务名称：2级任务名称
        public @Nullable
        String activityTaskPlot;// 任务剧情描述：2级任务剧情描述
        public @Nullable String activityTaskTarget; // 任务目标描述：2级任务目标描述
        public int activityTaskType; // 任务类型（暂未用到）：1 角色扮演类型，2 Hangm 游戏类型
        public @Nullable String activityImgUrl; // 活动图：2级任务配图

        public boolean isActivityMode() {
            // True only for 1; 0 and any other value mean the normal page.
            return activityMode == 1;
        }
    }

    public int showChat = 0; // 列表界面是否展示会话：0默认；1不展示会话；2展示会话

    public static class CharacterPicItem implements Serializable {
        public String key = "";
        public String url = "";
    }
    /**
     * Annotated nullable even though it starts as an empty list, so callers must still handle null
     * if it is replaced.
     */
    @Nullable public List<CharacterPicItem> characterPic = new ArrayList<>(); // 工作室土味房配置人设图


    public static class LocationPicItem implements Serializable {
        public String key = "";
        public String url = "";
    }
    @Nullable public List<LocationPicItem> locationPic = new ArrayList<>(); //土味房配置地点图

    @Nullable
    public String defaultCharacterPic; // 土味房默认人设图

    @Nullable
    public String defaultLocationPic; // 土味房默认地点图

    // 判断是否支持灵感回复
    public boolean supportInspiration(){
        // True only when needInspiration is 1; the default 0 means not supported.
        return needInspiration == 1;
    }



    public int needInspiration; // 是否支持灵感回复

    /**
     * Request for the dialogue init call. The constructors are private, so instances come only
     * from buildInput.
     */
    public static class Input extends InputBase {
        public long sceneId; // @name(场景id)              @validator(Require)
        public long modId; // @name(mod id)              @validator(Require)
        public int homepageType; // 页面展示类型 0默认 1会话 2灵感广场
        public int lifeCycleFirstCall; // 是否生命周期第一次调用 0-否 1-是
        public int canShowTryRights; // 是否展示试用gif标识 0否 1 是
        public long activityId; // 活动id

        /**
         * Sets the response class, path, pid and method for the request; both constructors set the
         * same four values.
         */
        private Input(long sceneId, long modId, int homepageType, int lifeCycleFirstCall, int canShowTryRights) {
            __aClass = SoulTalkChatInit.class;
            __url = "/melvaza/dialogue/init";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.modId = modId;
            this.homepageType = homepageType;
            this.lifeCycleFirstCall = lifeCycleFirstCall;
            this.canShowTryRights = canShowTryRights;
        }

        /**
         * This overload leaves activityId at 0, and getParams still sends that 0.
         */
        public static Input buildInput(long sceneId, long modId, int homepageType, int lifeCycleFirstCall, int canShowTryRights) {
            return new Input(sceneId, modId, homepageType, lifeCycleFirstCall, canShowTryRights);
        }

        private Input(long sceneId, long modId, int homepageType, int lifeCycleFirstCall, int canShowTryRights, long activityId) {
            __aClass = SoulTalkChatInit.class;
            __url = "/melvaza/dialogue/init";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.modId = modId;
            this.homepageType = homepageType;
            this.lifeCycleFirstCall = lifeCycleFirstCall;
            this.canShowTryRights = canShowTryRights;
            this.activityId = activityId;
        }

        public static Input buildInput(long sceneId, long modId, int homepageType, int lifeCycleFirstCall, int canShowTryRights, long activityId) {
            return new Input(sceneId, modId, homepageType, lifeCycleFirstCall, canShowTryRights, activityId);
        }

        /**
         * All six keys are sent on every call, including activityId when it is 0.
         */
        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("sceneId", this.sceneId);
            maps.put("modId", this.modId);
            maps.put("homepageType", this.homepageType);
            maps.put("lifeCycleFirstCall", this.lifeCycleFirstCall);
            maps.put("canShowTryRights", this.canShowTryRights);
            maps.put("activityId", this.activityId);
            return maps;
        }

        /**
         * Each pair is prefixed with "&", so the query starts with "?&", e.g.
         * "?&sceneId=5&modId=7&...". All values are numbers and are appended as they are.
         */
        public String toString() {
            return  NetworkHelper.encryptString(__pid)
                    + "/melvaza/dialogue/init?" + "&sceneId=" + sceneId
                    + "&modId=" + modId + "&homepageType=" + homepageType
                    + "&lifeCycleFirstCall=" + lifeCycleFirstCall
                    + "&canShowTryRights=" + canShowTryRights
                    + "&activityId=" + activityId;
        }
    }
}
