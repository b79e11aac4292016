/*
 * Debug and verbose logging for the tracking code, gated by one static flag that starts off.
 * Nothing is logged until setDebugEnabled(true) is called. Because the flag is static, setting it
 * through INSTANCE affects every caller.
 */
package tracking2;

import android.util.Log;

public final class TrackLogger {
   private static boolean debugEnabled = false;
   public static final TrackLogger INSTANCE = new TrackLogger();

   private TrackLogger() {
   }

   /**
    * Bit 2 of mask sets error to null, so only the message is logged, without a stack trace.
    * verbose$default below does the same.
    */
   public static void debug$default(TrackLogger logger, String message, Throwable error, int mask, Object marker) {
      if ((mask & 2) != 0) {
         error = null;
      }

      logger.debug(message, error);
   }

   public final void setDebugEnabled(boolean debugEnabled) {
      TrackLogger.debugEnabled = debugEnabled;
   }

   public final void debug(String message, Throwable error) {
      if (debugEnabled) {
         Log.d("EasyTracker", message, error);
      }

   }

   public static void verbose$default(TrackLogger logger, String message, Throwable error, int mask, Object marker) {
      if ((mask & 2) != 0) {
         error = null;
      }

      logger.verbose(message, error);
   }

   public final void verbose(String message, Throwable error) {
      if (debugEnabled) {
         Log.v("EasyTracker", message, error);
      }

   }
}
