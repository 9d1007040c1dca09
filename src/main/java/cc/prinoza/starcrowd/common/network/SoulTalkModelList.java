/*
 * Describes a paged list request to "/melvaza/mod/list" and the shape its reply is read into.
 * Input.buildInput passes eight query values to the private constructor, which also sets the
 * InputBase fields __aClass, __url, __pid and __method. toString and getParams then expose those
 * same values, the first as one URL string and the second as a map. The reply holds a Common
 * block, a list of ListItem entries and a PageInfo block, each created when the object is built,
 * so a reply without one of those sections still leaves a non-null, empty section.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.VipTag;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkModelList implements Serializable {

    public Common common = new Common();


    public static class Common implements Serializable {
        public String env = "";
        public String ip = "";
        public String logId = "";
        public String requestId = "";
        public String timeFormat = "";
        public long timestamp = 0;
    }

    /**
     * Starts as an empty ArrayList rather than null, so an empty page and a missing list look the
     * same to readers of this field.
     */
    public List<ListItem> list = new ArrayList<ListItem>();

    public static class ListItem implements Serializable {
        public long modId = 0;
        public long sceneId = 0;
        public String modName = "";
        public String brif = "";
        public String interlocutorIdentity = "";
        public String interlocutorAvatar = "";
        public String systemRole = "";
        public long opStatus = 0;
        public String opName = "";
        public long opTime = 0;
        public long chatCnt = 0;
        public long createTime = 0;
        public long updateTime = 0;
        public String createNickName = "";
        public long labelId = 0;
        public String labelName = "";
        public String userSettings = "";
        /**
         * templateId is a boxed Long with no initializer, unlike the primitive ids above, so it
         * stays null until set. templateIconUrl and modCreateUserVipTag also start null, while
         * every other ListItem field starts at 0 or "".
         */
        public Long templateId;
        public String templateIconUrl;
        public int modCreateUserVipType = 0;
        public ArrayList<VipTag> modCreateUserVipTag;
    }

    public PageInfo pageInfo = new PageInfo();

    /**
     * All three counters default to 0, so with no reply values page, pageSize and totalRows all
     * read 0.
     */
    public static class PageInfo implements Serializable {
        public int page = 0;
        public int pageSize = 0;
        public int totalRows = 0;
    }
    public static class Input extends InputBase {

        public String keyWords;
        public int page;
        public int pageSize;
        public int sortType;
        public long sceneId;
        public long modId;
        public long otherUid;
        public int mine;
        
        /**
         * Arguments come in the order mine, otherUid, sceneId, page, pageSize, keyWords, sortType,
         * modId, which is not the field order above. Several are int or long, so a swapped pair
         * still compiles and sends the wrong value. __aClass names the reply class this request is
         * read into.
         */
        private Input(int mine, long otherUid,long sceneId,int page,int pageSize,String keyWords,int sortType,long modId) {
            __aClass = SoulTalkModelList.class;
            __url = "/melvaza/mod/list";
            __pid = "api";
            __method = 1;
            this.mine = mine;
this.otherUid = otherUid;
this.sceneId = sceneId;
this.page = page;
this.pageSize = pageSize;
this.keyWords = keyWords;
this.sortType = sortType;
this.modId = modId;
        }

        public static Input buildInput(int mine, long otherUid,long sceneId,int page,int pageSize,String keyWords,int sortType,long modId) {
            return new Input(mine, otherUid,sceneId,page,pageSize,keyWords,sortType,modId);
        }

        @Override
        public String toString() {
            // Only keyWords goes through StringUtil.encode; the numbers are appended in decimal.
            // For example, mine=1 and page=2 yield "&mine=1" and "&page=2" in the string.
            return NetworkHelper.encryptString(__pid) + "/melvaza/mod/list?" + "&mine=" + mine + "&otherUid=" + otherUid + "&sceneId=" + sceneId + "&page=" + page + "&pageSize=" + pageSize + "&keyWords=" + StringUtil.encode(keyWords) + "&sortType=" + sortType + "&modId=" + modId;
        }

        @Override
        public Map<String, Object> getParams() {
            // The map holds keyWords unencoded and the numbers boxed as Integer or Long. A null
            // keyWords is stored as a null value, which HashMap permits.
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("mine", mine);
params.put("otherUid", otherUid);
params.put("sceneId", sceneId);
params.put("page", page);
params.put("pageSize", pageSize);
params.put("keyWords", keyWords);
params.put("sortType", sortType);
params.put("modId", modId);
            return params;
        }
    }

}
