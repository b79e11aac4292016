/*
 * Shows a list of country chips in a RecyclerView laid out by a FlexboxLayoutManager and lets the
 * user pick one. setData stores the selection callback and passes the backing items list, the new
 * items and the adapter to DiffCallbackUtil.update. The adapter reads its rows from that same
 * items list, and the row click handler later scans and rebuilds it. Tapping a row always toggles
 * the list's visibility through showOrHide. If the tapped country differs from the selected one,
 * the handler marks only matching codes as selected and reports the tapped item to the callback.
 */
package com.cysator.duha.module.billing.ui.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.cysator.duha.R;
import com.cysator.duha.base.AbstractAdapter;
import com.cysator.duha.base.DiffCallbackUtil;
import com.cysator.duha.data.model.billing.ChannelCountryItem;
import com.cysator.duha.databinding.ItemChannelCountryBinding;

import app.ui.ViewAnimations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.CountryFlags;

import core.ItemViewHolder;

import kotlin.Unit;

public final class ChannelCountryItemsLayout extends RecyclerView {

    /**
     * This is the only constructor that calls super, so the field initializers below run right
     * after that call and before this body. That is why regionItemsAdapter already exists when
     * setAdapter runs, and why the adapter can read getContext() from this view.
     */
    public ChannelCountryItemsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(0);
        setLayoutManager(flexboxLayoutManager);
        setAdapter(regionItemsAdapter);
    }

    /**
     * Constructor used when inflating from XML; it delegates with a defStyle of 0.
     */
    public ChannelCountryItemsLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Backing list of the displayed items, shared by the adapter, DiffCallbackUtil.update and the
     * row click handler.
     */
    private final ArrayList<ChannelCountryItem> items = new ArrayList<>();

    /**
     * Built over items, so the adapter displays whatever that list holds.
     */
    private final RegionItemsAdapter regionItemsAdapter = new RegionItemsAdapter(items);

    /**
     * Receives the tapped item after a selection change. It stays null until setData runs; until
     * then clicks still change the selection but report nothing.
     */
    private Function1<? super ChannelCountryItem, Unit> callback;

    /**
     * Open state toggled by showOrHide; it starts false, so the first toggle shows the list.
     */
    private AtomicBoolean headerOpen = new AtomicBoolean(false);

    /**
     * Passes a mask of 6, which has both bit 2 and bit 4 set, so the masked constructor replaces
     * the attribute set with null and defStyle with 0.
     */
    public ChannelCountryItemsLayout(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Replaces the displayed items and the callback; a null for either argument makes
     * checkNotNullParameter throw.
     */
    public final void setData(List<? extends ChannelCountryItem> newItems, Function1<? super ChannelCountryItem, Unit> callback) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        DiffCallbackUtil.Companion.update(this.items, newItems, this.regionItemsAdapter);
    }

    /**
     * Default-argument bridge: bit 2 of defaultsMask turns attributeSet into null and bit 4 turns
     * defStyle into 0. With a mask of 2 only, the passed defStyle is kept.
     */
    public ChannelCountryItemsLayout(Context context, AttributeSet attributeSet, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Toggles the open state and shows or hides this list accordingly.
     */
    public final void showOrHide() {
        // Flips the flag with separate get and set calls, then animates to VISIBLE when the flag
        // is now true and to GONE otherwise.
        AtomicBoolean open = this.headerOpen;
        open.set(!open.get());
        ViewAnimations.INSTANCE.setVisibilityAnimated(this, this.headerOpen.get() ? View.VISIBLE : View.GONE);
    }

    /**
     * Adapter over the shared items list; every row uses a new CountryItemViewHolder.
     */
    private final class RegionItemsAdapter extends AbstractAdapter<ChannelCountryItem> {
        public RegionItemsAdapter(List<ChannelCountryItem> list) {
            super(ChannelCountryItemsLayout.this.getContext(), list);
            Intrinsics.checkNotNullParameter(list, "list");
        }

        @Override // com.cysator.duha.base.AbstractAdapter
        protected ItemViewHolder<ChannelCountryItem> createViewHolder(int viewType) {
            return new CountryItemViewHolder();
        }
    }

    /**
     * Row holder that keeps its binding and the model last bound, so onClick knows which country
     * this row shows.
     */
    private final class CountryItemViewHolder implements ItemViewHolder<ChannelCountryItem>, View.OnClickListener {

        private ItemChannelCountryBinding itemBinding;

        private ChannelCountryItem countryItem;

        public CountryItemViewHolder() {
        }

        @Override // core.ItemViewHolder
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            View view = inflater.inflate(R.layout.item_channel_country, parentView, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…untry, parentView, false)");
            return view;
        }

        @Override // core.ItemViewHolder
        public void findViews(View viewContainer, int viewType) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            // Binds once per view and routes clicks anywhere on the row to onClick.
            this.itemBinding = ItemChannelCountryBinding.bind(viewContainer);
            ItemChannelCountryBinding itemChannelCountryBinding = this.itemBinding;
            // If bind left the field null, this throws an UninitializedPropertyAccessException
            // naming itemBinding.
            if (itemChannelCountryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                itemChannelCountryBinding = null;
            }
            itemChannelCountryBinding.getRoot().setOnClickListener(this);
        }

        @Override // core.ItemViewHolder
        public void bindViewData(int adapterPosition, ChannelCountryItem model, int clickResId) {
            Intrinsics.checkNotNullParameter(model, "model");
            // Stored so onClick compares and reports the model this row currently shows.
            this.countryItem = model;
            ItemChannelCountryBinding itemChannelCountryBinding = this.itemBinding;
            ItemChannelCountryBinding itemChannelCountryBinding2 = null;
            if (itemChannelCountryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                itemChannelCountryBinding = null;
            }
            // Set on every bind so a recycled row drops the selected state of the item it showed
            // before.
            itemChannelCountryBinding.getRoot().setSelected(model.selected);
            ItemChannelCountryBinding itemChannelCountryBinding3 = this.itemBinding;
            if (itemChannelCountryBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                itemChannelCountryBinding3 = null;
            }
            itemChannelCountryBinding3.ivIcon.setImageDrawable(CountryFlags.getFlagDrawable(model.countryCode));
            ItemChannelCountryBinding itemChannelCountryBinding4 = this.itemBinding;
            if (itemChannelCountryBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
            } else {
                itemChannelCountryBinding2 = itemChannelCountryBinding4;
            }
            itemChannelCountryBinding2.tvCountry.setText(model.countryName);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            Object next;
            // Toggles the list before any check, so tapping the already selected country still
            // hides or shows the list.
            ChannelCountryItemsLayout.this.showOrHide();
            // Find the currently selected country, if any
            Iterator it = ChannelCountryItemsLayout.this.items.iterator();
            // Linear scan for the first item whose selected flag is set; next ends up null when no
            // item is selected.
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (((ChannelCountryItem) next).selected) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            ChannelCountryItem channelCountryItem = (ChannelCountryItem) next;
            String countryCode = channelCountryItem != null ? channelCountryItem.countryCode : null;
            ChannelCountryItem channelCountryItem2 = this.countryItem;
            // areEqual treats two nulls as equal. Nothing more happens when the tapped country is
            // already selected, or when nothing is selected and the tapped item's code is null.
            if (Intrinsics.areEqual(countryCode, channelCountryItem2 != null ? channelCountryItem2.countryCode : null)) {
                return;
            }
            // Example: with items A (selected) and B, tapping B builds a list whose A has selected
            // false and whose B has selected true, and the callback receives B.
            ArrayList arrayList = new ArrayList();
            for (ChannelCountryItem channelCountryItem3 : ChannelCountryItemsLayout.this.items) {
                // Each entry's selected flag is recomputed from code equality, so if several items
                // share the tapped code, all of them end up selected.
                ChannelCountryItem channelCountryItemCopy = channelCountryItem3.copy(channelCountryItem3);
                ChannelCountryItem channelCountryItem4 = this.countryItem;
                channelCountryItemCopy.selected = Intrinsics.areEqual(channelCountryItem4 != null ? channelCountryItem4.countryCode : null, channelCountryItem3.countryCode);
                arrayList.add(channelCountryItemCopy);
            }
            // Same update path as setData: the shared list, the rebuilt list and the adapter go to
            // DiffCallbackUtil.update.
            DiffCallbackUtil.Companion.update(ChannelCountryItemsLayout.this.items, arrayList, ChannelCountryItemsLayout.this.regionItemsAdapter);
            // The callback receives the model bound to this row, not the rebuilt entry, and is
            // skipped while no callback has been set.
            ChannelCountryItem channelCountryItem5 = this.countryItem;
            if (channelCountryItem5 != null) {
                Function1 callback = ChannelCountryItemsLayout.this.callback;
                if (callback != null) {
                    callback.invoke(channelCountryItem5);
                }
            }
        }
    }
}
