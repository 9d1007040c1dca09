// Stand-in for Play Billing's ProductDetails: the product as asked for. There is no store catalogue
// here, so prices are not known: they read as zero micros in USD with an empty formatted price. A
// subscription has one offer on a base plan named after the product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId)) : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;

        SubscriptionOfferDetails(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public String getOfferId() {
            return null;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public List<String> getOfferTags() {
            return Collections.emptyList();
        }

        /**
         * Unlike Play Billing's opaque store-issued tokens, this is built from the product id:
         * "gold" gives "gold:base".
         */
        public String getOfferToken() {
            return basePlanId + ":base";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }

        public int getBillingCycleCount() {
            return 0;
        }

        /**
         * Fixed for every product here, as is recurrence mode 1 (infinite recurring) below; Play
         * Billing takes both from the store catalogue.
         */
        public String getBillingPeriod() {
            return "P1M";
        }

        public int getRecurrenceMode() {
            return 1;
        }
    }
}
