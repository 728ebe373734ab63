package pl.droidsonroids.gif;

/**
 * Stand-in for android-gif-drawable's loop callback.
 */
public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
