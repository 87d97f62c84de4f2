package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps layouts to binding classes. DataBindingUtil of data binding 1.3.1 creates one with
 * new DataBinderMapper(); that instance asks the app's DataBinderMapperImpl and the mappers it
 * names as dependencies, in that order. A subclass answers only for its own layouts.
 */
public class DataBinderMapper {
    /** Read by ViewDataBinding: from 14 up, bindings are kept under the R.id.dataBinding tag. */
    static final int TARGET_MIN_SDK = 21;

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapper() {
        // Only the instance DataBindingUtil creates collects the app's mappers; a subclass doing
        // so would create itself again without end.
        if (getClass() == DataBinderMapper.class) {
            DataBinderMapper app = new com.dalverix.touchapp.DataBinderMapperImpl();
            mappers.add(app);
            mappers.addAll(app.collectDependencies());
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The layout id for a root tag such as "layout/activity_main_0", or 0 if none knows it. */
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    /** The name of a BR field, or null for an id BR does not hold. */
    public String convertBrIdToString(int id) {
        for (java.lang.reflect.Field field : com.dalverix.touchapp.BR.class.getFields()) {
            try {
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Mappers of the libraries whose layouts this one relies on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
