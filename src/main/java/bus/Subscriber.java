package bus;

/**
 * Receives the events of the payload type it registered for, on the main thread.
 */
public interface Subscriber<T> {
    void onEvent(BusEvent<T> event);
}
