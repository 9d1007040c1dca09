/*
 * Plain data holder for a chatbot's name, avatar URL, scene id, scene name and message total. The
 * five-argument constructor fills them; otherwise they keep their empty and zero defaults.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

public class SoulTalkChatBotModel implements Serializable {
    public  String chatbotName = "" ;   //机器人名称
    public  String chatbotAvatarUrl = "" ;  //机器人头像
    public  long sceneId = 0 ; //场景id
    public  String sceneName = "" ; //场景名称
    public  long msgTotal = 0 ;

    public SoulTalkChatBotModel(String chatbotName, String chatbotAvatarUrl, long sceneId, String sceneName, long msgTotal) {
        this.chatbotName = chatbotName;
        this.chatbotAvatarUrl = chatbotAvatarUrl;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.msgTotal = msgTotal;
    }
    public SoulTalkChatBotModel(){

    }
}
