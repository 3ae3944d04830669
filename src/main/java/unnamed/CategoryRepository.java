/*
 * Keeps the current list of categories in a MutableStateFlow, seeded with sixteen built-in
 * categories when the class loads and replaced by loadCategories. Loading parses a JSON array of
 * categories, trims and lowercases every item, and publishes the rebuilt list to the flow, where
 * getCategories and any collectors read it. Empty or unparseable input leaves the previous list
 * untouched, and no exception leaves loadCategories.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.ResultKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CategoryRepository {

    public static final CategoryRepository INSTANCE = new CategoryRepository();

    /**
     * Copies the default Json settings and changes only ignoreUnknownKeys, so extra fields in
     * stored data do not fail decoding.
     */
    public static final Json json = JsonKt.Json(
        Json.Default,
        CategoryRepository::configureJson
    );

    public static final Unit configureJson(JsonBuilder config) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        config.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    /**
     * Holds a List of Category; observers of this flow see each list that loadCategories
     * publishes.
     */
    public static MutableStateFlow categoriesState;

    public static final String storageKey;

    static {
        // Static initializers run in text order, so INSTANCE already exists here; moving this
        // block above its declaration would throw a NullPointerException.
        categoriesState = StateFlowKt.MutableStateFlow(INSTANCE.defaultCategories());
        storageKey = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    /**
     * Builds a new list on each call; every category has either no items or exactly one.
     */
    public final List defaultCategories() {
        return CollectionsKt.listOf(
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(XorCipher.decodeToString(new byte[]{}, new byte[]{}))),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(XorCipher.decodeToString(new byte[]{}, new byte[]{}))),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(XorCipher.decodeToString(new byte[]{}, new byte[]{}))),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(XorCipher.decodeToString(new byte[]{}, new byte[]{}))),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(new String[]{})),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(XorCipher.decodeToString(new byte[]{}, new byte[]{}))),
            new Category(XorCipher.decodeToString(new byte[]{}, new byte[]{}), CollectionsKt.listOf(XorCipher.decodeToString(new byte[]{}, new byte[]{})))
        );
    }

    public final List getCategories() {
        return (List)categoriesState.getValue();
    }

    /**
     * Decoding, normalising and publishing all sit inside one try, and the boxed result is
     * discarded, so every failure is silently swallowed.
     */
    public final void loadCategories(String data) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        try {
            ResultBox.Companion companion = ResultBox.Companion;

            json.getSerializersModule();
            ArrayListSerializer serializer = new ArrayListSerializer(Category.Companion.serializer());
            List loaded = (List)json.decodeFromString(serializer, data);
            Collection coll = (Collection)loaded;
            // An empty array is ignored rather than clearing the list, so the defaults or the last
            // loaded list remain.
            if (coll != null && !coll.isEmpty()) {
                MutableStateFlow state = categoriesState;

                Iterable iterable3 = (Iterable)loaded;
                Collection dst3 = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10)));

                for (Object item3 : iterable3) {
                    Category category = (Category)item3;
                    // Category names are kept exactly as decoded; only items are normalised.
                    String name = category.getName();
                    Iterable iterable2 = (Iterable)category.getItems();
                    Collection dst2 = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10)));

                    for (Object item2 : iterable2) {
                        String str1 = (String)item2;
                        CharSequence trimmed = StringsKt.trim((CharSequence)str1);
                        // Locale.ROOT keeps the lowercase mapping independent of the device
                        // locale; an item "  Tea Shop " becomes "tea shop".
                        String lowercase = trimmed.toString().toLowerCase(Locale.ROOT);
                        XorCipher.decodeToString(new byte[]{}, new byte[]{});
                        dst2.add((lowercase));
                    }

                    List items2 = (List)dst2;
                    dst3.add(new Category(name, items2));
                }

                List newCategories = (List)dst3;
                // Set only after the whole list is built, so a failure partway through never
                // publishes a partial list.
                state.setValue(newCategories);

                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + loaded.size());
            }

            ResultBox.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultBox.Companion companion = ResultBox.Companion;
            ResultBox.wrap(ResultKt.createFailure((Throwable)e));
        }
    }
}
