package listener;

/**
 * A tab's fragment hears when its tab is selected again or left.
 */
public interface TabSelectListener {
    void onTabSelect(boolean isSelect);
}
