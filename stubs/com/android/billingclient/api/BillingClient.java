// Stand-in for Play Billing's BillingClient (billing isn't served, and no payment can be made here).
// It connects at once and lists the products asked for, but it ANSWERS UNPAID: a billing flow
// starts and then ends with USER_CANCELED and no purchase, and no purchases are ever owned.
// Every answer comes on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.ERROR, "Not connected");
        if (purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, UNPAID), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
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
