/*
 * Returns the descriptor cache held by the given decoding context.
 */
package unnamed;

public abstract class ConverterUtils {
    public static final DescriptorCache unwrapResult(DecodingContext decodingContext) {
        return decodingContext.getDescriptorCache();
    }
}
