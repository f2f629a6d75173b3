/* Small working version of quicklib's EventBusUtil for this build: hands Event posting and subscriber
   registration on to greenrobot EventBus's default bus. */
package com.sdwfqin.quicklib.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }

    /** Removes the sticky event equal to this one, or, failing that, the sticky Event of the same code. */
    public static void removeStickyEvent(Event event) {
        EventBus bus = EventBus.getDefault();
        if (bus.removeStickyEvent(event)) {
            return;
        }
        Event sticky = bus.getStickyEvent(Event.class);
        if (sticky != null && sticky.getCode() == event.getCode()) {
            bus.removeStickyEvent(sticky);
        }
    }
}
