/*
 * Holds the home page configuration returned by the common/indexconfig endpoint. It covers
 * banners, categories, template info and filter groups. Each list field starts as an empty list
 * rather than null, and Input sends no parameters.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkCommonHomeConfig implements Serializable {

    /**
     * Banner fields have no defaults, so any of them can be null when the response does not fill
     * it.
     */
    public static class Banner implements Serializable {
        public String color; //banner 颜色
        public String imageUrl; //banner 图片 url
        public String jumpUrl; //跳转地址
    }
    public List<Banner> bannerList = new ArrayList<>();

    public static class Category implements Serializable {
        public long categoryId; //标签 ID
        public String categoryName; //标签名称
        public String iconUrl; // 图标 URL
    }
    public List<Category> categoryList= new ArrayList<>();

    public static class Template implements Serializable {
        public String templateIconUrl; //模板 icon
        public long templateId; //模板 ID
        public String templateName; //模板名称
        /**
         * This starts at 1 (usable) rather than at 0, which lies outside the 1/2 range.
         */
        public int isValid = 1; // 是否可用 1可用 2不可用
    }

    public static class TemplateInfo implements Serializable {
        public List<Template> list = new ArrayList<>();
        public String templateHomeIconUrl;
        public String templateHomeIconUrlLight;
    }

    /**
     * Unlike the list fields, templateInfo starts null, so readers must check it for null before
     * reaching its list or icon URLs.
     */
    public TemplateInfo templateInfo; // 模板信息

    /**
     * Each filter group pairs a display name with its options, and each option is an id with a
     * name.
     */
    public static class FilterOptionListItem implements Serializable {

        public static class OptionListItem implements Serializable {
            public long id = 0; // id
            public String name = ""; // 名称
        }

        public List<OptionListItem> optionList = new ArrayList<>();
        public String filterName = "";
    }

    public List<FilterOptionListItem> filterOptionList = new ArrayList<>();




    public static class Input extends InputBase {

        private Input() {
            __aClass = SoulTalkCommonHomeConfig.class;
            __url = "/melvaza/common/indexconfig";
            __pid = "api";
            __method = 1;
        }

        public static Input buildInput() {
            return new Input();
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            return maps;
        }

        public String toString() {
            return  NetworkHelper.encryptString(__pid)
                    + "/melvaza/common/indexconfig?" ;
        }
    }
}
