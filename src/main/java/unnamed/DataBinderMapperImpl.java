/*
 * Maps layout resources to data-binding classes for two layouts and names the other mappers this
 * one depends on. A layout id is first translated through viewIdsByIndex to a local constant;
 * getDataBinder then checks the root view's tag against an expected decoded string before building
 * the matching binding. getLayoutId goes the other way, turning a tag string into a layout id
 * through LayoutIdLookup.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    private static final int LAYOUT_GLITEMHOTNEWS = 1;
    private static final int LAYOUT_GLVIEWGLANCEROOT = 2;
    /**
     * Keys are layout resource ids and values the local constants 1 and 2; SparseIntArray.get
     * returns 0 for an absent key, which the callers below treat as an unknown layout.
     */
    public static final SparseIntArray viewIdsByIndex =
            new SparseIntArray(2);


    static {
        viewIdsByIndex.put(
                LayoutResources.gl_item_hot_news,
                LAYOUT_GLITEMHOTNEWS);
        viewIdsByIndex.put(
                LayoutResources.gl_view_glance_root,
                LAYOUT_GLVIEWGLANCEROOT);
    }

    @Override
    public List collectDependencies() {
        // A new list of the four dependent mappers is built on every call.
        final ArrayList list = new ArrayList(4);
        list.add(new HomeSearchBinding());
        list.add(new SearchResultBinding());
        list.add(new LayoutBinderMapper());
        list.add(new RecentAppsBinding());
        return list;
    }

    @Override
    public BindingBase getDataBinder(final BindingComponent bindingComponent, final View view, int layoutId) {
        // For a layout this mapper does not know, get returns 0 and the method falls through to
        // return null.
        int localizedLayoutId = DataBinderMapperImpl.viewIdsByIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be checked, so a RuntimeException with a decoded
            // message is thrown instead of returning null.
            if (tag == null) {
                {
                    byte[] xorCipherData = {
                    };
                    byte[] xorCipherSalt = {
                    };
                    String decoded = XorCipher.decodeToString(xorCipherData, xorCipherSalt);
                    throw new RuntimeException(decoded);
                }
            }

            switch (localizedLayoutId) {

                case LAYOUT_GLITEMHOTNEWS: {
                    {
                        byte[] xorCipherData = {
                        };
                        byte[] xorCipherSalt = {
                        };
                        String decoded = XorCipher.decodeToString(xorCipherData, xorCipherSalt);
                        // The tag must equal this layout's decoded expected value; otherwise an
                        // IllegalArgumentException is thrown whose message ends with the actual
                        // tag.
                        if (!decoded.equals(tag)) {
                            byte[] xorCipherData2 = {
                            };
                            byte[] xorCipherSalt2 = {
                            };
                            String decoded2 = XorCipher.decodeToString(xorCipherData2, xorCipherSalt2);
                            throw new IllegalArgumentException(decoded2 + tag);
                        }
                    }
                    return new GlItemHotNewsBindingImpl(bindingComponent, view);
                }

                case LAYOUT_GLVIEWGLANCEROOT: {
                    {
                        byte[] xorCipherData = {
                        };
                        byte[] xorCipherSalt = {
                        };
                        String decoded = XorCipher.decodeToString(xorCipherData, xorCipherSalt);
                        // Same tag check as the first layout, against this layout's own expected
                        // value.
                        if (!decoded.equals(tag)) {
                            byte[] xorCipherData2 = {
                            };
                            byte[] xorCipherSalt2 = {
                            };
                            String decoded2 = XorCipher.decodeToString(xorCipherData2, xorCipherSalt2);
                            throw new IllegalArgumentException(decoded2 + tag);
                        }
                    }
                    return new GlViewGlanceRootBindingImpl(bindingComponent, view);
                }
            }
        }
        return null;
    }

    @Override
    public BindingBase getDataBinder(final BindingComponent bindingComponent, final View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked; for a known layout the method throws on a missing
        // tag and otherwise still returns null, so no binding is built from several root views.
        if (DataBinderMapperImpl.viewIdsByIndex.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                {
                    byte[] xorCipherData = {
                    };
                    byte[] xorCipherSalt = {
                    };
                    String decoded = XorCipher.decodeToString(xorCipherData, xorCipherSalt);
                    throw new RuntimeException(decoded);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // The raw map's value is cast to Integer and unboxed only after the null check, since
        // unboxing null would throw NullPointerException.
        final Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
        return (tmpVal == null) ? 0 : tmpVal;
    }

    /**
     * Reverse lookup from tag string to layout resource id; the static block fills it the first
     * time the class is initialized.
     */
    public abstract static class LayoutIdLookup {

        public static final HashMap layoutIds
                = new HashMap(2);

        static {
            LayoutIdLookup.layoutIds.put(
                    XorCipher.decodeToString(new byte[]{
                    }, new byte[]{
                    }),
                    LayoutResources.gl_item_hot_news);
            LayoutIdLookup.layoutIds.put(
                    XorCipher.decodeToString(new byte[]{
                    }, new byte[]{
                    }),
                    LayoutResources.gl_view_glance_root);
        }
    }
}
