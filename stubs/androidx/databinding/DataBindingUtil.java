// Stands in for androidx.databinding.DataBindingUtil (data binding runtime, not served by the registries):
// inflates a layout and binds it through the app's mapper. As the real one loads the mapper its build
// generates, this one loads the app's root mapper, com.renvolia.binding.BindingMapper, by name.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BindingBase;
import unnamed.BindingComponent;

public final class DataBindingUtil {
    static final String APP_MAPPER = "com.renvolia.binding.BindingMapper";
    private static DataBinderMapper sMapper;
    private static BindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    /**
     * The merged mapper is built on the first call and kept. If the app's mapper class cannot be
     * found or built, this stub throws IllegalStateException at that call. The library's class
     * instead builds its generated mapper once, when the class itself is initialised.
     */
    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            MergedDataBinderMapper merged = new MergedDataBinderMapper();
            try {
                merged.addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper " + APP_MAPPER, e);
            }
            sMapper = merged;
        }
        return sMapper;
    }

    public static void setDefaultComponent(BindingComponent component) {
        sDefaultComponent = component;
    }

    public static BindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends BindingBase> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                     boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends BindingBase> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                     boolean attachToParent, BindingComponent component) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) return bindToAddedViews(component, parent, startChildren, layoutId);
        return bind(component, view, layoutId);
    }

    public static <T extends BindingBase> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BindingBase> T bind(View root, BindingComponent component) {
        T binding = getBinding(root);
        if (binding != null) return binding;
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? mapper().getLayoutId((String) tag) : 0;
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout");
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BindingBase> T bind(BindingComponent component, View root, int layoutId) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends BindingBase> T bind(BindingComponent component, View[] roots, int layoutId) {
        return (T) mapper().getDataBinder(component, roots, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BindingBase> T getBinding(View view) {
        return (T) BindingBase.getBinding(view);
    }

    public static <T extends BindingBase> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends BindingBase> T setContentView(Activity activity, int layoutId, BindingComponent component) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(component, content, 0, layoutId);
    }

    private static <T extends BindingBase> T bindToAddedViews(BindingComponent component, ViewGroup parent,
                                                              int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) return bind(component, parent.getChildAt(startChildren), layoutId);
        View[] children = new View[added];
        for (int i = 0; i < added; i++) children[i] = parent.getChildAt(i + startChildren);
        return bind(component, children, layoutId);
    }
}
