package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

import org.json.JSONObject;


/** The template of a DivKit action: its name and parameters. */
public final class ActionTemplate implements EntityTemplate<Object> {
    public final Field<String> name;
    public final Field<JSONObject> params;

    public ActionTemplate(Field<String> name, Field<JSONObject> params) {
        this.name = name;
        this.params = params;
    }

    /** The template of a menu item: its action or actions and its text. */
    public static final class MenuItemTemplate implements EntityTemplate<ActionModel.MenuItem> {
        public final Field action;
        public final Field actions;
        public final Field<Expression<String>> text;

        public MenuItemTemplate(Field action, Field actions, Field<Expression<String>> text) {
            this.action = action;
            this.actions = actions;
            this.text = text;
        }
    }
}
