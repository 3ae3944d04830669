package unnamed;

/** The project's Json copy: each instance keeps its own descriptor cache. */
public class DecodingContext {
    public final DescriptorCache descriptorCache = new DescriptorCache();

    public final DescriptorCache getDescriptorCache() {
        return descriptorCache;
    }
}
