package unnamed;

import android.widget.ImageView;

import java.util.Arrays;
import java.util.Objects;

/**
 * Options of an image load (ImageLoader2.Request.apply): the decoded type, the source, the signature and the
 * transformations applied to the view the image is shown in, in order.
 */
public abstract class BaseBuilder {
    /** Shapes how the image view shows its image. */
    public interface Transformation {
        void applyTo(ImageView view);
    }

    private Class<?> type;
    private ImageSource source;
    private KeySignature signature;
    private Transformation[] transformations = new Transformation[0];

    public BaseBuilder withType(Class<?> type) {
        this.type = type;
        return this;
    }

    public BaseBuilder withSource(ImageSource source) {
        this.source = source;
        return this;
    }

    public BaseBuilder withTransition(KeySignature signature) {
        this.signature = signature;
        return this;
    }

    public BaseBuilder withTransformations(Transformation... transformations) {
        this.transformations = transformations.clone();
        return this;
    }

    public void applyTo(ImageView view) {
        for (Transformation transformation : transformations) {
            transformation.applyTo(view);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BaseBuilder)) return false;
        BaseBuilder other = (BaseBuilder) obj;
        return Objects.equals(type, other.type) && source == other.source
                && Objects.equals(signature, other.signature) && Arrays.equals(transformations, other.transformations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, source, signature, Arrays.hashCode(transformations));
    }
}
