/*
 * Stores the height and width name fields exactly as they are passed, with no checks. Each stays a
 * template Field until something reads it against data.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of DivKit's size-variable names: height and width. */
public final class VariableNamesTemplate implements EntityTemplate<Object> {
    public final Field<String> heightVariableName;
    public final Field<String> widthVariableName;

    public VariableNamesTemplate(Field<String> heightVariableName, Field<String> widthVariableName) {
        this.heightVariableName = heightVariableName;
        this.widthVariableName = widthVariableName;
    }
}
