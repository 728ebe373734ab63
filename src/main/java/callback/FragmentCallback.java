package callback;

/**
 * What the host screen tells the home tab: the profile changed, show or hide the cashback icon.
 */
public interface FragmentCallback {
    void onPersonalChanged(boolean isChanged);

    void showCashback();

    void hideCashback();
}
