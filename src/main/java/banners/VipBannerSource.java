package banners;

import com.cysator.duha.R;

import java.util.ArrayList;
import java.util.List;

import app.vip.VipBannerItem;

/** The VIP benefit banners of the subscription screen; type names the entry point a banner belongs to. */
public final class VipBannerSource {
    private VipBannerSource() {
    }

    public static List<VipBannerItem> getBannerItems() {
        List<VipBannerItem> items = new ArrayList<>();
        items.add(new VipBannerItem("message_chat", R.color.white, R.drawable.ic_chat,
                R.drawable.background_vip_subscription_item, R.string.become_a_vip_member, R.string.media_locked));
        return items;
    }
}
