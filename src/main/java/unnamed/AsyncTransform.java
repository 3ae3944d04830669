package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Transforms the data to another, and the transformation is asynchronous.
 */
public interface AsyncTransform<I, O> {

    ListenableFuture<? extends O> apply(I input);

}
