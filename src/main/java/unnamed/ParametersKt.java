/*
 * Copies every name and its values from one parameter set into a builder, either URL-decoding them
 * (appendFormParameters) or URL-encoding them (appendEncodedParameters). buildParameters and
 * toParametersBuilder run those copies into a fresh builder created with size 8. A name whose
 * getAll is null is still appended, with an empty value list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.ktor.http.CodecsKt;
import io.ktor.http.Parameters;
import io.ktor.http.ParametersBuilder;
import io.ktor.util.StringValues;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;


public abstract class ParametersKt {
    /**
     * Same result as appendEncodedParameters; there is no separate logic.
     */
    public static final void appendAllParameters(ParametersBuilder builder, StringValues parameters) {
        appendEncodedParameters(builder, parameters);
    }

    public static final void appendFormParameters(ParametersBuilder builder, ParametersBuilder parameters) {
        for (String name : (Set<String>) parameters.names()) {
            List values = parameters.getAll(name);
            if (values == null) values = CollectionsKt.emptyList();
            // Names decode with plusIsSpace false and values with it true, so "a+b" stays "a+b" as
            // a name but becomes "a b" as a value.
            String encodedName = CodecsKt.decodeURLQueryComponent(name, 0, name.length(), false, kotlin.text.Charsets.UTF_8);
            Collection encodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) values, 10));
            for (Object value : (Iterable) values) {
                encodedValues.add(CodecsKt.decodeURLQueryComponent((String) value, 0, ((String) value).length(), true, kotlin.text.Charsets.UTF_8));
            }
            builder.appendAll(encodedName, encodedValues);
        }
    }

    public static final void appendEncodedParameters(ParametersBuilder builder, StringValues parameters) {
        for (String name : (Set<String>) parameters.names()) {
            List values = parameters.getAll(name);
            if (values == null) values = CollectionsKt.emptyList();
            // Names and values use different encoders: encodeURLParameter with spaceToPlus false
            // for names, and encodeURLParameterValue for values.
            String encodedName = CodecsKt.encodeURLParameter(name, false);
            Collection encodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) values, 10));
            for (Object value : (Iterable) values) {
                encodedValues.add(CodecsKt.encodeURLParameterValue((String) value));
            }
            builder.appendAll(encodedName, encodedValues);
        }
    }

    public static final Parameters buildParameters(ParametersBuilder builder) {
        // Builds from a decoded copy; appendFormParameters only reads the source builder, so it is
        // left unchanged.
        ParametersBuilder newBuilder = io.ktor.http.ParametersKt.ParametersBuilder(8);
        appendFormParameters(newBuilder, builder);
        return newBuilder.build();
    }

    public static final ParametersBuilder toParametersBuilder(StringValues parameters) {
        ParametersBuilder newBuilder = io.ktor.http.ParametersKt.ParametersBuilder(8);
        appendEncodedParameters(newBuilder, parameters);
        return newBuilder;
    }
}
