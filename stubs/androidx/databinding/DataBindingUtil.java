// Stand-in for the androidx.databinding runtime, written for this project.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates binding layouts and finds or creates the binding of a view. */
public class DataBindingUtil {

    private static final MergedDataBinderMapper sMapper = new DataBinderMapperImpl();
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int firstNew = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            // inflate returned the parent; the layout's roots are the children it added.
            return bindAddedViews(bindingComponent, parent, firstNew, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAddedViews(sDefaultComponent, content, 0, layoutId);
    }

    /** The binding already attached to root, else a new one for the layout named by root's tag. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            // Unlike the library, which throws IllegalArgumentException for any unknown tag, this
            // stub throws IllegalStateException listing the unloaded mappers when a String tag is
            // unknown and some mapper failed to load.
            if (tag instanceof String && !sMapper.missingMappers().isEmpty()) {
                throw missingBinding(tag + " (layout id unknown)");
            }
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(bindingComponent, root, layoutId);
    }

    /** The binding whose root is view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /** Binding of layoutId for its inflated root; throws if no mapper provides one. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        // The library returns the mapper's null as it is; this stub throws IllegalStateException
        // instead, both here and for merged roots in bindAddedViews.
        if (binding == null) {
            throw missingBinding(layoutName(root, layoutId));
        }
        return (T) binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAddedViews(DataBindingComponent component,
            ViewGroup parent, int firstNew, int layoutId) {
        int count = parent.getChildCount() - firstNew;
        if (count == 1) {
            return bind(component, parent.getChildAt(firstNew), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(firstNew + i);
        }
        ViewDataBinding binding = sMapper.getDataBinder(component, roots, layoutId);
        if (binding == null) {
            throw missingBinding(layoutName(count > 0 ? roots[0] : parent, layoutId));
        }
        return (T) binding;
    }

    private static IllegalStateException missingBinding(String layout) {
        String message = "No data binding class for layout " + layout;
        if (!sMapper.missingMappers().isEmpty()) {
            message += "; mapper not loaded: " + sMapper.missingMappers();
        }
        return new IllegalStateException(message);
    }

    /** "dialog_prompt (0x7f0e00d0)": the name from the root tag "layout/dialog_prompt_0" or the resources. */
    private static String layoutName(View view, int layoutId) {
        String hex = "0x" + Integer.toHexString(layoutId);
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout")) {
            String name = (String) tag;
            int slash = name.indexOf('/');
            int underscore = name.lastIndexOf('_');
            if (slash >= 0 && underscore > slash) {
                return name.substring(slash + 1, underscore) + " (" + hex + ")";
            }
        }
        try {
            return view.getResources().getResourceEntryName(layoutId) + " (" + hex + ")";
        } catch (RuntimeException e) {
            return hex;
        }
    }
}
