package unnamed;

import android.content.Context;

abstract public interface ResourceTransformation extends KeySignature {
    abstract public DecodedResource transform(Context context, DecodedResource resource, int width, int height);
}
