package unnamed;

import android.net.Uri;

import com.yandex.div.json.expressions.Expression;

/** DivKit's nine-patch background: the image and its insets. */
public final class NinePatchBackground {
    public final Expression<Uri> imageUrl;
    public final EdgeInsets insets;

    public NinePatchBackground(Expression<Uri> imageUrl, EdgeInsets insets) {
        this.imageUrl = imageUrl;
        this.insets = insets;
    }
}
