/*
 * Pairs a convert call that takes a Continuation with a release call.
 */
package unnamed;

public interface ValueProvider2 {
    Object convert(Continuation continuation);

    void release();
}
