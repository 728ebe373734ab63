package bus;

/**
 * Bus payload: the membership changed, so its status should be read again.
 */
public class RefreshEvent {
}
