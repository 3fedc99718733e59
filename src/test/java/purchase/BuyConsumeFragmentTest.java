/*
 * Drives the main screen's No-ads page under Robolectric and checks it against the
 * SubscriptionManager singleton. The page shows fallback prices while there are no SKU details and
 * billing prices once details are delivered. Subscribe clicks reach the billing client with their
 * SKU ids, and a completed purchase recreates the activity. Every test builds a fresh MainActivity
 * and idles the main looper so posted UI work runs before the assertions. The manager's private
 * fields are read and replaced by reflection.
 */
package purchase;

import static app.core.FakeBilling.purchase;
import static app.core.FakeBilling.result;
import static app.core.FakeBilling.sku;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.core.FakeBilling;
import app.core.SubscriptionManager;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

/** The No-ads tab of the main screen (billing 4.0.0 unavailable here, so unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BuyConsumeFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Subscription state that the page reads; the tests inspect and rewire its private fields by
     * reflection.
     */
    private SubscriptionManager manager;

    @Before
    public void setUp() {
        manager = SubscriptionManager.Companion.getInstance(app); // set up by MyApp: unpaid, no details
        // An empty list, not null, so every test starts with no details, whatever an earlier call
        // left in the instance; with no details the buy buttons have nothing to launch.
        ReflectionHelpers.setField(manager, "skuDetails", Collections.emptyList());
    }

    /** Opens the main screen and selects its No-ads tab (page 5). */
    private MainActivity openNoAdsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_navigation)).setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Fails with ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void noAdsTabShowsFallbackPricesRestoresAndOpensThePrivacyPolicy() {
        MainActivity main = openNoAdsTab();
        // Fallback amounts go through the same per-month and per-year format resources as billing
        // prices.
        assertEquals(main.getString(R.string.s_per_month, "19,99$"), text(main, R.id.tvPrice_Month));
        assertEquals(main.getString(R.string.s_per_year, "49,99$"), text(main, R.id.tvPrice_Year));

        main.findViewById(R.id.btnMonth).performClick(); // no details while billing is unavailable
        main.findViewById(R.id.btnYear).performClick();
        main.findViewById(R.id.tvRestorePurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isSubscribed());
        // None of the three clicks may show a toast or start an activity while billing offers
        // nothing.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.tvPrivacyPolicy).performClick();
        // The privacy link is the first activity started in this test, so this must be its
        // ACTION_VIEW intent for the policy URL.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(main.getString(R.string.privacy_policy_url), view.getDataString());

        // commit() writes synchronously, so the flag is stored before the click; with it set,
        // restore answers with a toast instead of doing nothing.
        app.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        main.findViewById(R.id.tvRestorePurchase).performClick();
        assertEquals("Already restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billingPricesAreShownAndMonthAndYearSubscribeWithTheirIds() throws Exception {
        // Details are delivered before the activity is built, so the page shows them on its first
        // bind.
        FakeBilling.deliverDetails(manager, sku("month", "$1.99"), sku("year", "$9.99"));
        MainActivity main = openNoAdsTab();
        assertEquals(main.getString(R.string.s_per_month, "$1.99"), text(main, R.id.tvPrice_Month));
        assertEquals(main.getString(R.string.s_per_year, "$9.99"), text(main, R.id.tvPrice_Year));

        main.findViewById(R.id.btnMonth).performClick(); // the unconnected client refuses: still unpaid
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isSubscribed());

        FakeBilling billing = new FakeBilling();
        // FakeBilling records launches; launchedSkus keeps click order, so month comes before
        // year.
        ReflectionHelpers.setField(manager, "billingClient", billing);
        main.findViewById(R.id.btnMonth).performClick();
        main.findViewById(R.id.btnYear).performClick();
        assertEquals(Arrays.asList("month", "year"), billing.launchedSkus);
    }

    @Test
    public void aCompletedPurchaseRecreatesTheScreen() throws Exception {
        MainActivity main = openNoAdsTab();
        ReflectionHelpers.setField(manager, "billingClient", new FakeBilling());
        // Calls the manager's own listener directly, as the billing client would; response code 0
        // with one purchase must mark the user subscribed.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(manager, "purchasesUpdatedListener");
        listener.onPurchasesUpdated(result(0), Collections.singletonList(purchase("tok", 0, false)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isSubscribed());
        // recreate() destroys the instance without finishing it, while finish() sets isFinishing,
        // so this pair tells the two apart.
        assertTrue(main.isDestroyed() && !main.isFinishing()); // recreated, not closed
    }
}
