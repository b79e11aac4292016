/*
 * Turns a MatchAnchorItem into an AnchorImage, or into null when the item carries no AnchorInfo.
 */
package app.anchor;

import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.data.model.match.MatchAnchorItem;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorImageMapperKt {

    public static final AnchorImage toAnchorImage(MatchAnchorItem item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        AnchorInfo anchorInfo = item.getAnchorInfo();
        if (anchorInfo != null) {
            CharSequence cover = anchorInfo.getCover();
            // Fall back to the avatar when there is no cover image
            String imageUri = cover == null || cover.length() == 0 ? anchorInfo.getAvatar() : anchorInfo.getCover();
            // If the cover is null or empty and the avatar is also null, this check throws instead
            // of building an image; the new image starts without a bitmap.
            Intrinsics.checkNotNullExpressionValue(imageUri, "imageUri");
            return new AnchorImage(imageUri, anchorInfo, null);
        }
        return null;
    }
}
