package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** One list row of an AbstractAdapter: inflates its view, finds its children and binds an item. */
public interface ItemViewHolder<T> {
    View createView(LayoutInflater inflater, ViewGroup parent);

    void findViews(View view, int viewType);

    void bindViewData(int position, T model, int viewType);
}
