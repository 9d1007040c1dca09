/*
 * Response model for the activity list request: a list of activity cards, each with an id, names,
 * image URLs, content and tags. Its Input sends no parameters.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkActivityList implements Serializable {
    /**
     * Starts as an empty list, so an unfilled instance has no items instead of null.
     */
    public List<ListItem> list = new ArrayList<>();

    public static class ListItem implements Serializable {
        public long activityId = 0 ;    //活动id
        public String bannerImgUrl = "" ;   //banner图
        public  String name = "" ;  //活动名称，
        public  String chineseName = "" ;   //中文名

        /**
         * Unlike the fields above, these have no initializer and stay null unless filled.
         */
        public String plotImgUrl ;
        public String backgroundImgUrl ; // card背景

        public List<Tag> tagList; // 各tag
        public String tag;
        public String tagImgUrl;

        public String content;

        /**
         * Tag is an inner, non-static class, so each instance is tied to an enclosing ListItem.
         */
        public class Tag implements Serializable {
            public String name;
            public String guideImgUrl;
            public String introduceImgUrl;
        }
    }

    public static class Input extends InputBase {
        private Input() {
            this.__aClass = SoulTalkActivityList.class;
            this.__url = "/melvaza/activity/list";
            this.__pid = "api";
            this.__method = 1;
        }

        @Override
        public String toString() {
            return NetworkHelper.encryptString(this.__pid) + "/melvaza/activity/list?";
        }

        /**
        * 构建Input实例
        */
        public static Input buildInput() {
            return new Input();
        }

        @Override
        public Map<String, Object> getParams() {
            // Empty map: the list request carries no fields.
            Map<String,Object> params = new HashMap<>();
            return params;
        }
    }
}
