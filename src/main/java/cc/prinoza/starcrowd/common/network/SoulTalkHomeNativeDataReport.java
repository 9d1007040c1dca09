/*
 * Uploads one data point to /melvaza/point/up. buildInput takes a session id, cuid, query, uid,
 * scene id, card name, rank, a time in milliseconds and an ext string. The private constructor
 * stores these in final fields, so an Input cannot change after it is built. getParams sends all
 * nine values under their field names on every call, and toString renders the same values as a
 * readable URL.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.NonNull;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

/**
 * Data-point upload to /melvaza/point/up. The class declares no response fields and is
 * registered as its own __aClass.
 */
public class SoulTalkHomeNativeDataReport implements Serializable {
    public static class Input extends InputBase {
        /**
         * sessionId
         */
        private final String sid;
        /**
         * cuid
         */
        private final String cuid;
        /**
         * 用户查询串，首页推荐置空
         */
        private final String query;
        /**
         * 当前uid
         */
        private final long uid;
        /**
         * 角色ID
         */
        private final long sceneId;
        /**
         * 展现卡片名称，工程确定，不要有空格，上报侧、下游侧对齐
         */
        private final  String name;
        /**
         * 顺序，从0开始
         */
        private final long rank;
        /**
         * 触发时间，毫秒
         */
        private final long tMilli;
        /**
         * 扩展字段，服务下游无消费的上报区域不要加该字段
         */
        private final String ext;

        private Input(@NonNull String sid,
                      @NonNull String cuid,
                      String query,
                      long uid,
                      long sceneId,
                      @NonNull String name,
                      long rank,
                      long tMilli,
                      @NonNull String ext) {
            __aClass = SoulTalkHomeNativeDataReport.class;
            __url = "/melvaza/point/up";
            __pid = "api";
            __method = 1;
            this.sid = sid;
            this.cuid = cuid;
            this.query = query;
            this.uid = uid;
            this.sceneId = sceneId;
            this.name = name;
            this.rank = rank;
            this.tMilli = tMilli;
            this.ext = ext;
        }

        @Override
        public Map<String, Object> getParams() {
            // Every key is put on each call, so a report carries query and ext keys even when
            // those hold null or an empty string.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sid", sid);
            params.put("cuid", cuid);
            params.put("uid", uid);
            params.put("query", query);
            params.put("sceneId", sceneId);
            params.put("name", name);
            params.put("rank", rank);
            params.put("tMilli", tMilli);
            params.put("ext", ext);
            return params;
        }

        @Override
        public String toString() {
            // Only query goes through StringUtil.encodeValue; sid, cuid, name and ext are appended
            // as given, and name is documented as containing no spaces. Example: uid 42, rank 0
            // and tMilli 1000 appear as &uid=42...&rank=0&tMilli=1000.
            return NetworkHelper.getHost(__pid) + __url
                    + "?&sid=" + sid
                    + "&cuid=" + cuid
                    + "&query=" + StringUtil.encodeValue(query)
                    + "&uid=" + uid
                    + "&sceneId=" + sceneId
                    + "&name=" + name
                    + "&rank=" + rank
                    + "&tMilli=" + tMilli
                    + "&ext=" + ext;
        }

        /**
         * Static factory with the same parameter order as the constructor. uid, sceneId, rank and
         * tMilli are all long, so mixing them up compiles silently.
         */
        public static Input buildInput(@NonNull String sid,
                                       @NonNull String cuid,
                                       String query,
                                       long uid,
                                       long sceneId,
                                       @NonNull String name,
                                       long rank,
                                       long tMilli,
                                       @NonNull String ext) {
            return new Input(sid, cuid, query, uid, sceneId, name, rank, tMilli, ext);
        }
    }
}
