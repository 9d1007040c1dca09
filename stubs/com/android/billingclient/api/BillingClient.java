// Stand-in for Play Billing's BillingClient (billing isn't served, and no payment can be made here).
// It connects at once and lists the products asked for, but it ANSWERS UNPAID: a billing flow
// starts and then ends with USER_CANCELED and no purchase, and no purchases are ever owned.
// Only test code may switch it to paid (answerPaidForTests): a flow then ends with a purchase that
// the stand-in records, so the stand-in backend can verify its token as Play's server would.
// Every answer comes on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final String UNPAID = "No payment was made: the billing stand-in answers unpaid";

    private static volatile boolean answerPaid;
    private static final Map<String, Purchase> purchasesMade = new ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.ERROR, "Not connected"),
                        Collections.emptyList());
                return;
            }
            List<ProductDetails> list = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.getProductList()) {
                list.add(new ProductDetails(p.getProductId(), p.getProductType()));
            }
            listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), list);
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(
                new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.ERROR, ready ? "" : "Not connected"),
                Collections.emptyList()));
    }

    /** For test code only: whether billing flows from now on end paid. */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    /** The purchase a paid flow made under this token, as Play's server knows it; null if none. */
    public static Purchase purchaseOf(String purchaseToken) {
        return purchaseToken == null ? null : purchasesMade.get(purchaseToken);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.ERROR, "Not connected");
        if (purchasesUpdatedListener != null && answerPaid) {
            Purchase purchase = purchase(params);
            purchasesMade.put(purchase.getPurchaseToken(), purchase);
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        } else if (purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, UNPAID), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static Purchase purchase(BillingFlowParams params) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + (purchasesMade.size() + 1))
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("productId", params.getProductDetailsParamsList().get(0).getProductDetails().getProductId())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 1);
            if (params.obfuscatedAccountId() != null) json.put("obfuscatedAccountId", params.obfuscatedAccountId());
            if (params.obfuscatedProfileId() != null) json.put("obfuscatedProfileId", params.obfuscatedProfileId());
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
