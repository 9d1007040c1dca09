// Stand-in for Play Billing's Purchase: read from the purchase JSON. The billing stand-in makes one
// only when test code has set it to paid.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final JSONObject json;
    private final String signature;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
        this.signature = signature;
    }

    public String getOrderId() {
        String id = json.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    /**
     * This stub reads only the purchaseToken key, unlike Play Billing, which tries a token key
     * first and falls back to purchaseToken.
     */
    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public String getSignature() {
        return signature;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        String account = json.optString("obfuscatedAccountId", null);
        String profile = json.optString("obfuscatedProfileId", null);
        return account == null && profile == null ? null : new AccountIdentifiers(account, profile);
    }

    public static final class AccountIdentifiers {
        private final String obfuscatedAccountId;
        private final String obfuscatedProfileId;

        AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            this.obfuscatedProfileId = obfuscatedProfileId;
        }

        public String getObfuscatedAccountId() {
            return obfuscatedAccountId;
        }

        public String getObfuscatedProfileId() {
            return obfuscatedProfileId;
        }
    }
}
