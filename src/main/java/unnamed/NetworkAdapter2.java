/*
 * Checks remote config results against a name filter and turns each one into a ConfigEntry.
 * observe wraps the RemoteConfig result flow in a ResultFlow, whose collector calls buildResult
 * for every emitted result, with the upstream work moved to the IO dispatcher. buildResult gives
 * NO_RESULT for a null result and FAILED for an error result. Otherwise it compares the result's
 * value against the names listed under ConfigKeys.NAME_FILTER in the params map. Every entry
 * carries the provider name and the isEnabled verdict on the params.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONArray;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NetworkAdapter2 implements ConfigProvider {

    /**
     * Decoded once per instance and used as the name on every entry this provider builds.
     */
    public final String networkName = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    @Override
    public String getName() {
        return networkName;
    }

    // Maps every remote config result to a config entry on a background context.
    @Override
    public Flow observe(Context context, Map params) {
        Flow rcResultFlow = RemoteConfig.INSTANCE.resultFlow();
        // flowOn runs the upstream and the mapping on the IO dispatcher, while the code that
        // collects the returned flow keeps its own context.
        return FlowKt.flowOn(new ResultFlow(rcResultFlow, this, context, params), Dispatchers.getIO());
    }

    public boolean checkParams(Map params) {
        return isEnabled(params);
    }

    public final ConfigEntry buildResult(Context context, Map params, ConfigResult configResult) {
        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + getName());
        // Computed before any branch so that every returned entry, including NO_RESULT and FAILED
        // ones, carries it.
        boolean paramsValid = checkParams(params);

        if (configResult == null) {
            return new ConfigEntry(getName(), paramsValid, ConfigStatus.NO_RESULT,
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0L, 16, null);
        }

        String errorText = configResult.getErrorText();
        String matchTarget = configResult.getValue();

        if (configResult.isError()) {
            return new ConfigEntry(getName(), paramsValid, ConfigStatus.FAILED,
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + errorText
                    + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + configResult.getDetail() + ")",
                    0L, 16, null);
        }

        // The filter comes from params, not from the config result; a missing key behaves like an
        // empty filter.
        String rawValue = (String) params.get(ConfigKeys.NAME_FILTER);

        // The value is a JSON array of names; a missing value gives an empty list, a parse failure a failed result.
        Object parsed;
        try {
            List list;
            if (rawValue == null || rawValue.length() == 0) {
                list = CollectionsKt.emptyList();
            } else {
                JSONArray array = new JSONArray(rawValue);
                int size = array.length();
                ArrayList trimmed = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    String item = array.optString(i);
                    // Each element is read with optString and trimmed, so ["  Ads ", "x"] yields
                    // ["Ads", "x"].
                    trimmed.add(StringsKt.trim(item).toString());
                }
                list = trimmed;
            }
            parsed = ResultBox.wrap(list);
        } catch (Throwable e) {
            parsed = ResultBox.wrap(ResultKt.createFailure(e));
        }

        // When ResultBox.isFailure reports the parse as failed, names falls back to an empty list,
        // and that leads to a PASSED entry below.
        List names = (List) (ResultBox.isFailure(parsed) ? null : parsed);
        if (names == null) {
            names = CollectionsKt.emptyList();
        }

        Iterable iterable = (Iterable) names;
        ArrayList lowered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String name : (Iterable<String>) iterable) {
            lowered.add(name.toLowerCase(Locale.ROOT));
        }

        // Drops names that are empty after trimming, such as "" or "   ", so they cannot match
        // every value as a prefix.
        ArrayList meaningful = new ArrayList<>();
        int loweredSize = lowered.size();
        for (int i = 0; i < loweredSize; i++) {
            Object item = lowered.get(i);
            CharSequence sequence = (String) item;
            if (sequence != null && sequence.length() != 0) {
                meaningful.add(item);
            }
        }

        // An empty filter lets every value through.
        if (meaningful.isEmpty()) {
            return new ConfigEntry(getName(), paramsValid, ConfigStatus.PASSED,
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0L, 16, null);
        }

        Object match = null;
        int meaningfulSize = meaningful.size();
        for (int i = 0; i < meaningfulSize; i++) {
            Object item = meaningful.get(i);
            String s = (String) item;
            // The match is a case-insensitive prefix test: the filter ["foo"] passes "FooBar" and
            // fails "BarFoo". The value must be non-null here, because only this branch lowercases
            // it.
            String target = matchTarget.toLowerCase(Locale.ROOT);
            if (kotlin.text.StringsKt.startsWith(target, s, false)) {
                match = item;
                break;
            }
        }

        if ((String) match != null) {
            return new ConfigEntry(getName(), paramsValid, ConfigStatus.PASSED,
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0L, 16, null);
        }
        // No name matched, so a warning with the value is logged and a FAILED entry carries the
        // value and the detail.
        Logger2.w(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + matchTarget + "]");
        return new ConfigEntry(getName(), paramsValid, ConfigStatus.FAILED,
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + matchTarget
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + configResult.getDetail() + ")",
                0L, 16, null);
    }

}
