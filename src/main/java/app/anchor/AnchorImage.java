/*
 * Holds an image URI that must not be null, with an optional AnchorInfo and an optional Bitmap
 * that can be replaced later through setBitmap. imageUri is fixed, and equals and hashCode compare
 * the other two fields value by value along with it.
 */
package app.anchor;

import android.graphics.Bitmap;

import com.cysator.duha.data.model.anchor.AnchorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnchorImage {
    private final String imageUri;
    private AnchorInfo anchorInfo;
    private Bitmap bitmap;

    public AnchorImage(String imageUri, AnchorInfo anchorInfo, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
        this.anchorInfo = anchorInfo;
        this.bitmap = bitmap;
    }

    /**
     * Bit 2 of i swaps anchorInfo for null and bit 4 swaps bitmap for null, so i = 6 builds an
     * AnchorImage from imageUri alone; the marker argument is not read.
     */
    public /* synthetic */ AnchorImage(String imageUri, AnchorInfo anchorInfo, Bitmap bitmap, int i, DefaultConstructorMarker marker) {
        this(imageUri, (i & 2) != 0 ? null : anchorInfo, (i & 4) != 0 ? null : bitmap);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AnchorImage)) return false;
        AnchorImage other = (AnchorImage) object;
        if (!Intrinsics.areEqual(this.imageUri, other.imageUri)) return false;
        if (!Intrinsics.areEqual(this.anchorInfo, other.anchorInfo)) return false;
        if (!Intrinsics.areEqual(this.bitmap, other.bitmap)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // imageUri seeds the hash without a null check because the constructor rejects null; since
        // setBitmap changes bitmap, the hash of the same object changes with it.
        int result = this.imageUri.hashCode();
        result = (result * 31) + (this.anchorInfo == null ? 0 : this.anchorInfo.hashCode());
        result = (result * 31) + (this.bitmap != null ? this.bitmap.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Fruit(imageUri=" + this.imageUri + ", anchorInfo=" + this.anchorInfo + ", bitmap=" + this.bitmap + ")";
    }

    public final AnchorInfo getAnchorInfo() {
        return this.anchorInfo;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final String getImageUri() {
        return this.imageUri;
    }
}
