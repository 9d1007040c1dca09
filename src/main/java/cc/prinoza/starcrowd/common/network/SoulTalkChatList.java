/*
 * Describes the dialogue list endpoint and the response it fills. The nested Input fixes the
 * response class, path, pid and method code, and sends no parameters. The outer class receives the
 * conversation rows, each with scene data and recent messages, plus one unread count summed over
 * all conversations.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.Picture;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkChatList implements Serializable {

    /**
     * One conversation row. A row with isFooter true is a bottom hint rather than a real scene, so
     * code that renders rows should check it before reading the scene fields. Until they are
     * filled, the defaults give a normal row with empty strings and zeros.
     */
    public static class ListItem implements Serializable {
        public boolean isFooter = false; //正常为false 底部提示为true
        public long sceneId = 0; //场景id
        public int sceneType = 0; //场景类型（1聊天）
        public long unreadNum = 0; //待读消息数量
        public String sceneName = ""; // 场景名称
        public String sceneBackImgUrl = ""; //场景背景图 URL
        public String sceneThumbnailImgUrl = ""; //场景缩略图 URL
        public long lastChatTime = 0; //最后一条消息时间戳
        public String lastChatContent = ""; //最后一条消息内容摘要

        public List<RecentMsgRecordItem> recentMsgRecord = new ArrayList<>();

        public static class RecentMsgRecordItem implements Serializable {
            public String content = ""; //消息内容（文本或语音链接）
            public String audioUrl = ""; // 语音链接
            public long audioDuration = 0; //音频时长（mediaType=2 时有效）
            public long role = 0; //角色（1用户 2AI 消息所属角色）
            public long msgId = 0; // 消息 id
            public int edited = 0;
            public long parentId = 0;
            public int mediaType = 0; //消息类型（1文本 2语音）（跟 role 结合判断语音播放类型 入口）
            public int language = 0; //语种（0简体中文，2英语）
            public long createTime = 0; //消息创建时间戳
            public int isTTSLimit = -1; // 1:支持tts  2:限制tts(tts失败会修改)（默认值-1未知）
            public int historyMsgRestore = 0; // 本地缓存添加字段 0 默认
            public int canTTS = 0; // 0默认; 1 可以播放,显示图标或者文本 2 不可播放 不展示点击事件 跳到会员
        }

        public int sceneAvatarType; //场景头像类型（1:普通 2:VIP）
        public ArrayList<Picture> sceneAvatarFrame;
        /**
         * This field is a String here, while the vip type fields on the chat-init response are
         * ints, so comparisons must treat it as text or parse it first.
         */
        public String createUserVipType = ""; //创建人 vip类型
        public long status = 0; //0默认状态 1：正常 2:封号
        public int isTop = 0; // 是否置顶 0否 1：置顶
        public String robotNickname = ""; // AI 自定义昵称

        public long templateId; //模板id

        public String templateIconUrl; //模板 Icon地址
    }

    public List<ListItem> list = new ArrayList<>();
    public long totalUnreadNum = 0; // 所有会话的待读消息数量



    public static class Input extends InputBase {

        /**
         * The constructor is private, so buildInput is the only way to get an Input; it pins the
         * request to the dialogue/list path under the api pid with method code 1.
         */
        private Input() {
            __aClass = SoulTalkChatList.class;
            __url = "/melvaza/dialogue/list";
            __pid = "api";
            __method = 1;
        }

        public static Input buildInput() {
            return new Input();
        }

        @Override
        public Map<String, Object> getParams() {
            // Each call returns a new empty map, because the list request takes no parameters.
            Map<String, Object> maps = new HashMap<String, Object>();
            return maps;
        }

        public String toString() {
            // The result is NetworkHelper.encryptString of the pid, then the path, then a bare '?'
            // with no query pairs after it.
            return  NetworkHelper.encryptString(__pid)
                    + "/melvaza/dialogue/list?" ;
        }
    }
}
