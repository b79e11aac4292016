/*
 * Loads the user's recharge orders one page at a time and shows each order as a dated card with
 * one row per purchase. The inherited list machinery calls requestListData with a page number, and
 * calls createViewHolder to get a RechargeItemHolder for each card. The holder inflates
 * item_coins_out in createView and caches its binding in findViews; only after that can
 * bindViewData fill the title and rebuild the purchase rows. Companion.createInstance, also
 * reached through newInstance, sets arguments that turn on loading at start, refresh and load
 * more.
 */
package com.cysator.duha.module.user.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiResponseHandler;
import app.ui.AgeCalculator;
import app.ui.ResourceHelper;

import com.cysator.duha.R;
import com.cysator.duha.base.RecycleViewFragment;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.billing.history.RechargeItem;
import com.cysator.duha.databinding.ItemCoinsOutBinding;
import com.cysator.duha.databinding.LayoutBillingDetailViewBinding;
import com.cysator.duha.module.billing.model.SkuType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import core.FragmentViewModel;
import core.ItemViewHolder;

import java.util.Arrays;
import java.util.Date;

public final class RechargeFragment extends RecycleViewFragment<RechargeItem, FragmentViewModel> {

    public static final Companion Companion = new Companion(null);

    @Override
    protected ApiResponse<?> requestListData(boolean refresh, int index, int page) {
        ApiResponse<ListItemData<RechargeItem>> apiResponse = null;
        try {
            // The page size is fixed at 20, and execute() runs the call synchronously, so the body
            // is ready when this statement returns.
            apiResponse = ApiProvider.instance.getOrderApi()
                    .getRechargeOrders(page, 20).execute().body();
            if (!ApiResponseHandler.handleResponse(apiResponse)) {
                return apiResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
            apiResponse = new ApiResponse<>();
            apiResponse.setError(true);
        }
        // A thrown exception, including the one handleResponse raises for a null body, becomes an
        // empty response flagged as an error.
        return apiResponse;
    }

    /**
     * Each holder keeps the binding of one card. findViews must run before bindViewData; otherwise
     * every access to the binding ends in throwUninitializedPropertyAccessException.
     */
    public final class RechargeItemHolder implements ItemViewHolder<RechargeItem> {

        private final LayoutInflater mLayoutInflater;
        private ItemCoinsOutBinding itemCoinsOutBinding;

        public RechargeItemHolder() {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // holders can only be built while the fragment has a context.
            LayoutInflater from = LayoutInflater.from(requireContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(requireContext())");
            this.mLayoutInflater = from;
        }

        /**
         * Builds the view for one purchase row, choosing between two styles. A type that equals
         * the SUBS key, ignoring case, gets the subs icon, theme_color_2 and key_147. Any other
         * type gets the coins icon, red and key_148.
         */
        private final View createItemView(RechargeItem.ItemsBean itemsBean) {
            LayoutBillingDetailViewBinding inflate = LayoutBillingDetailViewBinding.inflate(mLayoutInflater);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(mLayoutInflater)");
            boolean isSub = StringsKt.equals(itemsBean.getType(), SkuType.SUBS.getKey(), true);
            inflate.ivIcon.setImageResource(isSub ? R.drawable.ic_recharge_order_detail_subs : R.drawable.ic_recharge_order_detail_coins);
            inflate.tvCount.setTextColor(ResourceHelper.getColor(isSub ? R.color.theme_color_2 : R.color.red));
            try {
                // The pay time is multiplied by 1000 before it goes to Date, which counts
                // milliseconds; for example, 1000 becomes 1,000,000 ms. A formatting failure is
                // only logged, and the time view keeps its layout text.
                inflate.tvTime.setText(AgeCalculator.formatDate(new Date(itemsBean.getPayTime() * 1000), "HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            inflate.tvName.setText(ResourceHelper.getString(isSub ? R.string.key_147 : R.string.key_148));
            TextView textView = inflate.tvCount;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The price is prefixed with a minus sign and a dollar sign, so a price of 4.99 is
            // shown as "- $4.99".
            String format = String.format("- $%s", Arrays.copyOf(new Object[]{itemsBean.getPrice()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            View root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        /**
         * Sets the card title to the order's date, then rebuilds the row list from its items.
         */
        @Override
        public void bindViewData(int position, RechargeItem rechargeItem, int viewType) {
            Intrinsics.checkNotNullParameter(rechargeItem, "model");
            ItemCoinsOutBinding itemCoinsOutBinding = this.itemCoinsOutBinding;
            if (itemCoinsOutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemCoinsOutBinding");
                itemCoinsOutBinding = null;
            }
            itemCoinsOutBinding.tvTitle.setText(rechargeItem.getDate());
            ItemCoinsOutBinding itemCoinsOutBinding2 = this.itemCoinsOutBinding;
            if (itemCoinsOutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemCoinsOutBinding");
                itemCoinsOutBinding2 = null;
            }
            // Holders are reused for other positions, so the rows of the previous item must be
            // removed first; without this step, rows would pile up on every rebind.
            itemCoinsOutBinding2.llContainer.removeAllViews();
            for (RechargeItem.ItemsBean next : rechargeItem.getItems()) {
                Intrinsics.checkNotNullExpressionValue(next, "itemsBean");
                View createItemView = createItemView(next);
                ItemCoinsOutBinding itemCoinsOutBinding3 = this.itemCoinsOutBinding;
                if (itemCoinsOutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemCoinsOutBinding");
                    itemCoinsOutBinding3 = null;
                }
                itemCoinsOutBinding3.llContainer.addView(createItemView);
            }
        }

        @Override
        public void findViews(View view, int viewType) {
            Intrinsics.checkNotNullParameter(view, "viewContainer");
            ItemCoinsOutBinding bind = ItemCoinsOutBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(viewContainer)");
            this.itemCoinsOutBinding = bind;
        }

        @Override
        public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parentView");
            // attachToRoot is false because the list adds the returned view to its parent itself.
            View inflate = layoutInflater.inflate(R.layout.item_coins_out, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…s_out, parentView, false)");
            return inflate;
        }
    }

    @Override
    protected ItemViewHolder<?> createViewHolder(int viewType) {
        return new RechargeItemHolder();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The three boolean flags are read by the base list fragment; each one is set to true for
         * this screen.
         */
        public final RechargeFragment createInstance() {
            RechargeFragment rechargeFragment = new RechargeFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_load_on_start", true);
            bundle.putBoolean("arg_need_refresh", true);
            bundle.putBoolean("NEED_LOAD_MORE", true);
            rechargeFragment.setArguments(bundle);
            return rechargeFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static shortcut that delegates to Companion.createInstance.
     */
    public static final RechargeFragment newInstance() {
        Companion companion = Companion;
        return companion.createInstance();
    }
}
