package event;

/**
 * Bus payload: a payment went through.
 */
public class PaySuccessEvent {
}
