/*
 * Holds the template's two fields as given: the image URL as a Field of a Uri Expression, and the
 * insets as an untyped Field.
 */
package unnamed;

import android.net.Uri;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** The template of DivKit's nine-patch background. */
public final class ImageTemplate2 implements EntityTemplate<NinePatchBackground> {
    public final Field<Expression<Uri>> imageUrl;
    public final Field insets;

    public ImageTemplate2(Field<Expression<Uri>> imageUrl, Field insets) {
        this.imageUrl = imageUrl;
        this.insets = insets;
    }
}
