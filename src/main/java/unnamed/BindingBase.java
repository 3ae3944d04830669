package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the app's generated-style layout bindings (data binding's ViewDataBinding): holds the root view,
 * collects the bound views of a layout and runs the pending bindings on the next frame.
 */
public abstract class BindingBase {
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final BindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;
    private BindingBase mContainingBinding;

    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (BindingComponent) bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Marks every binding expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Applies the binding expressions; layouts without expressions only clear their dirty flags. */
    public void executeBindings() {
        clearDirtyFlags();
    }

    public void clearDirtyFlags() {
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules {@link #executePendingBindings()} on the root's next frame, once. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void unbind() {
        mRoot.removeCallbacks(mRebindRunnable);
    }

    protected void setRootTag(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    protected void setRootTag(View[] roots) {
        for (View root : roots) root.setTag(R.id.dataBinding, this);
    }

    protected void setContainedBinding(BindingBase binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    /** The binding a root view was bound with, or null. */
    public static BindingBase getBinding(View root) {
        Object tag = root == null ? null : root.getTag(R.id.dataBinding);
        return tag instanceof BindingBase ? (BindingBase) tag : null;
    }

    public static void executeBindingsOn(BindingBase other) {
        if (other != null) other.executeBindings();
    }

    public static void unbindChildBinding(BindingBase other) {
        if (other != null) other.unbind();
    }

    /**
     * Walks the layout under root and returns its bound views: index 0 is the root, views tagged
     * "binding_N" go to N, views whose id is in viewsWithIds go to the index it maps them to, and the
     * includes named in includes are bound with their own layouts.
     */
    public static Object[] mapBindings(BindingComponent component, View root, int numBindings,
                                       BindingComponentRef includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(BindingComponent component, View view, Object[] bindings,
                                    BindingComponentRef includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        boolean bound = false;
        if (isRoot && bindings.length > 0 && bindings[0] == null) {
            bindings[0] = view;
            bound = true;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                bound = true;
            }
        }
        if (!bound && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int indexInIncludes = bound && includes != null ? indexOf(bindings, view) : -1;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (indexInIncludes >= 0 && includes.bindInclude(component, child, bindings, indexInIncludes)) continue;
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int indexOf(Object[] bindings, View view) {
        for (int i = 0; i < bindings.length; i++) if (bindings[i] == view) return i;
        return -1;
    }

    private static int parseIndex(String tag, int start) {
        int value = 0;
        if (start >= tag.length()) return -1;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') return -1;
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The layouts included under the bound views of a layout (data binding's IncludedLayouts). */
    public static class BindingComponentRef {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public BindingComponentRef(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** Binds child with its included layout when its tag names one of the includes under parentIndex. */
        boolean bindInclude(BindingComponent component, View child, Object[] bindings, int parentIndex) {
            if (parentIndex >= layouts.length || layouts[parentIndex] == null) return false;
            Object tag = child.getTag();
            String[] names = layouts[parentIndex];
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(tag) && indexes[parentIndex][i] < bindings.length
                        && bindings[indexes[parentIndex][i]] == null) {
                    bindings[indexes[parentIndex][i]] = androidx.databinding.DataBindingUtil.bind(
                            component, child, layoutIds[parentIndex][i]);
                    return true;
                }
            }
            return false;
        }
    }
}
