/*
 * Wraps one template Field for a color, as a template of ColorValue3.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of DivKit's color value. */
public final class ColorTemplate implements EntityTemplate<ColorValue3> {
    public final Field value;

    public ColorTemplate(Field value) {
        this.value = value;
    }
}
