/*
 * Tracks a Google Play Billing subscription and persists whether one is active in private shared
 * preferences. Companion.getInstance creates the single instance; initialize then builds the
 * billing client and connects, and on setup it refreshes owned purchases and queries details for
 * the given product ids. Results of a billing flow arrive in onPurchasesUpdated, which stores the
 * subscribed flag, notifies subscribe listeners, acknowledges the purchase and runs onStart.
 * subscribe starts a flow only for ids whose details have already been received, and
 * whenSetupFinished holds callers back until setup. isSubscribed reads the stored flag, so it
 * reports the last known state even before billing connects.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionManager {
    /**
     * Single shared instance, created lazily by Companion.getInstance.
     */
    private static SubscriptionManager instance;
    public static final Companion Companion = new Companion(null);
    private BillingClient billingClient;
    /**
     * One optional hook run after a successful purchase; setOnStart replaces any earlier one.
     */
    private Function0<Unit> onStart;
    private boolean purchased;
    /**
     * Set once the billing setup callback fires, whatever its result; whenSetupFinished checks it
     * to decide between running and queueing a caller.
     */
    private boolean setupFinished;
    /**
     * Kept so showRestoredToast can cancel the previous toast before showing a new one.
     */
    private Toast lastToast;
    /**
     * Product ids passed to initialize; each call appends to the list, so repeated ids are kept.
     */
    private final ArrayList<String> skuIds = new ArrayList<>();
    /**
     * Starts empty, so lookups and subscribe find nothing until the details query returns.
     */
    private List<? extends SkuDetails> skuDetails = CollectionsKt.emptyList();
    /**
     * Invoked in list order each time onSubscribed runs.
     */
    private List<Function0<Unit>> subscribeListeners = new ArrayList<>();
    /**
     * Run when product details arrive; the list is never cleared, so a later details result runs
     * them again.
     */
    private List<Function0<Unit>> setupListeners = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * Routes billing purchase updates to onPurchasesUpdated with this instance.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private SubscriptionManager(Context context) {
        // Opened here as well so isSubscribed works before initialize; mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("subscription", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
        purchasesUpdatedListener = (result, purchases) -> onPurchasesUpdated(this, result, purchases);
    }

    /**
     * Marker overload through which Companion reaches the private constructor.
     */
    public SubscriptionManager(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    // Stores whether a subscription purchase is present and acknowledges it where needed.
    private final void refreshPurchases() {
        BillingClient billingClient = this.billingClient;
        Purchase purchase = null;
        Purchase.PurchasesResult result;
        if (billingClient == null) {
            result = null;
        } else {
            // Synchronous query of the subscriptions the client already knows about; a null client
            // yields a null result, and so false is stored.
            result = billingClient.queryPurchases("subs");
        }
        AdsLogger.logDebug(Intrinsics.stringPlus("Purchase result = ", result == null ? null : result.getPurchasesList()));
        if (result != null) {
            List<Purchase> purchases = result.getPurchasesList();
            if (purchases != null) {
                // Only the first listed purchase is checked; an empty list gives null and stores
                // false.
                purchase = CollectionsKt.firstOrNull(purchases);
            }
        }
        if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            saveSubscription(true);
            acknowledgePurchase(purchase);
        } else {
            saveSubscription(false);
        }
    }

    private final void acknowledgePurchase(Purchase purchase) {
        // State 1 is PURCHASED; pending or already acknowledged purchases are skipped.
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           \u2026se.purchaseToken).build()");
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                // The acknowledge result is only null-checked; nothing is retried or stored.
                billingClient.acknowledgePurchase(params, result -> onAcknowledged(result));
            }
        }
    }

    private static final void onAcknowledged(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
    }

    private final void saveSubscription(boolean subscribed) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isSubscribed sees the change immediately.
        prefs.edit().putBoolean("has_subscription", subscribed).apply();
    }

    /**
     * Response code 0 is OK, 1 is USER_CANCELED and 7 is ITEM_ALREADY_OWNED; the last two are only
     * logged and any other code is ignored.
     */
    private static final void onPurchasesUpdated(SubscriptionManager manager, BillingResult result, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "p0");
        AdsLogger.logDebug(Intrinsics.stringPlus("Perchase info. Status = ", result.getResponseCode()));
        int responseCode = result.getResponseCode();
        if (responseCode != 0) {
            String message;
            if (responseCode != 1) {
                if (responseCode != 7) {
                    return;
                }
                message = "Already owned";
            } else {
                message = "user canceled";
            }
            AdsLogger.logDebug(message);
        } else {
            Purchase completed = null;
            if (purchases != null) {
                // The first entry in PURCHASED state wins, and null or pending entries are passed
                // over. For example, a list holding one pending and then one purchased item
                // completes with the second.
                for (Purchase purchase : purchases) {
                    if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        completed = purchase;
                        break;
                    }
                }
            }
            if (completed == null) {
                AdsLogger.logDebug("Purchase not completed");
                return;
            }
            AdsLogger.logDebug("User subscribed");
            // The flag is stored and listeners are told before acknowledging, and onStart runs
            // last.
            manager.onSubscribed();
            manager.acknowledgePurchase(completed);
            Function0<Unit> onStart = manager.onStart;
            if (onStart != null) {
                onStart.invoke();
            }
        }
    }

    private final void querySkuDetails() {
        setupFinished = true;
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()");
        // Asks for subscription-type details of every id collected by initialize.
        builder.setSkusList(skuIds).setType("subs");
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(builder.build(), (result, details) -> onSkuDetailsReceived(this, result, details));
        }
    }

    private static final void onSkuDetailsReceived(SubscriptionManager manager, BillingResult result, List<SkuDetails> details) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "p0");
        AdsLogger.logDebug("Purchase sku received. Result = " + result + ". sku details = " + details);
        // A null list leaves the previous details in place and runs no listeners.
        if (details != null) {
            manager.skuDetails = details;
            Iterator<Function0<Unit>> iterator = manager.setupListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().invoke();
            }
        }
    }

    private final void onSubscribed() {
        saveSubscription(true);
        Iterator<Function0<Unit>> iterator = subscribeListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke();
        }
    }

    public final boolean isSubscribed() {
        // True when either the in-memory flag or the stored preference is set; the preference
        // defaults to false.
        return purchased || prefs.getBoolean("has_subscription", false);
    }

    /**
     * Linear search by product id; returns null before details arrive or when the id is unknown.
     */
    public final SkuDetails getSkuDetails(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        for (SkuDetails details : skuDetails) {
            if (Intrinsics.areEqual(details.getSku(), id)) {
                return details;
            }
        }
        return null;
    }

    public final void initialize(Context context, String... keys) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(keys, "keys");
        AdsLogger.logDebug("Initializing SubscriptionProvider");
        // Replaces the preferences opened by the constructor with ones from this context; the file
        // name is the same, so the stored flag carries over.
        SharedPreferences sharedPreferences = context.getSharedPreferences("subscription", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
        CollectionsKt.addAll(skuIds, keys);
        // Each call builds a new client and overwrites the field; the billing library requires
        // enablePendingPurchases before build.
        BillingClient client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(purchasesUpdatedListener).build();
        billingClient = client;
        if (client != null) {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    Intrinsics.checkNotNullParameter(result, "p0");
                    AdsLogger.logDebug(Intrinsics.stringPlus("Billing finished. Result = ", result));
                    AdsLogger.logDebug(Intrinsics.stringPlus("Result = ", result.getResponseCode()));
                    setupFinished = true;
                    // Purchases are refreshed only when setup reports OK, but details are queried
                    // on any result.
                    if (result.getResponseCode() == 0) {
                        refreshPurchases();
                    }
                    querySkuDetails();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only logged; no reconnect is attempted here.
                    AdsLogger.logDebug("Billing service disconnected");
                }
            });
        }
    }

    public final void showRestoredToast(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Toast lastToast = this.lastToast;
        if (lastToast != null) {
            lastToast.cancel();
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(context, "Already restored", 0);
        this.lastToast = toast;
        if (toast != null) {
            toast.show();
        }
    }

    // Refreshes the stored subscription from billing, then tells the user when one was restored.
    // Without a connected client the stored state is kept: refreshPurchases would store false.
    public final void restorePurchases(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        BillingClient billingClient = this.billingClient;
        if (billingClient != null && billingClient.isReady()) {
            refreshPurchases();
        }
        if (isSubscribed()) {
            showRestoredToast(activity);
        }
    }

    public final void whenSetupFinished(Function0<Unit> onSetupFinished) {
        Intrinsics.checkNotNullParameter(onSetupFinished, "onSetupFinished");
        // Before setup the callback waits for the details result; afterwards it runs at once on
        // the caller's thread, even if details have not arrived yet.
        if (!setupFinished) {
            setupListeners.add(onSetupFinished);
        } else {
            onSetupFinished.invoke();
        }
    }

    public final void setOnStart(Function0<Unit> onStart) {
        Intrinsics.checkNotNullParameter(onStart, "onStart");
        this.onStart = onStart;
    }

    /**
     * Does nothing when the id has no received details or the client is null; the outcome of a
     * launched flow arrives later in onPurchasesUpdated.
     */
    public final void subscribe(Activity activity, String id) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(id, "id");
        SkuDetails details = null;
        for (SkuDetails item : skuDetails) {
            if (Intrinsics.areEqual(item.getSku(), id)) {
                details = item;
                break;
            }
        }
        if (details != null) {
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
            Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           \u2026\n                .build()");
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.launchBillingFlow(activity, params);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The context is used only on the first call; later calls return the existing instance and
         * ignore their argument.
         */
        public final SubscriptionManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (instance == null) {
                instance = new SubscriptionManager(context, null);
            }
            SubscriptionManager manager = instance;
            Intrinsics.checkNotNull(manager);
            return manager;
        }
    }
}
