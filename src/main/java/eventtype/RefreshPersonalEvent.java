package eventtype;

/**
 * Bus payload: the profile changed, so it should be loaded again.
 */
public class RefreshPersonalEvent {
}
