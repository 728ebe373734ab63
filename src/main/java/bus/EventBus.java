/*
 * Maps each registered subscriber to the payload class it wants, under the bus's lock. post
 * delivers at once on the main thread; from any other thread it queues delivery on the main looper
 * through a Handler. deliver picks receivers by an instance check on the payload. A subscriber for
 * a superclass therefore also gets subclass payloads, and a null payload reaches no one.
 */
package bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus: receivers register for a payload type; a posted event reaches every
 * receiver of its payload's type, on the main thread.
 */
public class EventBus {
    public static EventBus instance;
    /**
     * Insertion-ordered, so receivers are called in the order they registered. Registering the
     * same subscriber again only replaces its payload type.
     */
    public final Map<Subscriber<?>, Class<?>> subscribers = new LinkedHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized <T> void register(Subscriber<T> subscriber, Class<T> type) {
        subscribers.put(subscriber, type);
    }

    public synchronized void unregister(Subscriber<?> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final BusEvent<?> event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public void deliver(BusEvent<?> event) {
        List<Subscriber<?>> receivers = new ArrayList<>();
        // The receivers are copied under the lock and called outside it. A receiver can therefore
        // register or unregister during delivery without breaking the loop.
        synchronized (this) {
            for (Map.Entry<Subscriber<?>, Class<?>> entry : subscribers.entrySet()) {
                if (entry.getValue().isInstance(event.payload)) {
                    receivers.add(entry.getKey());
                }
            }
        }
        for (Subscriber<?> receiver : receivers) {
            // A receiver that unregistered while an earlier one ran hears nothing.
            if (subscribers.containsKey(receiver)) {
                ((Subscriber<Object>) receiver).onEvent((BusEvent<Object>) event);
            }
        }
    }
}
