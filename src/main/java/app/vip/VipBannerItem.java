/*
 * Holds one banner's string type and five int resource ids for text color, icon, background, title
 * and description. All six are final and set once in the constructor, and equality and hash cover
 * every one of them.
 */
package app.vip;

import kotlin.jvm.internal.Intrinsics;

public final class VipBannerItem {
    private final String type;
    private final int textColorResId;
    private final int iconResId;
    private final int backgroundResId;
    private final int titleResId;
    private final int descResId;

    /**
     * type is checked for null here, which lets hashCode call type.hashCode() without a guard.
     */
    public VipBannerItem(String type, int textColorResId, int iconResId, int backgroundResId, int titleResId, int descResId) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.textColorResId = textColorResId;
        this.iconResId = iconResId;
        this.backgroundResId = backgroundResId;
        this.titleResId = titleResId;
        this.descResId = descResId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof VipBannerItem)) return false;
        VipBannerItem other = (VipBannerItem) object;
        if (!Intrinsics.areEqual(this.type, other.type)) return false;
        if (this.textColorResId != other.textColorResId) return false;
        if (this.iconResId != other.iconResId) return false;
        if (this.backgroundResId != other.backgroundResId) return false;
        if (this.titleResId != other.titleResId) return false;
        // The ids are compared as plain ints, so two banners that differ in only one resource id
        // are not equal.
        return this.descResId == other.descResId;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in constructor order, multiplying by 31 before each id is
        // added; int overflow wraps around silently, so large resource ids still give a valid
        // result.
        int result = this.type.hashCode();
        result = (result * 31) + this.textColorResId;
        result = (result * 31) + this.iconResId;
        result = (result * 31) + this.backgroundResId;
        result = (result * 31) + this.titleResId;
        result = (result * 31) + this.descResId;
        return result;
    }

    @Override
    public String toString() {
        // Prints each field by name; resource ids appear as raw numbers, not as resolved names.
        return "VipBannerItem(type=" + this.type + ", textColorResId=" + this.textColorResId + ", iconResId=" + this.iconResId + ", backgroundResId=" + this.backgroundResId + ", titleResId=" + this.titleResId + ", descResId=" + this.descResId + ")";
    }

    public final String getType() {
        return this.type;
    }

    public final int getBackgroundResId() {
        return this.backgroundResId;
    }

    public final int getDescResId() {
        return this.descResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final int getTextColorResId() {
        return this.textColorResId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }
}
