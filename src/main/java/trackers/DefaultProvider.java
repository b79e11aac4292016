/*
 * A tracking provider that is always enabled and needs no setup. It turns each event into one
 * debug line made of the provider name, the event name and key=value pairs, such as "default: open
 * page=home". A subclass that overrides getName changes that prefix.
 */
package trackers;

import com.syritra.event.core.TrackParams;

import java.util.Map;

import tracking.TrackProvider;
import tracking2.TrackLogger;

/**
 * Writes each event and its parameters to the tracking debug log.
 */
public class DefaultProvider extends TrackProvider {
   @Override
   public String getName() {
      return "default";
   }

   @Override
   public void initialize() {
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public void track(String eventName, TrackParams params) {
      StringBuilder text = new StringBuilder(getName()).append(": ").append(eventName);
      for (Map.Entry<String, String> entry : params) {
         text.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
      }
      TrackLogger.INSTANCE.debug(text.toString(), null);
   }
}
