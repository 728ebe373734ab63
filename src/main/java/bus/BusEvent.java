package bus;

/**
 * What travels on the bus: the payload, whose class picks the receivers.
 */
public class BusEvent<T> {
    public final T payload;

    public BusEvent(T payload) {
        this.payload = payload;
    }
}
