/*
 * Adapter that lists payment channels; each row shows an icon, a name, optional coin and VIP-day
 * rewards, a description, a select state and a price. Two functions passed in at construction do
 * work outside the adapter. onClick receives the channel of a tapped row, and calcNewPrice turns a
 * ChannelInfo into the price text to show. Each row holder binds its views once in findViews,
 * fills them from the channel's ChannelInfo in bindViewData, and keeps that channel so a click can
 * report it.
 */
package com.cysator.duha.module.billing.ui.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.cysator.duha.R;
import com.cysator.duha.base.AbstractAdapter;
import com.cysator.duha.databinding.ItemPayChannelBinding;
import com.cysator.duha.module.billing.payment.channel.BaseChannel;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import billing.PriceFormatter;

import payment.ChannelInfo;

import core.ItemViewHolder;

import kotlin.Unit;

public final class PayChannelsAdapter extends AbstractAdapter<BaseChannel> {
    /**
     * Called with the channel of the tapped row.
     */
    private final Function1<BaseChannel, Unit> onClick;
    /**
     * Maps a channel's info to the price text. When it returns the same string as getPrice, the
     * price is shown with the selected state cleared.
     */
    private final Function1<ChannelInfo, String> calcNewPrice;

    /**
     * The view type index is ignored; every row gets a new PayChannelViewHolder.
     */
    @Override // com.cysator.duha.base.AbstractAdapter
	protected ItemViewHolder<BaseChannel> createViewHolder(int index) {
        return new PayChannelViewHolder();
    }

    public final Function1<ChannelInfo, String> getCalcNewPrice() {
        return calcNewPrice;
    }

    public final Function1<BaseChannel, Unit> getOnClick() {
        return onClick;
    }

    /**
     * All four arguments are null-checked, and the wildcard function types are cast to the exact
     * types stored in the fields.
     */
    public PayChannelsAdapter(Context context, List<BaseChannel> list, Function1<? super BaseChannel, Unit> onClick, Function1<? super ChannelInfo, String> calcNewPrice) {
        super(context, list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(calcNewPrice, "calcNewPrice");
        this.onClick = (Function1<BaseChannel, Unit>) onClick;
        this.calcNewPrice = (Function1<ChannelInfo, String>) calcNewPrice;
    }

    /**
     * Holder for one row: binding comes from findViews and channel from bindViewData, and onClick
     * needs both to have run.
     */
    public final class PayChannelViewHolder implements ItemViewHolder<BaseChannel>, View.OnClickListener {
        private ItemPayChannelBinding binding;
        private BaseChannel channel;

        public PayChannelViewHolder() {
        }

        @Override // core.ItemViewHolder
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            View view = inflater.inflate(R.layout.item_pay_channel, parentView, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…annel, parentView, false)");
            return view;
        }

        @Override // core.ItemViewHolder
        public void findViews(View viewContainer, int viewType) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            // Clicks anywhere on the row go to this holder's onClick.
            this.binding = ItemPayChannelBinding.bind(viewContainer);
            ItemPayChannelBinding itemPayChannelBinding = this.binding;
            if (itemPayChannelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemPayChannelBinding = null;
            }
            itemPayChannelBinding.getRoot().setOnClickListener(this);
        }

