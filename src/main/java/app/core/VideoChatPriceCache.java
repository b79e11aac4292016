package app.core;

import com.cysator.duha.data.model.chat.UnitPrice;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static cache for video chat pricing keyed by partner UID.
 */
public final class VideoChatPriceCache {

  public static final VideoChatPriceCache INSTANCE = new VideoChatPriceCache();

  private static final AtomicBoolean loaded = new AtomicBoolean(false);
  private static final HashMap<String, Integer> priceByUid = new HashMap<>();

  private VideoChatPriceCache() {}

  /**
   * Returns the cached video chat price for [uid], defaulting to 60
   * when not explicitly set.
   */
  public static int getVideoChatPrice(String uid) {
    Intrinsics.checkNotNullParameter(uid, "uid");
    Integer price = priceByUid.get(uid);
    return price != null ? price.intValue() : 60;
  }

  /**
   * Populates the cache from [unitPrices]. Subsequent calls are no-ops
   * until the flag is reset by a call to [reset].
   */
  public static void loadPrices(List<? extends UnitPrice> unitPrices) {
    Intrinsics.checkNotNullParameter(unitPrices, "unitPrices");
    if (loaded.getAndSet(true)) {
      return;
    }
    priceByUid.clear();
    for (UnitPrice unitPrice : unitPrices) {
      String uid = unitPrice.uid;
      Intrinsics.checkNotNullExpressionValue(uid, "unitPrice.uid");
      priceByUid.put(uid, unitPrice.videoChatPrice);
    }
  }

  /**
   * Clears the cached prices and resets the loaded flag so the next
   * [loadPrices] call will repopulate from scratch.
   */
  public static void reset() {
    if (loaded.getAndSet(false)) {
      priceByUid.clear();
    }
  }

  /**
   * Returns the loaded flag: `true` once [loadPrices] has been called
   * and [reset] has not cleared it since.
   */
  public static AtomicBoolean getLoaded() {
    return loaded;
  }
}
