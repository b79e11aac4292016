/*
 * Shows a two-tab billing screen: the first tab lists coins spent (CoinsOutFragment) and the
 * second lists recharges (RechargeFragment), with a TabLayout tied to an RtlViewPager. The factory
 * methods store a boolean under "type". onViewCreated first runs initTabLayout to build the pages,
 * tabs and adapter, then picks the starting page from that flag. Each tab gets a custom item_tab
 * view whose title style updateView sets, once for the initial state and then on each selection
 * change.
 */
package com.cysator.duha.module.user.bill;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.cysator.duha.R;
import com.cysator.duha.base.BaseFragment;
import com.cysator.duha.databinding.FragmentBillingDetailBinding;
import com.cysator.duha.module.home.view.ViewPagerFragmentAdapter;
import com.cysator.duha.widgets.rtlviewpager.RtlViewPager;

import core.FragmentViewModel;
import app.ui.ResourceHelper;
import app.ui.UiUtils;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillingDetailFragment extends BaseFragment<FragmentViewModel> {
    /**
     * Key written by buildArguments; onViewCreated reads the same literal "type", so the two must
     * stay equal.
     */
    private static final String TYPE_KEY = "type";
    public static final ArgsBuilder Companion = new ArgsBuilder(null);

    public static BillingDetailFragment newInstance() {
        // The no-argument form opens on the coins-out tab.
        return newInstance(true);
    }

    public static BillingDetailFragment newInstance(boolean isCoinsOut) {
        return Companion.createFragment(Companion.buildArguments(isCoinsOut));
    }
    
    /**
     * Assigned in createContentView and read by every later method.
     */
    private FragmentBillingDetailBinding binding;

    @Override // com.cysator.duha.base.BaseFragment
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the explicit layout through DataBindingUtil, then casts the result to the
        // binding generated for that layout.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_billing_detail,
                container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…detail, container, false)");
        FragmentBillingDetailBinding fragmentBillingDetailBinding = (FragmentBillingDetailBinding) inflate;
        this.binding = fragmentBillingDetailBinding;
        if (fragmentBillingDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBillingDetailBinding = null;
        }
        return fragmentBillingDetailBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Pages and adapter are set up first, so the page chosen below already exists in the
        // adapter.
        initTabLayout();
        Bundle arguments = getArguments();
        // Missing arguments or a missing key count as true. Example: isCoinsOut true gives 1, and
        // 1 ^ 1 = 0, the coins-out page; false gives 0, and 0 ^ 1 = 1, the recharge page.
        int defValue = (arguments != null ? arguments.getBoolean("type", true) : true) ? 1 : 0;
        FragmentBillingDetailBinding fragmentBillingDetailBinding = this.binding;
        if (fragmentBillingDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBillingDetailBinding = null;
        }
        fragmentBillingDetailBinding.viewPager.setCurrentItem(defValue ^ 1);
    }

    private final void initTabLayout() {
        // Page order fixes tab order: index 0 is coins out and index 1 is recharge. tabNames below
        // must keep the same order.
        List<Fragment> fragments = CollectionsKt.listOf(new Fragment[]{CoinsOutFragment.Companion.createInstance(),
                RechargeFragment.newInstance()});
        String string = ResourceHelper.getString(R.string.coins_out);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.coins_out)");
        String string2 = ResourceHelper.getString(R.string.recharge_label);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.recharge_label)");
        List tabNames = CollectionsKt.listOf((Object[]) new String[]{string, string2});
        FragmentBillingDetailBinding fragmentBillingDetailBinding = this.binding;
        FragmentBillingDetailBinding fragmentBillingDetailBinding2 = null;
        if (fragmentBillingDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBillingDetailBinding = null;
        }
        // The pager direction follows UiUtils.isRtlLayout, using Android's layout-direction
        // values: 1 for right-to-left and 0 for left-to-right.
        fragmentBillingDetailBinding.viewPager.setLayoutDirection(UiUtils.isRtlLayout() ? 1 : 0);
        FragmentBillingDetailBinding fragmentBillingDetailBinding3 = this.binding;
        if (fragmentBillingDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBillingDetailBinding3 = null;
        }
        TabLayout tabLayout = fragmentBillingDetailBinding3.tabLayout;
        FragmentBillingDetailBinding fragmentBillingDetailBinding4 = this.binding;
        if (fragmentBillingDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBillingDetailBinding4 = null;
        }
        // TabLayout rebuilds its tabs when the linked pager's adapter changes, so once setAdapter
        // runs below, the tabs exist for the loop that reads them.
        tabLayout.setupWithViewPager(fragmentBillingDetailBinding4.viewPager);
        FragmentBillingDetailBinding fragmentBillingDetailBinding5 = this.binding;
        if (fragmentBillingDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBillingDetailBinding5 = null;
        }
        RtlViewPager viewPager = fragmentBillingDetailBinding5.viewPager;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        viewPager.setAdapter(new ViewPagerFragmentAdapter(childFragmentManager, fragments));
        int index = 0;
        // i runs from 0 to size - 1, matching each tab position and tabNames entry; a negative
        // index can only come from int overflow, which throws.
        for (Object item : fragments) {
            int i = index;
            index = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Fragment fragment = (Fragment) item;
            FragmentBillingDetailBinding fragmentBillingDetailBinding6 = this.binding;
            if (fragmentBillingDetailBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentBillingDetailBinding6 = null;
            }
            // getTabAt returns null for a position with no tab; that tab then keeps its default
            // view.
            TabLayout.Tab tab = fragmentBillingDetailBinding6.tabLayout.getTabAt(i);
            if (tab != null) {
                // Inflated with no parent; setCustomView puts it inside the tab.
                View customView = getLayoutInflater().inflate(R.layout.item_tab, null, false);
                TextView tvTitle = (TextView) customView.findViewById(R.id.tvTitle);
                tvTitle.setText((CharSequence) tabNames.get(i));
                tab.setCustomView(customView);
                Intrinsics.checkNotNullExpressionValue(customView, "customView");
                // Tab 0 starts styled as selected and the rest as unselected; later changes arrive
                // through the listener below.
                updateView(i, customView, i == 0);
            }
        }
        FragmentBillingDetailBinding fragmentBillingDetailBinding7 = this.binding;
        if (fragmentBillingDetailBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentBillingDetailBinding2 = fragmentBillingDetailBinding7;
        }
        // Restyles the tab that lost selection and the one that gained it. Reselecting the current
        // tab changes nothing, and tabs without a custom view are skipped.
        fragmentBillingDetailBinding2.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                View customView = tab.getCustomView();
                if (customView != null) {
                    updateView(tab.getPosition(), customView, false);
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                View customView = tab.getCustomView();
                if (customView != null) {
                    updateView(tab.getPosition(), customView, true);
                }
            }
        });
    }

    /**
     * Changes only the title's selected state and typeface. Both families are created with style
     * 1, Typeface.BOLD; a selected title uses the medium family.
     */
    private final void updateView(int position, View view, boolean selected) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setSelected(selected);
        if (selected) {
            tvTitle.setTypeface(Typeface.create("sans-serif-medium", 1));
        } else {
            tvTitle.setTypeface(Typeface.create("sans-serif", 1));
        }
    }

    public static final class ArgsBuilder {
        private ArgsBuilder() {
        }

        public /* synthetic */ ArgsBuilder(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Default-argument helper: when bit 0 of the mask is set, z was omitted and becomes true.
         * For example, mask 1 calls buildArguments(true), and mask 0 keeps the passed z.
         */
        public static /* synthetic */ Bundle buildArgumentsDefault(ArgsBuilder argsBuilder, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = true;
            }
            return argsBuilder.buildArguments(z);
        }

        public final Bundle buildArguments(boolean isCoinsOut) {
            // Builds a one-entry bundle mapping "type" to isCoinsOut.
            return BundleKt.bundleOf(TuplesKt.to(BillingDetailFragment.TYPE_KEY,
                    Boolean.valueOf(isCoinsOut)));
        }

        public final BillingDetailFragment createFragment(Bundle args) {
            BillingDetailFragment billingDetailFragment = new BillingDetailFragment();
            billingDetailFragment.setArguments(args);
            return billingDetailFragment;
        }
    }
}
