package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;


public abstract class ParametersKt {
    public static final void appendAllParameters(ParametersBuilder builder, ScopeBase parameters) {
        appendEncodedParameters(builder, parameters);
    }

    public static final void appendFormParameters(ParametersBuilder builder, ParametersBuilder parameters) {
        for (String name : (Set<String>) parameters.names()) {
            List values = parameters.getAll(name);
            if (values == null) values = CollectionsKt.emptyList();
            String encodedName = UrlCodec.encode(name, 0, 0, false, null, 15, null);
            Collection encodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) values, 10));
            for (Object value : (Iterable) values) {
                encodedValues.add(UrlCodec.encode((String) value, 0, 0, true, null, 11, null));
            }
            builder.appendAll(encodedName, encodedValues);
        }
    }

    public static final void appendEncodedParameters(ParametersBuilder builder, ScopeBase parameters) {
        for (String name : (Set<String>) parameters.names()) {
            List values = parameters.getAll(name);
            if (values == null) values = CollectionsKt.emptyList();
            String encodedName = UrlCodec.encodeName$default(name, false, 1, null);
            Collection encodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) values, 10));
            for (Object value : (Iterable) values) {
                encodedValues.add(UrlCodec.encodeValue((String) value));
            }
            builder.appendAll(encodedName, encodedValues);
        }
    }

    public static final ScopeProvider buildParameters(ParametersBuilder builder) {
        ScopeProviderBuilder newBuilder = ScopeProviders.builder(0, 1, null);
        appendFormParameters(newBuilder, builder);
        return newBuilder.build();
    }

    public static final ScopeProviderBuilder toParametersBuilder(ScopeBase parameters) {
        ScopeProviderBuilder newBuilder = ScopeProviders.builder(0, 1, null);
        appendEncodedParameters(newBuilder, parameters);
        return newBuilder;
    }
}
