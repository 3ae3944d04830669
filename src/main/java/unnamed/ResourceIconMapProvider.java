package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Builds five maps from index to a wrapped colour int at construction, each for a different
 * resource name prefix. They are exposed through the BucketedValueTable getters: corner returns
 * the first map, shadow the second, margin the third, padding the fourth and border the fifth. All
 * lookups run in the constructor, so a missing resource fails construction.
 */
public final class ResourceIconMapProvider extends BucketedValueTable {

    public final Context context;

    public final Map firstMap;

    public final Map secondMap;

    public final Map thirdMap;

    public final Map fourthMap;

    public final Map fifthMap;
    public final Resources resources;

    public ResourceIconMapProvider(Context context) {
        super();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.context = context;
        Resources resources = context.getResources();
        this.resources = resources;
        this.firstMap = createResourceMap(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        this.secondMap = createResourceMap(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        this.thirdMap = createResourceMap(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        this.fourthMap = createResourceMap(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        this.fifthMap = createResourceMap(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    @Override
    public Map getMarginMap() {
        return this.thirdMap;
    }

    @Override
    public Map getPaddingMap() {
        return this.fourthMap;
    }

    @Override
    public Map getBorderMap() {
        return this.fifthMap;
    }

    @Override
    public Map getCornerMap() {
        return this.firstMap;
    }

    @Override
    public Map getShadowMap() {
        return this.secondMap;
    }

    /**
     * Builds a resource name from the prefix and the index, looks up its identifier, and reads a
     * colour from it, not a drawable. getIdentifier returns 0 for an unknown name, and
     * ResourcesCompat.getColor then throws Resources.NotFoundException.
     */
    public final IntWrapper loadDrawable(String prefix, int index) {
        String resourceName = XorCipher.decodeToString(new byte[]{}, new byte[]{})
                + prefix + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + String.valueOf(index);
        int identifier = this.resources.getIdentifier(resourceName,
                XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        return new IntWrapper(ResourcesCompat.getColor(this.resources, identifier, null));
    }

    /**
     * Maps each index of the list, in list order, to loadDrawable(prefix, index). The
     * LinkedHashMap capacity comes from the list size with a floor of 16: 30 indices give 30 /
     * 0.75 + 1 = 41, and 5 indices give 16.
     */
    public final Map createResourceMap(String prefix) {
        Integer[] indices = {};
        Iterable iterable = (Iterable) CollectionsKt.listOf(indices);
        Map linkedHashMap = new LinkedHashMap<>(kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (Object index : iterable) {
            linkedHashMap.put(index, loadDrawable(prefix, ((Number) index).intValue()));
        }
        return linkedHashMap;
    }
}
