package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;


/** Templates of DivKit's list data. */
public final class ListTemplate {
    private ListTemplate() {
    }

    /** A named item with the templates of its items. */
    public static final class Item implements EntityTemplate<ListData.Item> {
        public final Field<String> name;
        public final Field itemsTemplate;

        public Item(Field<String> name, Field itemsTemplate) {
            this.name = name;
            this.itemsTemplate = itemsTemplate;
        }
    }

    /** A value with the templates of its items. */
    public static final class Data implements EntityTemplate<Object> {
        public final Field value;
        public final Field items;

        public Data(Field value, Field items) {
            this.value = value;
            this.items = items;
        }
    }
}
