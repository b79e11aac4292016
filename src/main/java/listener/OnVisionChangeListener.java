package listener;

/** A caller's listener for a widget panel showing or hiding (see VisibilityListener). */
public interface OnVisionChangeListener {
    void onVisionChanged(boolean visible, boolean fullyVisible, int ratio);
}
