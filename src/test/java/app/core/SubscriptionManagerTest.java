/*
 * Checks the SubscriptionManager singleton that MyApp creates, using FakeBilling. The subscribed
 * state follows the "has_subscription" flag in the "subscription" preferences. Purchase updates
 * are fed straight into the manager's private purchasesUpdatedListener, SKU details arrive through
 * deliverDetails, and restorePurchases queries the fake's purchase list. The onStart callback adds
 * "start" to calls, so a test can see which update completed a purchase. Debug logging is switched
 * on so the manager's log lines under "!!!adslib" can be checked.
 */
package app.core;

import static app.core.FakeBilling.purchase;
import static app.core.FakeBilling.result;
import static app.core.FakeBilling.sku;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.PurchasesUpdatedListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** The subscription state as MyApp sets it up (billing 4.0.0, unavailable here). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionManagerTest {
    private final Context app = ApplicationProvider.getApplicationContext();
    /**
     * Collects, in order, the "start" and "prices" callbacks each test registers.
     */
    private final List<String> calls = new ArrayList<>();
    private SubscriptionManager manager;
    private FakeBilling billing;

    @Before
    public void setUp() {
        // A singleton, so fields replaced by reflection in one test stay replaced for later tests.
        manager = SubscriptionManager.Companion.getInstance(app); // set up by MyApp with month/year
        manager.setOnStart(() -> { calls.add("start"); return Unit.INSTANCE; });
        billing = new FakeBilling();
        // Without debug logging, the "Message = ..." lines checked below would not be found.
        AdsLogger.setDebugEnabled(true);
    }

    private void update(int code, Object... purchases) {
        // The fake is put in place before each update, so acknowledgements go to it and are
        // recorded.
        ReflectionHelpers.setField(manager, "billingClient", billing);
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(manager, "purchasesUpdatedListener");
        // The varargs are copied into a mutable ArrayList before they are passed to the listener.
        listener.onPurchasesUpdated(result(code), new ArrayList(Arrays.asList(purchases)));
    }

    @Test
    public void unpaidAtStartAndSubscribedFromTheStoredFlag() {
        assertFalse(manager.isSubscribed());
        app.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        assertTrue(manager.isSubscribed());
    }

    @Test
    public void okPurchaseIsStoredAcknowledgedAndStartsWhileOthersChangeNothing() throws Exception {
        // Codes 1 and 7, and a state-4 purchase under code 0, each leave the user unpaid with
        // nothing acknowledged and no start.
        update(1, purchase("tok", 0, false)); // user canceled
        update(7, purchase("tok", 0, false)); // already owned
        update(0, purchase("pending", 4, false)); // not completed
        assertFalse(manager.isSubscribed());
        assertTrue(billing.acknowledgedTokens.isEmpty() && calls.isEmpty());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("!!!adslib")) logged.add(item.msg);
        assertTrue(logged.toString(), logged.containsAll(Arrays.asList("Message = user canceled", "Message = Already owned")));

        // In the mixed list, only the completed purchase is stored, acknowledged and starts; the
        // pending one is skipped.
        update(0, purchase("pending", 4, false), purchase("tok", 0, false));
        assertTrue(app.getSharedPreferences("subscription", 0).getBoolean("has_subscription", false));
        assertEquals(Collections.singletonList("tok"), billing.acknowledgedTokens);
        assertEquals(Collections.singletonList("start"), calls);
        update(0, purchase("acked", 0, true)); // already acknowledged: not sent again
        assertEquals(Collections.singletonList("tok"), billing.acknowledgedTokens);
    }

    @Test
    public void priceListenersRunWhenDetailsArriveAndDetailsAreFoundById() throws Exception {
        // With setupFinished false, the callback is held until the details arrive instead of
        // running at once.
        ReflectionHelpers.setField(manager, "setupFinished", false);
        manager.whenSetupFinished(() -> { calls.add("prices"); return Unit.INSTANCE; });
        assertTrue(calls.isEmpty());
        FakeBilling.deliverDetails(manager, sku("month", "$1.99"), sku("year", "$9.99"));
        assertEquals(Collections.singletonList("prices"), calls);
        // Details are looked up by productId, and an id that never arrived gives null.
        assertEquals("$9.99", manager.getSkuDetails("year").getPrice());
        assertNull(manager.getSkuDetails("week"));
    }

    @Test
    public void restoreRefreshesFromReadyBillingAndToastsOnlyWhenSubscribed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        ReflectionHelpers.setField(manager, "billingClient", billing);
        manager.restorePurchases(activity); // no purchase in billing: refreshed to unpaid, no toast
        assertFalse(manager.isSubscribed());
        assertEquals(0, ShadowToast.shownToastCount());
        // A completed, unacknowledged purchase makes restore mark the user subscribed, acknowledge
        // the token and show the toast.
        billing.purchases.add(purchase("tok", 0, false));
        manager.restorePurchases(activity);
        assertTrue(manager.isSubscribed());
        assertEquals(Collections.singletonList("tok"), billing.acknowledgedTokens);
        assertEquals("Already restored", ShadowToast.getTextOfLatestToast());
    }
}
