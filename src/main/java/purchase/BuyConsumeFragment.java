/*
 * Shows a screen offering a monthly and a yearly subscription, backed by the SubscriptionManager
 * singleton obtained for the fragment's context. loadPrices writes each product's price, or a
 * fixed fallback text when it is unavailable, into the two price labels; it runs on every resume
 * and again when the manager reports that setup has finished. Button handlers hand the hosting
 * activity to the manager to subscribe with the "month" or "year" key or to restore purchases, and
 * the privacy text opens a URL. The manager's start callback recreates the whole activity.
 */
package purchase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.SkuDetails;
import com.obromex.fastclean.R;
import com.obromex.fastclean.databinding.FragmentBuyConsumeBinding;

import app.core.SubscriptionManager;
import app.cleaner.ListEntry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

public final class BuyConsumeFragment extends Fragment implements ListEntry {
    /**
     * Property reference the binding delegate's getValue takes as its second argument; getBinding
     * always passes element 0.
     */
    static final kotlin.reflect.KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(BuyConsumeFragment.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/FragmentBuyConsumeBinding;", 0))};
    /**
     * Emptied by clearViews when the view is destroyed.
     */
    public Map<Integer, View> viewCache;
    /**
     * Builds the binding with ViewBindingFactory, which binds to requireView(), so the binding can
     * only be obtained while the fragment has a view.
     */
    private final by.kirich1409.viewbindingdelegate.ViewBindingProperty bindingDelegate;

    public BuyConsumeFragment() {
        // Passing the layout to the Fragment constructor makes the base class inflate it, so no
        // onCreateView override is needed.
        super(R.layout.fragment_buy_consume);
        viewCache = new LinkedHashMap();
        // Empty callback handed to the delegate, so it adds no behaviour of its own.
        Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
        bindingDelegate = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new ViewBindingFactory(), onViewDestroyed);
    }

    /**
     * Static bridge so the setup-finished callback can reach the private loadPrices.
     */
    public static final void refreshPrices(BuyConsumeFragment fragment) {
        fragment.loadPrices();
    }

    private final void loadPrices() {
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // If the details or their price are null, the label keeps the literal fallback; the yearly
        // block below does the same with its own fallback.
        SkuDetails monthlyDetails = companion.getInstance(context).getSkuDetails("month");
        String monthlyPrice = "19,99$";
        if (monthlyDetails != null) {
            String price = monthlyDetails.getPrice();
            if (price != null) {
                monthlyPrice = price;
            }
        }
        SkuDetails yearlyDetails = companion.getInstance(context).getSkuDetails("year");
        String yearlyPrice = "49,99$";
        if (yearlyDetails != null) {
            String price = yearlyDetails.getPrice();
            if (price != null) {
                yearlyPrice = price;
            }
        }
        FragmentBuyConsumeBinding binding = getBinding();
        // Each price is passed as the format argument of a string resource; getBinding needs a
        // live view, so this must only run while the view exists.
        binding.monthPriceText.setText(getResources().getString(R.string.s_per_month, monthlyPrice));
        binding.yearPriceText.setText(getResources().getString(R.string.s_per_year, yearlyPrice));
    }

    private static final void onRestoreClick(BuyConsumeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.getInstance(context);
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The manager gets the hosting activity, not just the context; requireActivity throws if
        // the fragment is not attached.
        subscriptionManager.restorePurchases(activity);
    }

    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public int getIconRes() {
        // Drawable id this fragment reports through ListEntry; getTitle likewise reports a string
        // id.
        return R.drawable.ic_no_ads;
    }

    @Override
    public int getTitle() {
        return R.string.no_ads_title;
    }

    private final FragmentBuyConsumeBinding getBinding() {
        return (FragmentBuyConsumeBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so none outlive the destroyed view hierarchy.
        clearViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so prices that became available while the fragment was paused
        // are shown.
        loadPrices();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.getInstance(context);
        // The callback only re-runs loadPrices; invoke returns Unit.INSTANCE because a Kotlin
        // Function0 must return a value.
        subscriptionManager.whenSetupFinished(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                BuyConsumeFragment.refreshPrices(BuyConsumeFragment.this);
            }
        });
        // When the manager's start callback fires, the whole hosting activity is recreated, which
        // rebuilds this fragment and its view.
        subscriptionManager.setOnStart(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                recreateActivity();
                return Unit.INSTANCE;
            }

            public final void recreateActivity() {
                BuyConsumeFragment.this.requireActivity().recreate();
            }
        });
        FragmentBuyConsumeBinding binding = getBinding();
        // Each handler is a static method taking the fragment, so the listeners capture only this
        // fragment.
        binding.monthButton.setOnClickListener(v -> onMonthlyClick(this, v));
        binding.yearButton.setOnClickListener(v -> onYearlyClick(this, v));
        binding.privacyPolicyText.setOnClickListener(v -> onPrivacyClick(this, v));
        binding.restorePurchaseText.setOnClickListener(v -> onRestoreClick(this, v));
    }


    private static final void onMonthlyClick(BuyConsumeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.getInstance(context);
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Same "month" key loadPrices reads, so the purchased product is the one whose price the
        // month label shows.
        subscriptionManager.subscribe(activity, "month");
    }


    private static final void onYearlyClick(BuyConsumeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.getInstance(context);
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Same "year" key loadPrices reads for the year label.
        subscriptionManager.subscribe(activity, "year");
    }

    private static final void onPrivacyClick(BuyConsumeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            // ACTION_VIEW with the URL from the privacy_policy_url string lets the system pick an
            // app to open it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(fragment.getResources().getString(R.string.privacy_policy_url)));
            fragment.startActivity(intent);
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            Log.e("&&&", localizedMessage == null ? "error" : localizedMessage);
        }
    }
}
