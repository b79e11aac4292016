/*
 * turns the SKU map into display rows for the VIP screen and keeps banner entries loaded once in
 * the constructor. onUpdate first finds the longest purchased subscription, then lists the
 * subscription plans relative to it and appends the active in-app VIP items. The rows go to
 * wrapSkuItemsLiveData, not to the inherited items LiveData.
 */
package com.cysator.duha.module.billing.ui.vip;

import app.vip.SkuDisplayItem;
import app.vip.VipBannerItem;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.cysator.duha.module.billing.PurchaseViewModel;
import com.cysator.duha.module.billing.model.SkuItem;
import com.cysator.duha.module.billing.model.SkuPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import banners.VipBannerSource;

public final class VipSubscriptionViewModel extends PurchaseViewModel {
    private final MutableLiveData<List<SkuDisplayItem>> wrapSkuItemsLiveData = new MutableLiveData<>();
    private final List<VipBannerItem> vipBannerItems = new ArrayList();

    public final MutableLiveData<List<SkuDisplayItem>> getWrapSkuItemsLiveData() {
        return this.wrapSkuItemsLiveData;
    }

    public final List<VipBannerItem> getVipBannerItems() {
        return this.vipBannerItems;
    }

    @Override
    public void onUpdate(Map<Integer, ? extends List<? extends SkuItem>> map) {
        List<? extends SkuItem> subscribeItems = map.get(SkuPlacement.SUBSCRIBE.getValue());
        List<? extends SkuItem> inAppItems = map.get(SkuPlacement.VIP_IN_APP_TYPE.getValue());

        SkuItem activeItem = null;
        // activeMonths starts at -1 so that any purchased plan, even one of 0 months, beats it.
        int activeMonths = -1;
        // the longest purchased plan decides which plans still count as upgrades
        if (subscribeItems != null) {
            Iterable purchasedCandidates = CollectionsKt.filterNotNull(subscribeItems);
            if (purchasedCandidates != null) {
                for (SkuItem item : (Iterable<SkuItem>) purchasedCandidates) {
                    Purchase purchase = item.purchase;
                    if (purchase != null) {
                        int months = item.months;
                        // activeMonths follows the longest purchased plan whether or not it
                        // renews, but activeItem only moves to an auto-renewing one. A longer
                        // non-renewing purchase seen later raises activeMonths and leaves
                        // activeItem on the earlier plan.
                        if (months > activeMonths) {
                            if (purchase.isAutoRenewing()) {
                                activeItem = item;
                            }
                            activeMonths = months;
                        }
                    }
                }
            }
        }

        List<SkuDisplayItem> viewItems = new ArrayList<>();
        if (subscribeItems != null) {
            for (SkuItem item : subscribeItems) {
                // a plan shows if it is active or is the current plan. It is dropped when it has
                // the same length as the current plan without being that plan. Example: current
                // 3-month plan plus active SKUs of 1, another 3, and 12 months gives rows 1,
                // current 3 and 12; only 12 is longer than activeMonths.
                if ((item.isActive || item == activeItem) && (activeItem == null || activeItem == item || item.months != activeItem.months)) {
                    SkuDisplayItem viewItem = new SkuDisplayItem(item, item.months > activeMonths);
                    // selection is kept only when the item was marked selected and the new row
                    // reports isHighlighted.
                    viewItem.setSelected(item.isSelected && viewItem.isHighlighted());
                    viewItems.add(viewItem);
                }
            }
        }

        if (inAppItems != null) {
            for (SkuItem item : inAppItems) {
                if (item.isActive) {
                    // in-app items get false as the second argument, keep their own selection, and
                    // always follow every subscription row.
                    SkuDisplayItem viewItem = new SkuDisplayItem(item, false);
                    viewItem.setSelected(item.isSelected);
                    viewItems.add(viewItem);
                }
            }
        }

        this.wrapSkuItemsLiveData.setValue(viewItems);
    }

    public VipSubscriptionViewModel() {
        // the banner list is filled once here from VipBannerSource; onUpdate never touches it.
        this.vipBannerItems.addAll(VipBannerSource.getBannerItems());
    }
}
