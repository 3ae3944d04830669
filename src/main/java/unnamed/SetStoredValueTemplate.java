package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's set_stored_value action: the value, its name and how long it lives. */
public final class SetStoredValueTemplate {
    public final Expression<Long> lifetime;
    public final Expression<String> name;
    public final Object value;

    public SetStoredValueTemplate(Expression<Long> lifetime, Expression<String> name, Object value) {
        this.lifetime = lifetime;
        this.name = name;
        this.value = value;
    }
}
