/*
 * Value holder for one home-screen tab: an immutable key, title and VIP flag, plus a mutable
 * selected flag. equals, hashCode and toString all cover the four fields, so changing the
 * selection changes both equality and the hash.
 */
package home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabItem {
   private final String key;
   private final String title;
   private final boolean showVIP;
   /**
    * selected feeds hashCode, so changing it while the item is a key in a HashMap or a member of a
    * HashSet makes the item unfindable there.
    */
   private boolean selected;

   /**
    * Bits of mask choose defaults. Bit 4 forces showVIP to false and bit 8 forces selected to
    * false, so mask 12 gives an unselected tab without the VIP mark.
    */
   public HomeTabItem(String key, String title, boolean showVIP, boolean selected, int mask, DefaultConstructorMarker marker) {
      this(key, title, (mask & 4) != 0 ? false : showVIP, (mask & 8) != 0 ? false : selected);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeTabItem)) {
         return false;
      } else {
         HomeTabItem that = (HomeTabItem)other;
         if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (this.showVIP != that.showVIP) {
            return false;
         } else {
            return this.selected == that.selected;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash combines key, title, showVIP and selected with multiplier 31, counting each
      // boolean as 1 or 0.
      int result = this.key.hashCode();
      result = (result * 31 + this.title.hashCode()) * 31;
      int showVIPHash = this.showVIP ? 1 : 0;
      result += showVIPHash;
      result *= 31;
      int selectedHash = this.selected ? 1 : 0;
      return result + selectedHash;
   }

   @Override
   public String toString() {
      return "HomeTabItem(key=" + this.key + ", title=" + this.title + ", showVIP=" + this.showVIP + ", selected=" + this.selected + ")";
   }

   public HomeTabItem(String key, String title) {
      this(key, title, false, false);
   }

   public HomeTabItem(String key, String title, boolean showVIP, boolean selected) {
      // key and title must be non-null; a null throws at construction.
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(title, "title");
      this.key = key;
      this.title = title;
      this.showVIP = showVIP;
      this.selected = selected;
   }

   public final String getKey() {
      return this.key;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isShowVIP() {
      return this.showVIP;
   }
}
