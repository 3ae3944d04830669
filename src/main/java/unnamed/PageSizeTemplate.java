/*
 * Template side of PageSize: the page width as one template field, kept until the template is
 * resolved.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of DivKit's page size. */
public final class PageSizeTemplate implements EntityTemplate<PageSize> {
    public final Field pageWidth;

    public PageSizeTemplate(Field pageWidth) {
        this.pageWidth = pageWidth;
    }
}
