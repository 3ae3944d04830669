package unnamed;

public interface ValueChecker {

    boolean check(ResourceKey key, Object newValue, ResourceOptions options, boolean validateSize);

    boolean checkValue(Object originalValue, Object processedValue, ResourceOptions options, CacheSource source,
            boolean validateSize);

}
