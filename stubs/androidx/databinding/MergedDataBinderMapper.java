// Stand-in for the androidx.databinding runtime, written for this project.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks each registered mapper in turn; the first non-null / non-zero answer wins. Dependencies a
 * mapper lists are registered too, once per class.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    /** "class name: reason" for every mapper named through addMapper(String) that failed to load. */
    private final List<String> mMissing = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper existing : mMappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /**
     * Registers the mapper the build generates for a module, "<packageName>.DataBinderMapperImpl",
     * loaded by name so this class compiles whether or not that mapper exists.
     */
    protected void addMapper(String packageName) {
        String className = packageName + ".DataBinderMapperImpl";
        try {
            Class<?> cls = Class.forName(className, true, MergedDataBinderMapper.class.getClassLoader());
            addMapper((DataBinderMapper) cls.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
            mMissing.add(className + ": " + e);
        }
    }

    /** Mappers that could not be loaded, for error messages; empty when all loaded. */
    List<String> missingMappers() {
        return mMissing;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(localId);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
