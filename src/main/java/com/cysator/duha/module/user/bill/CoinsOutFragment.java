/*
 * Lists coin spending history page by page from the order API, showing each record as a date
 * header followed by one row per spending item. requestListData and createViewHolder are the
 * RecycleViewFragment hooks this class supplies. Each CoinsOutViewHolder gets its view from
 * createView, binds it in findViews and fills it in bindViewData; bindViewData reads the binding
 * that findViews sets, so findViews must run first. Factory sets the argument flags for loading on
 * start, refresh and load more.
 */
package com.cysator.duha.module.user.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.duha.R;
import com.cysator.duha.base.RecycleViewFragment;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.billing.history.CoinsOutItem;
import com.cysator.duha.databinding.ItemCoinsOutBinding;
import com.cysator.duha.databinding.LayoutBillingDetailViewBinding;

import app.api.ApiResponseHandler;
import core.FragmentViewModel;
import core.ItemViewHolder;
import app.ui.AgeCalculator;
import app.ui.ResourceHelper;

import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoinsOutFragment extends RecycleViewFragment<CoinsOutItem,FragmentViewModel> {
    public static final Factory Companion = new Factory(null);

    @Override // com.cysator.duha.base.RecycleViewFragment
    protected ApiResponse<?> requestListData(boolean isRefresh, int start, int pageNo) {
        ApiResponse<ListItemData<CoinsOutItem>> response = null;
        try {
            response = ApiProvider.INSTANCE.getOrderApi()
                    .getCoinsOutRecords(pageNo, 20, 0).execute().body();
            if (!ApiResponseHandler.handleResponse(response)) {
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = new ApiResponse<>();
            response.setError(true);
        }
        return response;
    }

    
    public static final CoinsOutFragment newInstance() {
        // Same as Companion.createInstance.
        return Companion.createInstance();
    }

    @Override // com.cysator.duha.base.RecycleViewFragment
    protected ItemViewHolder<?> createViewHolder(int viewType) {
        // Every viewType gets the same holder type.
        return new CoinsOutViewHolder();
    }

    /**
     * An inner class, so the constructor can reach the fragment's context. requireContext throws
     * unless the fragment is attached, so holders must be created while it is.
     */
    public final class CoinsOutViewHolder implements ItemViewHolder<CoinsOutItem> {
        /**
         * Set by findViews; bindViewData throws if it runs before that.
         */
        private ItemCoinsOutBinding binding;
        private final LayoutInflater inflater;

        public CoinsOutViewHolder() {
            LayoutInflater from = LayoutInflater.from(CoinsOutFragment.this.requireContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(requireContext())");
            this.inflater = from;
        }

        @Override // core.ItemViewHolder
        public void bindViewData(int position, CoinsOutItem model, int viewType) {
            Intrinsics.checkNotNullParameter(model, "model");
            ItemCoinsOutBinding itemCoinsOutBinding = this.binding;
            if (itemCoinsOutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemCoinsOutBinding = null;
            }
            itemCoinsOutBinding.tvTitle.setText(model.getDate());
            ItemCoinsOutBinding itemCoinsOutBinding2 = this.binding;
            if (itemCoinsOutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemCoinsOutBinding2 = null;
            }
            itemCoinsOutBinding2.llContainer.removeAllViews();
            for (CoinsOutItem.ItemsBean itemsBean : model.getItems()) {
                Intrinsics.checkNotNullExpressionValue(itemsBean, "itemsBean");
                ItemCoinsOutBinding itemCoinsOutBinding3 = this.binding;
                if (itemCoinsOutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemCoinsOutBinding3 = null;
                }
                LinearLayout linearLayout = itemCoinsOutBinding3.llContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llContainer");
                View itemView = createItemView(itemsBean, linearLayout);
                ItemCoinsOutBinding itemCoinsOutBinding4 = this.binding;
                if (itemCoinsOutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemCoinsOutBinding4 = null;
                }
                itemCoinsOutBinding4.llContainer.addView(itemView);
            }
        }

        private final View createItemView(CoinsOutItem.ItemsBean itemsBean, ViewGroup parentView) {
            String countDisplay;
            // Inflated against the container to get its layout params, but not attached;
            // bindViewData adds the row.
            LayoutBillingDetailViewBinding layoutBillingDetailViewBinding =
                    LayoutBillingDetailViewBinding.inflate(this.inflater, parentView, false);
            Intrinsics.checkNotNullExpressionValue(layoutBillingDetailViewBinding,
                    "inflate(mLayoutInflater,parentView,false)");
            // Defaults are an empty name and count and the first icon resource, which apply to any
            // type other than 2 or 3.
            String billingName = "";
            String str = "";
            int res = 2131231680;
            switch (itemsBean.getType()) {
                // Type 2 switches to the second icon resource and shows the video text, formatted
                // with the recipient uid.
                case 2:
                    res = 2131231681;
                    str = ResourceHelper.getStringWithArgs(R.string.coins_out_video,
                            itemsBean.getToUid());
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.coins…t_video, itemsBean.toUid)");
                    // Example: 50 coins gives "- 50".
                    billingName = String.format("- %d", Arrays.copyOf(new Object[]{
                            Integer.valueOf(itemsBean.getCoins())}, 1));
                    Intrinsics.checkNotNullExpressionValue(billingName, "format(format, *args)");
                    break;
                // Type 3 keeps the default icon and shows the gift text, with the same "- coins"
                // count.
                case 3:
                    str = ResourceHelper.getStringWithArgs(R.string.coins_out_gift,
                            itemsBean.getToUid());
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.coins…ut_gift, itemsBean.toUid)");
                    billingName = String.format("- %d", Arrays.copyOf(new Object[]{
                            Integer.valueOf(itemsBean.getCoins())}, 1));
                    Intrinsics.checkNotNullExpressionValue(billingName, "format(format, *args)");
                    break;
            }
            layoutBillingDetailViewBinding.ivIcon.setImageResource(res);
            try {
                // The item time is taken as seconds and scaled to milliseconds, so 60 becomes
                // 60,000 ms. A formatting failure is logged and leaves tvTime as inflated.
                Date date = new Date(itemsBean.getTime() * 1000);
                TextView textView = layoutBillingDetailViewBinding.tvTime;
                countDisplay = AgeCalculator.format(date, "HH:mm");
                textView.setText(countDisplay);
            } catch (Exception e) {
                e.printStackTrace();
            }
            layoutBillingDetailViewBinding.tvName.setText(str);
            layoutBillingDetailViewBinding.tvCount.setText(billingName);
            View root = layoutBillingDetailViewBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "layoutBillingDetailViewBinding.root");
            return root;
        }

        @Override // core.ItemViewHolder
        public void findViews(View viewContainer, int viewType) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            ItemCoinsOutBinding bind = ItemCoinsOutBinding.bind(viewContainer);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(viewContainer)");
            this.binding = bind;
        }

        @Override // core.ItemViewHolder
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            View inflate = inflater.inflate(R.layout.item_coins_out, parentView, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…s_out, parentView, false)");
            return inflate;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns a new fragment whose arguments hold only three flags, all true, requesting load
         * on start, refresh and load more.
         */
        public final CoinsOutFragment createInstance() {
            CoinsOutFragment fragment = new CoinsOutFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_load_on_start", true);
            bundle.putBoolean("arg_need_refresh", true);
            bundle.putBoolean("NEED_LOAD_MORE", true);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
