package binder;

import android.os.Binder;

import com.cysator.duha.app.service.MqttClientService;

/**
 * Binder returned to in-process clients of MqttClientService; it hands out the service itself.
 */
public final class LocalBinder extends Binder {
   private final MqttClientService service;

   public LocalBinder(MqttClientService service) {
      this.service = service;
   }

   public MqttClientService getService() {
      return service;
   }
}
