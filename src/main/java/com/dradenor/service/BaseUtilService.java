package com.dradenor.service;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Desc: 基础工具服务：请求签名、设备 id、调试开关
 */
public class BaseUtilService {

    private static final BaseUtilService INSTANCE = new BaseUtilService();

    private final SecureRandom random = new SecureRandom();
    private volatile String deviceId;
    private volatile boolean debugMode;

    public static BaseUtilService getInstance() {
        return INSTANCE;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** The id of this installation's device: set by the app, else one generated for the process. */
    public String getDeviceId() {
        if (deviceId == null) {
            synchronized (this) {
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                }
            }
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Signs "k=v" params: md5 of the sorted params, the time and a nonce.
     * Returns "sign&_t_=time&kakorrhaphiophobia=nonce".
     */
    public String joinParams(List<String> params) {
        List<String> sorted = new ArrayList<>(params == null ? Collections.<String>emptyList() : params);
        Collections.sort(sorted);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = Long.toHexString(random.nextLong());
        StringBuilder plain = new StringBuilder();
        for (String p : sorted) {
            plain.append(p);
        }
        plain.append(time).append(nonce);
        return md5(plain.toString()) + "&_t_=" + time + "&kakorrhaphiophobia=" + nonce;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
