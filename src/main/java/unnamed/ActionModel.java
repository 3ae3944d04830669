package unnamed;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

/** A DivKit action's parts. */
public final class ActionModel {
    private ActionModel() {
    }

    /** A menu item: its action or actions and its text. */
    public static final class MenuItem {
        public final Object action;
        public final List actions;
        public final Expression<String> text;

        public MenuItem(Object action, List actions, Expression<String> text) {
            this.action = action;
            this.actions = actions;
            this.text = text;
        }
    }
}
