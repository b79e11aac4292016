/*
 * Three callbacks without defaults, for refreshing, showing and hiding a component.
 */
package chat;

public interface LifecycleListener {
    void onRefresh();
    void onShow();
    void onHide();

}
