package app.state;

import com.cysator.duha.data.model.chat.VPBProp;

/**
 * Event: a gift is ready to be played.
 */
public final class PropHolder {
   private final VPBProp prop;

   public PropHolder(VPBProp prop) {
      this.prop = prop;
   }

   public VPBProp getProp() {
      return prop;
   }
}
