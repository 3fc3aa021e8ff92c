/*
 * Wraps the default EventBus so both calls check isRegistered first. A second register of the same
 * object throws in EventBus, so repeating register does nothing, and unregister on an object that
 * was never registered also does nothing.
 */
package app.event.bus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Registers and unregisters subscribers on the default EventBus.
 */
public class EventBusHelper {

    /**
     * EventBus refuses a subscriber that has no @Subscribe method; such a subscriber has nothing
     * to receive, so it is left unregistered.
     */
    public static void register(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
