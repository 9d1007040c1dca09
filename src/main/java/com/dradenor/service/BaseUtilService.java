/*
 * A single shared instance that reports debug mode from AppHelper, returns the device's Android
 * ID, and builds request signatures in joinParams from sorted params, the current time, a random
 * nonce and the app secret.
 */
package com.dradenor.service;

import android.app.Application;
import android.provider.Settings;

import app.network.AppHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Device and signing services of the framework.
 */
public class BaseUtilService {

    private static final BaseUtilService INSTANCE = new BaseUtilService();

    public static BaseUtilService getInstance() {
        return INSTANCE;
    }

    public boolean isDebugMode() {
        return AppHelper.isTestEnv();
    }

    /**
     * Signs "k=v" params: md5 of the sorted params, the time, a nonce and the app secret.
     * Returns "sign&_t_=time&kakorrhaphiophobia=nonce".
     */
    public String joinParams(List<String> params) {
        // The copy keeps the caller's list in its order, and sorting makes the signature
        // independent of input order: ["b=2","a=1"] gives "a=1b=2".
        List<String> sorted = new ArrayList<>(params);
        Collections.sort(sorted);
        // The time is in whole seconds; 12345678 ms gives "12345".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // A UUID without dashes has 32 hex characters; the first 16 become the nonce.
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        StringBuilder text = new StringBuilder();
        for (String param : sorted) {
            text.append(param);
        }
        // The parts are joined with no separators, so the hashed text is params + time + nonce +
        // secret.
        text.append(time).append(nonce).append(AppHelper.getAppSecret());
        return md5(text.toString()) + "&_t_=" + time + "&kakorrhaphiophobia=" + nonce;
    }

    public String getDeviceId() {
        Application app = AppHelper.getApplication();
        String id = app != null ? Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
        // The result is an empty string when there is no application or no ID, and never null.
        return id != null ? id : "";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, with negative bytes formatted as
                // unsigned (-1 gives "ff"), so the result is 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
