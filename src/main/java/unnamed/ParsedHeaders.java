/*
 * Stores a name-to-value-list map and serves it through StringValues. The constructor copies each
 * list into a new CaseInsensitiveMap or LinkedHashMap, chosen by the flag, and every later read
 * goes to that copy: get takes a list's first value, getAll and listForName return the whole list,
 * and names and entries return read-only views. equals and hashCode both combine the flag with the
 * entry set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.StringValues;

/**
 * 已解析的请求头。
 * 实现ScopeBase接口，按名称保存值列表。
 *
 * @property caseInsensitive 请求头名称是否大小写不敏感。
 * @property namesAndValues 存储请求头名称和值的映射，通过构造函数创建，每个请求头名称对应一个值列表。
 */
public abstract class ParsedHeaders implements StringValues {

    public final boolean caseInsensitive;
    public final Map namesAndValues;

    public ParsedHeaders(boolean caseInsensitive, Map map) {
        this.caseInsensitive = caseInsensitive;
        // With the flag true, a name stored as Content-Type is found by content-type;
        // LinkedHashMap matches names exactly and keeps insertion order.
        Map linkedHashMap = caseInsensitive ? new CaseInsensitiveMap() : new LinkedHashMap();
        Set entrySet = map.entrySet();
        // 复制每个值列表，避免与传入的映射共享
        for (Object obj : entrySet) {
            String str = (String) ((Map.Entry) obj).getKey();
            List<String> list = (List<String>) ((Map.Entry) obj).getValue();
            // A null list throws NullPointerException here; in case-insensitive mode, names
            // differing only in case collapse to one key, so the later-iterated list wins.
            int size = list.size();
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(list.get(i));
            }
            linkedHashMap.put(str, arrayList);
        }
        this.namesAndValues = linkedHashMap;
    }

    @Override
    public List getAll(String str) {
        return listForName(str);
    }

    @Override
    public final boolean getCaseInsensitiveName() {
        return this.caseInsensitive;
    }

    /**
     * 遍历请求头名称和值，并对每个请求头执行给定的函数。
     * 
     * @param body 接收请求头名称和值列表的函数。
     *            其中，名称为字符串类型，值列表为字符串列表类型。
     */
    @Override
    public void forEach(Function2 body) {
        Set entrySet = this.namesAndValues.entrySet();
        for (Object obj : entrySet) {
            body.invoke((String) ((Map.Entry) obj).getKey(), (List) ((Map.Entry) obj).getValue());
        }
    }

    @Override
    public Set entries() {
        Set entrySet = this.namesAndValues.entrySet();
        Set unmodifiable = java.util.Collections.unmodifiableSet(entrySet);
        return unmodifiable;
    }

    /**
     * 根据给定的名称获取请求头对应的值列表。
     *
     * @param name 请求头的名称，用于查找对应的值。
     * @return 请求头对应的值列表，如果不存在该请求头，则返回null。
     */
    public final List listForName(String name) {
        return (List) this.namesAndValues.get(name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof StringValues) && this.caseInsensitive == ((StringValues) obj).getCaseInsensitiveName() && SetUtils.setEquals(entries(), ((StringValues) obj).entries()));
    }

    /**
     * 根据提供的名称获取对应的值。
     * 如果没有配置该名称的值，则返回null。
     *
     * @param name 请求头的名称，用于查找对应的值。
     * @return 与指定名称关联的第一个值，如果不存在则为null。
     */
    @Override
    public String get(String name) {
        List values = listForName(name);
        if (values != null) {
            // firstOrNull makes a stored empty list return null, just like a missing name.
            return (String) CollectionsKt.firstOrNull(values);
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the seed is 38161 or 38347
        // before SetUtils mixes in the entries.
        return SetUtils.setHashCode(entries(), Boolean.hashCode(this.caseInsensitive) * 31);
    }

    @Override
    public boolean isEmpty() {
        // A name mapped to an empty list still counts, so this can be false while get returns null
        // for every name.
        return this.namesAndValues.isEmpty();
    }

    @Override
    public Set names() {
        Set setKeySet = this.namesAndValues.keySet();
        Set unmodifiable = java.util.Collections.unmodifiableSet(setKeySet);
        return unmodifiable;
    }
}
