// Stand-in for the androidx.databinding runtime, written for this project.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns a layout id (and its inflated views) into the binding class generated for it. */
public abstract class DataBinderMapper {

    /** Binding for a layout with a single root, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Binding for a layout with several roots (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Layout id for a root tag such as "layout/dialog_prompt_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Name of a BR field id, or null if unknown. */
    public abstract String convertBrIdToString(int localId);

    /** Mappers of libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
