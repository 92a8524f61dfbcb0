/*
 * Sells one in-app product through the Play Billing client and records ownership as a boolean in
 * shared preferences. The constructor builds the client with a purchase listener. startConnection
 * then chains three async steps: a product details query, an owned-purchases query, and then
 * either saving true or launching the purchase flow. A completed purchase reaches the listener, is
 * acknowledged, and the outcome is written to the same preference key that HomeActivity reads.
 * closeConnection ends the client when the owner is done with it.
 */
package com.priletor.znakilearnmd;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    /**
     * Product id used for the details query and for the SKU match in checkIfAlreadyPurchased.
     */
    public final static String REMOVE_ADS = "remove_ads_md_road_signs";
    /**
     * Preference file name and key shared with HomeActivity, which reads REMOVE_ADS_PREF with a
     * default of false.
     */
    public final static String MAIN_PREF = "saved_data";
    public final static String REMOVE_ADS_PREF = "remove_ads_pref";
    private final AppCompatActivity act;
    private BillingClient billingClient;

    public BillingManager(AppCompatActivity act) {
        this.act = act;
        setUpBillingClient();
    }

    private void setUpBillingClient() {
        // The builder needs enablePendingPurchases before build(). The listener set here receives
        // every purchase update, including the one that follows launchBillingFlow.
        billingClient = BillingClient.newBuilder(act)
                .setListener(getPurchaseListener())
                .enablePendingPurchases()
                .build();
    }

    /**
     * Goes through the application context so the write lands in the same private file
     * HomeActivity opens. apply() updates memory at once and writes to disk in the background. A
     * false written here replaces an earlier true.
     */
    private void savePurchase(boolean isRemoveAds) {
        act.getApplicationContext()
                .getSharedPreferences(BillingManager.MAIN_PREF, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(BillingManager.REMOVE_ADS_PREF, isRemoveAds)
                .apply();
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Starts the product query on every setup callback without inspecting
                // billingResult here. The OK checks in getItem and checkIfAlreadyPurchased are
                // what gate the later steps.
                getItem();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Requests details for the single REMOVE_ADS id. Only an OK response with a non-empty list
     * moves on to the ownership check. A null or empty list ends the chain with nothing saved and
     * nothing shown.
     */
    private void getItem() {
        List<String> skuList = new ArrayList<>();
        skuList.add(REMOVE_ADS);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                    skuDetailsList != null &&
                    !skuDetailsList.isEmpty()) {

                checkIfAlreadyPurchased(
                        REMOVE_ADS,
                        () -> savePurchase(true),  // уже куплено — просто помечаем
                        () -> {
                            // не куплено — запускаем покупку
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            // skuDetailsList.get(0) is the only entry used; since one id was
                            // requested, that entry is the REMOVE_ADS details. The flow opens its
                            // screen over act, and the result arrives later through
                            // getPurchaseListener.
                            billingClient.launchBillingFlow(act, flowParams);
                        }
                );
            }
        });
    }

    /**
     * Acknowledges only purchases in the PURCHASED state that are not yet acknowledged. A pending
     * purchase, or one already acknowledged, passes with no save and no toast. The acknowledge
     * result sets the stored flag: OK writes true and shows R.string.thanks, and any other code
     * writes false and shows R.string.error.
     */
    private void nonConsumableItem(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged()) {

            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.acknowledgePurchase(params, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    savePurchase(true);
                    Toast.makeText(act, act.getString(R.string.thanks), Toast.LENGTH_LONG).show();
                } else {
                    savePurchase(false);
                    Toast.makeText(act, act.getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private PurchasesUpdatedListener getPurchaseListener() {
        // Handles only the first purchase of an OK update. Non-OK codes, such as a cancelled flow,
        // and null or empty lists change nothing.
        return (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                    list != null && !list.isEmpty()) {
                nonConsumableItem(list.get(0));
            }
        };
    }

    public void closeConnection() {
        billingClient.endConnection();
    }

    /**
     * Runs onPurchased if any owned in-app purchase lists productId among its SKUs, otherwise
     * onNotPurchased. Neither runs on a non-OK response or when billingClient is null. The match
     * looks at SKUs only, not at purchase state. Example: one purchase whose getSkus() is
     * [remove_ads_md_road_signs] makes alreadyOwned true, so getItem saves true without opening
     * the flow.
     */
    private void checkIfAlreadyPurchased(String productId,
                                         Runnable onPurchased,
                                         Runnable onNotPurchased) {
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(
                    BillingClient.SkuType.INAPP,
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult,
                                                             List<Purchase> list) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                boolean alreadyOwned = list.stream()
                                        .anyMatch(purchase -> purchase.getSkus().contains(productId));

                                if (alreadyOwned) onPurchased.run();
                                else onNotPurchased.run();
                            }
                        }
                    }
            );
        }
    }
}
