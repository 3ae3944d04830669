/*
 * Moves URL parts between ParsedUrl values and UrlBuilder instances, and writes URL pieces as
 * text. Parsing fills a fresh UrlBuilder through UrlParser and then builds it. copyInto and
 * mergeBuilder overwrite every field of the builder they are given and return that same builder.
 * appendQuery, appendUserInfo and authority write the path-and-query part, the user-info part and
 * the host part.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class UrlUtils {

    public static final UrlBuilder builderOf(ParsedUrl url) {
        // Starts from a fresh builder, and copyInto then overwrites every field from url.
        return copyInto(new UrlBuilder(null, null, 0, null, null, null, null, null, false, 511, null), url);
    }

    public static final UrlBuilder parseBuilder(String str) {
        return UrlParser.takeFrom(new UrlBuilder(null, null, 0, null, null, null, null, null, false, 511, null), str);
    }

    public static final ParsedUrl parse(String str) {
        // Parses into a new builder and builds it at once.
        return parseBuilder(str).build();
    }

    public static final void appendQuery(Appendable appendable, String str, QueryParametersBuilder parameters, boolean alwaysAppendQuery) throws IOException {
        // A slash is added only before a non-blank path that lacks one; a blank path is written as
        // it is, spaces included.
        if (!StringsKt.isBlank(str) && !kotlin.text.StringsKt.startsWith(str, "/", false)) {
            appendable.append('/');
        }



        appendable.append(str);

        // The question mark is written even with no parameters when alwaysAppendQuery is set.
        if (!parameters.isEmpty() || alwaysAppendQuery) {


            appendable.append("?");
        }




        Iterable<Map.Entry<String, List<String>>> entries = parameters.entries();
        ArrayList<Pair> pairsOut = new ArrayList<>();

        for (Map.Entry<String, List<String>> entry : entries) {

            String key = entry.getKey();
            List<String> values = entry.getValue();

            Collection<Pair> flattenedValues;

            // A key with no values still yields one pair with a null value, and that pair is later
            // written as the bare key.
            if (values.isEmpty()) {


                Pair<String, String> item = Pairs.of(key, null);
                flattenedValues = kotlin.collections.CollectionsKt.listOf(item);


            } else {


                Iterable<String> valuesIterable = values;


                int collectionSize = CollectionsKt.collectionSizeOrDefault(valuesIterable, 10);


                ArrayList<Pair> arrayListOfPairs = new ArrayList<>(collectionSize);

                for (String value : valuesIterable) {
                    arrayListOfPairs.add(Pairs.of(key, value));
                }
                flattenedValues = arrayListOfPairs;
            }

            Iterable<Pair> flattenedIterable = flattenedValues;



            kotlin.collections.CollectionsKt.addAll(pairsOut, flattenedIterable);
        }

        ArrayList<Pair> flattenedPairsList = pairsOut;






        // Pairs are joined with "&" and no prefix or suffix, and a limit of -1 means nothing is
        // cut off. For example, path "p" with parameters a=[1,2] and b=[] gives "/p?a=1&a=2&b".
        // Keys and values are written as stored, and this method does no escaping.
        CollectionsKt.joinTo(flattenedPairsList, appendable, "&", "", "", -1, "...", pair -> formatQueryPair(pair));
    }


    public static final CharSequence formatQueryPair(Pair pair) {
        String keyPair = (String) pair.h();
        // A null i() is a key without a value, so it is written without "=".
        if (pair.i() == null) {
            return keyPair;
        } else {
            return keyPair + "=" + pair.i();
        }
    }


    public static final void appendUserInfo(StringBuilder sb, String str, String str2) {


        // With no user nothing is written, even if a password is given.
        if (str == null) {

            return;
        }

        sb.append(str);
        if (str2 != null) {
            sb.append(':');
            sb.append(str2);
        }
        // For example, user "u" with password "p" gives "u:p@", and a null password gives "u@".
        sb.append("@");
    }

    public static final String hostPort(ParsedUrl url) {


        // Uses getPort rather than the specified port.
        return url.getHost() + ":" + url.getPort();
    }

    public static final String authority(ParsedUrl url) {
        int specifiedPort = url.getSpecifiedPort();
        // A specified port of 0 or one equal to the protocol's default leaves the port out. For
        // example, 8080 on a protocol whose default is 80 gives "host:8080".
        if (specifiedPort == 0 || specifiedPort == url.getProtocol().getDefaultPort()) {
            return url.getHost();
        } else {
            return hostPort(url);
        }
    }

    public static final UrlBuilder mergeBuilder(UrlBuilder builder, UrlBuilder source) {

        // Each setter replaces the builder's own value, so no field from the old builder is kept.
        builder.setProtocol(source.getProtocol());
        builder.setHost(source.getHost());
        builder.setPort(source.getPort());
        builder.setPathSegments(source.getPathSegments());
        builder.setUser(source.getUser());
        builder.setPassword(source.getPassword());
        // Parameters are copied into a new builder instead of sharing the source's parameter
        // object.
        QueryParametersBuilder parameters = QueryParameters.newBuilder(0, 1, null);

        SetUtils.putAll(parameters, source.getParameters());

        builder.setParameters(parameters);
        builder.setFragment(source.getFragment());
        builder.setTrailingQuery(source.getTrailingQuery());
        return builder;
    }

    public static final UrlBuilder copyInto(UrlBuilder builder, ParsedUrl url) {
        // Takes the specified protocol, not the resolved one.
        builder.setProtocol(url.getSpecifiedProtocol());
        builder.setHost(url.getHost());

        builder.setPort(url.getPort());

        UrlPaths.setPath(builder, url.getPath());

        builder.setUser(url.getUser());
        builder.setPassword(url.getPassword());

        QueryParametersBuilder parameters = QueryParameters.newBuilder(0, 1, null);
        // The query string is parsed again into parameters rather than copied as text.
        parameters.appendAll(QueryStringParser.parse(url.getQuery(), 0, 0, false, 6, null));


        builder.setParameters(parameters);

        builder.setFragment(url.getFragment());
        builder.setTrailingQuery(url.getTrailingQuery());
        return builder;
    }
}
