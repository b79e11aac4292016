package app.state;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide event bus: subscribers register and unregister here, and events are posted here.
 */
public final class CacheHelper {
   private CacheHelper() {
   }

   // Registers the subscriber unless it is registered already.
   public static void cacheOnce(Object subscriber) {
      if (!EventBus.getDefault().isRegistered(subscriber)) {
         EventBus.getDefault().register(subscriber);
      }
   }

   public static void register(Object subscriber) {
      cacheOnce(subscriber);
   }

   // Unregisters the subscriber; an object that is not registered is ignored.
   public static void replaceInCache(Object subscriber) {
      if (EventBus.getDefault().isRegistered(subscriber)) {
         EventBus.getDefault().unregister(subscriber);
      }
   }

   // Posts the event to every registered subscriber of its type.
   public static void removeFromCache(Object event) {
      EventBus.getDefault().post(event);
   }
}
