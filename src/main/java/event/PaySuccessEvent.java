package event;

import bus.RefreshEvent;

/**
 * Bus payload: a payment went through, so the membership status is read again.
 */
public class PaySuccessEvent extends RefreshEvent {
}
