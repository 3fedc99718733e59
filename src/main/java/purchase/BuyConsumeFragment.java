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

import d9.l_2;

import e9.k_2;
import e9.o_2;
import e9.q_2;

import java.util.LinkedHashMap;
import java.util.Map;

import s8.r_2;

import w1.a_2;

public final class BuyConsumeFragment extends Fragment implements ListEntry {
    /**
     * Property reference handed to the binding delegate, and getBinding reads index 0, so this
     * entry must stay first.
     */
    static final l9.f_2[] bindingDelegates = {q_2.d(new o_2(BuyConsumeFragment.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/FragmentBuyConsumeBinding;", 0))};
    public Map<Integer, View> viewCache;
    /**
     * Resolves the binding through ViewBindingFactory, which needs the fragment's view to exist.
     */
    private final by.kirich1409.viewbindingdelegate.g_2 bindingDelegate;

    public BuyConsumeFragment() {
        super(R.layout.fragment_buy_consume);
        viewCache = new LinkedHashMap();
        l_2 viewBindingDelegate = a_2.a();
        bindingDelegate = by.kirich1409.viewbindingdelegate.e_2.e(this, new ViewBindingFactory(), viewBindingDelegate);
    }

    public static final void refreshPrices(BuyConsumeFragment fragment) {
        fragment.loadPrices();
    }

    /**
     * Runs on every resume and again when the manager reports prices loaded, so the labels follow
     * the latest details.
     */
    private final void loadPrices() {
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Context context = requireContext();
        k_2.d(context, "requireContext()");
        SkuDetails monthlyDetails = companion.get(context).getSkuDetails("month");
        // Shown when there are no details for "month" or their value is null.
        String monthlyPrice = "19,99$";
        if (monthlyDetails != null) {
            String price = monthlyDetails.f();
            if (price != null) {
                monthlyPrice = price;
            }
        }
        Context context2 = requireContext();
        k_2.d(context2, "requireContext()");
        SkuDetails yearlyDetails = companion.get(context2).getSkuDetails("year");
        // The same fallback rule applies to the "year" entry.
        String yearlyPrice = "49,99$";
        if (yearlyDetails != null) {
            String price = yearlyDetails.f();
            if (price != null) {
                yearlyPrice = price;
            }
        }
        FragmentBuyConsumeBinding binding = getBinding();
        binding.monthPriceText.setText(getResources().getString(R.string.s_per_month, monthlyPrice));
        binding.yearPriceText.setText(getResources().getString(R.string.s_per_year, yearlyPrice));
    }

    private static final void onRestoreClick(BuyConsumeFragment fragment, View view) {
        k_2.e(fragment, "this$0");
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = fragment.requireContext();
        k_2.d(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.get(context);
        FragmentActivity activity = fragment.requireActivity();
        k_2.d(activity, "requireActivity()");
        subscriptionManager.restorePurchases(activity);
    }

    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_no_ads;
    }

    @Override
    public int getTitle() {
        return R.string.no_ads_title;
    }

    private final FragmentBuyConsumeBinding getBinding() {
        return (FragmentBuyConsumeBinding) bindingDelegate.a(this, bindingDelegates[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is gone so cached views do not outlive it.
        clearViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPrices();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        k_2.e(view, "view");
        super.onViewCreated(view, bundle);
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = requireContext();
        k_2.d(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.get(context);
        // The manager invokes this once prices are loaded, and it refreshes both labels.
        subscriptionManager.setOnPricesLoaded(new d9.a_2() {
            @Override // d9.a_2
            public Object invoke() {
                refresh();
                return r_2.a;
            }

            public final void refresh() {
                BuyConsumeFragment.refreshPrices(BuyConsumeFragment.this);
            }
        });
        // After a purchase update the whole activity is recreated rather than only the labels
        // refreshed.
        subscriptionManager.setOnPurchasesUpdated(new d9.a_2() {
            @Override // d9.a_2
            public Object invoke() {
                recreateActivity();
                return r_2.a;
            }

            public final void recreateActivity() {
                Fragment fragment = BuyConsumeFragment.this;
                fragment.requireActivity().recreate();
            }
        });
        FragmentBuyConsumeBinding binding = getBinding();
        final BuyConsumeFragment fragment = this;
        binding.monthButton.setOnClickListener(view2 -> onMonthlyClick(fragment, view2));
        binding.yearButton.setOnClickListener(view2 -> onYearlyClick(fragment, view2));
        binding.privacyPolicyText.setOnClickListener(view2 -> onPrivacyClick(fragment, view2));
        binding.restorePurchaseText.setOnClickListener(view2 -> onRestoreClick(fragment, view2));
    }


    private static final void onMonthlyClick(BuyConsumeFragment fragment, View view) {
        k_2.e(fragment, "this$0");
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = fragment.requireContext();
        k_2.d(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.get(context);
        FragmentActivity activity = fragment.requireActivity();
        k_2.d(activity, "requireActivity()");
        // Uses the "month" key, the same one loadPrices reads its details with.
        subscriptionManager.launchPurchaseFlow(activity, "month");
    }


    private static final void onYearlyClick(BuyConsumeFragment fragment, View view) {
        k_2.e(fragment, "this$0");
        SubscriptionManager.Companion companion = SubscriptionManager.Companion;
        Context context = fragment.requireContext();
        k_2.d(context, "requireContext()");
        SubscriptionManager subscriptionManager = companion.get(context);
        FragmentActivity activity = fragment.requireActivity();
        k_2.d(activity, "requireActivity()");
        // Uses the "year" key, matching loadPrices.
        subscriptionManager.launchPurchaseFlow(activity, "year");
    }

    private static final void onPrivacyClick(BuyConsumeFragment fragment, View view) {
        k_2.e(fragment, "this$0");
        try {
            // Opens the privacy policy URL in whatever app handles a VIEW intent.
            Intent i = new Intent("android.intent.action.VIEW");
            i.setData(Uri.parse(fragment.getResources().getString(R.string.privacy_policy_url)));
            fragment.startActivity(i);
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            Log.e("&&&", localizedMessage == null ? "error" : localizedMessage);
        }
    }
}
