package events;

import org.greenrobot.eventbus.EventBus;

// Posts app events on the default EventBus.
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
