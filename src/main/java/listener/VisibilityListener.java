package listener;

/** Told when a widget panel shows or hides: visible, whether fully, and the offset it moved by. */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible, boolean fully, int offset);
}
