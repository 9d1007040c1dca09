/*
 * Request for reporting how far an update task got: buildInput(taskId, processCode) makes an
 * InputBase for /pluto/app/updatereport on host id "api". The outer class has no fields and is
 * only the type the reply is parsed into.
 */
package com.baidu.homework.common.net.model.v1;

import app.network.NetworkHelper;
import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports how far an update task got (downloaded, installed, failed...).
 */
public class PlutoUpdateReport implements Serializable {

    public static class Input extends InputBase {
        public long taskId;
        public int processCode;

        private Input(long taskId, int processCode) {
            this.__aClass = PlutoUpdateReport.class;
            this.__url = "/pluto/app/updatereport";
            this.__pid = "api";
            this.__method = 1;
            this.taskId = taskId;
            this.processCode = processCode;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<>();
            // taskId goes into the map as a boxed Long and processCode as an Integer.
            params.put("taskId", taskId);
            params.put("processCode", processCode);
            return params;
        }

        @Override
        public String toString() {
            return NetworkHelper.getHost(__pid) + __url + "?&taskId=" + taskId + "&processCode=" + processCode;
        }

        public static Input buildInput(long taskId, int processCode) {
            return new Input(taskId, processCode);
        }
    }
}
