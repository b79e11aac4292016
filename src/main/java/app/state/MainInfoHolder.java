package app.state;

import com.cysator.duha.data.model.config.MainInfoModel;

/**
 * Event: new main info arrived from the server.
 */
public final class MainInfoHolder {
   private final MainInfoModel mainInfo;

   public MainInfoHolder(MainInfoModel mainInfo) {
      this.mainInfo = mainInfo;
   }
}