        @Override // core.ItemViewHolder
        public void bindViewData(int adapterPosition, BaseChannel model, int clickResId) {
            String format;
            Intrinsics.checkNotNullParameter(model, "model");
            // Kept for onClick, so a click reports the channel this row currently shows.
            this.channel = model;
            BaseChannel baseChannel = model;
            // model was already checked non-null above, so this branch is not taken.
            if (baseChannel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseChannel");
                baseChannel = null;
            }
            ChannelInfo channelInfo = baseChannel.getChannelInfo();
            // With no ChannelInfo, this call updates none of the row's views.
            if (channelInfo != null) {
                PayChannelsAdapter payChannelsAdapter = PayChannelsAdapter.this;
                ItemPayChannelBinding itemPayChannelBinding = this.binding;
                if (itemPayChannelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding = null;
                }
                // Fresco loads the icon from the URL and plays animated images automatically.
                itemPayChannelBinding.ivIcon.setController(Fresco.newDraweeControllerBuilder().setUri(channelInfo.getIconUrl()).setAutoPlayAnimations(true).build());
                ItemPayChannelBinding itemPayChannelBinding2 = this.binding;
                if (itemPayChannelBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding2 = null;
                }
                itemPayChannelBinding2.tvName.setText(channelInfo.getName());
                ItemPayChannelBinding itemPayChannelBinding3 = this.binding;
                if (itemPayChannelBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding3 = null;
                }
                // A reward of zero or less hides the label; its text is still set below.
                itemPayChannelBinding3.tvRewardCoin.setVisibility(channelInfo.getRewardCoins() > 0 ? View.VISIBLE : View.GONE);
                ItemPayChannelBinding itemPayChannelBinding4 = this.binding;
                if (itemPayChannelBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding4 = null;
                }
                TextView textView = itemPayChannelBinding4.tvRewardCoin;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                Object[] objArr = {Integer.valueOf(channelInfo.getRewardCoins())};
                // Formats the count with a leading plus sign, so a reward of 50 coins reads +50.
                format = String.format("+%d", Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                ItemPayChannelBinding itemPayChannelBinding5 = this.binding;
                if (itemPayChannelBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding5 = null;
                }
                // VIP days follow the same rule: the label is shown only above zero, and its text
                // comes from PriceFormatter.formatDays.
                itemPayChannelBinding5.tvRewardVip.setVisibility(channelInfo.getRewardDays() > 0 ? View.VISIBLE : View.GONE);
                ItemPayChannelBinding itemPayChannelBinding6 = this.binding;
                if (itemPayChannelBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding6 = null;
                }
                itemPayChannelBinding6.tvRewardVip.setText(PriceFormatter.INSTANCE.formatDays(channelInfo.getRewardDays()));
                ItemPayChannelBinding itemPayChannelBinding7 = this.binding;
                if (itemPayChannelBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding7 = null;
                }
                CharSequence desc = channelInfo.getDesc();
                // The description view is hidden when the text is null or empty and visible
                // otherwise.
                itemPayChannelBinding7.tvDesc.setVisibility((desc == null || desc.length() == 0 ? 1 : 0) != 0 ? View.GONE : View.VISIBLE);
                ItemPayChannelBinding itemPayChannelBinding8 = this.binding;
                if (itemPayChannelBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding8 = null;
                }
                itemPayChannelBinding8.tvDesc.setText(channelInfo.getDesc());
                ItemPayChannelBinding itemPayChannelBinding9 = this.binding;
                if (itemPayChannelBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding9 = null;
                }
                // The check state follows isSelected on every bind, so a recycled row does not
                // keep an earlier channel's state.
                itemPayChannelBinding9.paySelect.setChecked(channelInfo.isSelected());
                // A price that differs from the original is shown highlighted
                String str2 = (String) payChannelsAdapter.getCalcNewPrice().invoke(channelInfo);
                // areEqual also counts two nulls as equal. Example: if the price is 4.99 and
                // calcNewPrice returns 4.99, the row shows 4.99 unselected; if it returns 3.99, it
                // shows 3.99 with tvPrice selected.
                if (Intrinsics.areEqual(str2, channelInfo.getPrice())) {
                    ItemPayChannelBinding itemPayChannelBinding10 = this.binding;
                    if (itemPayChannelBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        itemPayChannelBinding10 = null;
                    }
                    itemPayChannelBinding10.tvPrice.setText(channelInfo.getPrice());
                    ItemPayChannelBinding itemPayChannelBinding11 = this.binding;
                    if (itemPayChannelBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        itemPayChannelBinding11 = null;
                    }
                    // Clears a selected state that a recycled row may carry from a channel whose
                    // price differed, then returns early.
                    itemPayChannelBinding11.tvPrice.setSelected(false);
                    return;
                }
                ItemPayChannelBinding itemPayChannelBinding12 = this.binding;
                if (itemPayChannelBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding12 = null;
                }
                itemPayChannelBinding12.tvPrice.setText(str2);
                ItemPayChannelBinding itemPayChannelBinding13 = this.binding;
                if (itemPayChannelBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemPayChannelBinding13 = null;
                }
                // The selected state is what separates a changed price from an unchanged one in
                // this row.
                itemPayChannelBinding13.tvPrice.setSelected(true);
            }
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // Reports the bound channel; a click before any bind leaves channel null and throws an
            // UninitializedPropertyAccessException.
            Function1<BaseChannel, Unit> onClick = PayChannelsAdapter.this.getOnClick();
            BaseChannel baseChannel = this.channel;
            if (baseChannel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseChannel");
                baseChannel = null;
            }
            onClick.invoke(baseChannel);
        }
    }
}
