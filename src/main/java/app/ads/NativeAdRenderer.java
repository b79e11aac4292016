/*
 * Inflates a caller-chosen layout for an AnyThink native ad and fills its title, subtitle,
 * call-to-action and icon from the ad. Each render clears the views first, so a reused view never
 * keeps the previous ad's text or icons. It also records the ad choices container and the
 * call-to-action view in a list, which callers read through getViews after rendering.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.cysator.duha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import codec.StringDecoder;

public final class NativeAdRenderer implements ATNativeAdRenderer<CustomNativeAd> {
    /**
     * Rebuilt on every render. Afterwards it holds exactly the ad choices container and the
     * call-to-action view of the last rendered ad.
     */
    private final List<View> views;
    private final int layoutId;

    public NativeAdRenderer(int layoutId) {
        this.layoutId = layoutId;
        this.views = new ArrayList<>();
    }

    public List<View> getViews() {
        return views;
    }


    @Override
    public View createView(Context context, int placementAdType) {
        // Inflated with a null parent and not attached, so the layout's root parameters are not
        // applied here.
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        // A null view or ad leaves both the view and the views list as they were.
        if (view == null || ad == null) return;
        fillAdViews(view, ad);
    }

    private void fillAdViews(View view, CustomNativeAd ad) {
        // Cleared first so that repeated renders do not pile up duplicate entries.
        views.clear();
        // The layout must contain all five ids. If one is missing, findViewById returns null and
        // the calls below throw.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
        TextView cta = view.findViewById(R.id.cta);
        FrameLayout llAdChoices = view.findViewById(R.id.ad_choices_container);
        FrameLayout llIcon = view.findViewById(R.id.iv_icon);
        tvTitle.setText("");
        tvSubtitle.setText("");
        cta.setText("");
        llAdChoices.removeAllViews();
        llIcon.removeAllViews();
        views.add(llAdChoices);
        views.add(cta);
        // The label starts with a fallback value and changes only when the ad type matches one of
        // the two checked values. It is used only in the log line below.
        String adTypeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adType = ad.getAdType();
        if (Objects.equals(adType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adTypeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (Objects.equals(adType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adTypeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeLabel);
        tvTitle.setVisibility(View.VISIBLE);
        tvSubtitle.setVisibility(View.VISIBLE);
        cta.setVisibility(View.VISIBLE);
        llIcon.setVisibility(View.VISIBLE);
        tvTitle.setText(ad.getTitle());
        tvSubtitle.setText(ad.getDescriptionText());
        cta.setText(ad.getCallToActionText());
        // An icon view supplied by the ad is added directly. Otherwise an image view is built from
        // the icon URL.
        if (ad.getAdIconView() == null) {
            ATNativeImageView mNetworkImageView = new ATNativeImageView(llIcon.getContext());
            mNetworkImageView.setImage(ad.getIconImageUrl());
            llIcon.addView(mNetworkImageView);
        } else {
            llIcon.addView(ad.getAdIconView());
        }


    }
}
