/*
 * Builds a new AppGroup with the original name and only the items whose label contains the query,
 * ignoring case. Both the label and the query are lowercased with Locale.ROOT before comparison,
 * so the match does not depend on the device locale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class SearchFilter {
    public final static AppGroup filterItems(AppGroup group, String query) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
       String groupName = group.getName();
        List<AppItem> appItem = group.getItems();
        Iterable appItemIterable = appItem;

        Collection destination = new ArrayList<>();
        // Items are visited in list order, so the result keeps the original order; for example, a
        // label "Camera" matches the query "cam".
        for (Object element : appItemIterable) {
            AppItem it = (AppItem) element;
            String lowerCase = it.getLabel().toLowerCase(Locale.ROOT);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String lowerCaseQuery = query.toLowerCase(Locale.ROOT);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // Case is already folded on both sides, so a case-sensitive contains is enough here.
            if (StringsKt.contains(lowerCase, lowerCaseQuery, false))
                destination.add(element);

        }
        List<AppItem> filterItems = (List<AppItem>) destination;
        AppGroup filterResult = new AppGroup(groupName, filterItems);
        return filterResult;
    }


}
