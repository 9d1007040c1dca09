// Part of the Google Sign-In stand-in (no class of the SDK): the "account chooser" the sign-in
// intent opens. It signs in this device's one account (an id made once and kept in the app's
// preferences) and returns it with a fresh id token: an unsigned JWT whose payload names the
// account (sub, email, name), the requesting client (aud) and an expiry one hour ahead.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashSet;

public class GoogleSignInStandInActivity extends Activity {
    static final String EXTRA_CLIENT_ID = "standin.signin.client_id";
    private static final String EXTRA_ID = "standin.signin.id";
    private static final String EXTRA_EMAIL = "standin.signin.email";
    private static final String EXTRA_NAME = "standin.signin.name";
    private static final String EXTRA_TOKEN = "standin.signin.id_token";
    private static final String EXTRA_EXPIRY = "standin.signin.expiry";
    private static final String PREFS = "gms-signin-standin";
    private static final long TOKEN_LIFETIME_SECS = 3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = prefs(this);
        prefs.edit().putBoolean("signed_in", true).apply();
        // Always returns RESULT_OK with the one stored account and shows nothing, while the public
        // flow lets the user pick an account or cancel.
        setResult(RESULT_OK, accountExtras(prefs, getIntent().getStringExtra(EXTRA_CLIENT_ID)));
        finish();
    }

    static GoogleSignInAccount readAccount(Intent data) {
        String id = data.getStringExtra(EXTRA_ID);
        if (id == null) return null;
        return GoogleSignInAccount.zaa(id, data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_NAME), null, null, null,
                data.getLongExtra(EXTRA_EXPIRY, 0L), id, new HashSet<>());
    }

    static GoogleSignInAccount signedInAccount(Context context, String clientId) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean("signed_in", false)) return null;
        return readAccount(accountExtras(prefs, clientId));
    }

    static void forget(Context context) {
        prefs(context).edit().putBoolean("signed_in", false).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Intent accountExtras(SharedPreferences prefs, String clientId) {
        String id = prefs.getString("id", null);
        if (id == null) {
            StringBuilder sb = new StringBuilder("1");
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 20; i++) sb.append(random.nextInt(10));
            id = sb.toString();
            prefs.edit().putString("id", id).apply();
        }
        String email = "user" + id.substring(id.length() - 6) + "@example.com";
        String name = "Google User " + id.substring(id.length() - 6);
        long now = System.currentTimeMillis() / 1000;
        long expiry = now + TOKEN_LIFETIME_SECS;
        String token;
        try {
            JSONObject payload = new JSONObject()
                    .put("iss", "accounts.google.com")
                    .put("aud", clientId != null ? clientId : "")
                    .put("sub", id)
                    .put("email", email)
                    .put("email_verified", true)
                    .put("name", name)
                    .put("iat", now)
                    .put("exp", expiry);
            // With alg none and an empty third part, the token carries no signature, unlike Google
            // ID tokens, so libraries that verify Google ID tokens reject it.
            token = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Intent()
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_EXPIRY, expiry);
    }

    private static String base64Url(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
