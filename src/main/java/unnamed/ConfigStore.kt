/*
 * Turns a JSON configuration response into a header, a list of sections with their resources, a
 * title and a footer, and publishes parsing progress as an integer StateFlow. Callers normally go
 * through refresh, which runs parseResponse and records success or failure. parseResponse reads
 * the header first and stops early if there is none. Otherwise it builds every section and then
 * hands all results to update in one call. update swaps the published fields and rebuilds a
 * title-keyed cache, and findCategory reads that cache under the same object lock.
 */
package unnamed

import androidx.collection.ArrayMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.google.gson.JsonParser
import okio.HashingSink
import okio.blackholeSink
import okio.buffer

object ConfigStore {

    /**
     * The log tag is decoded once, when the object is first initialised.
     */
    private val tag = XorCipher.decodeToString(byteArrayOf(-104, 18, -99, 17, -103, 5, -125, 90, 99, -113), byteArrayOf(104, -124, 52, 126, 46, -117, 85, 41))

    /**
     * Maps section title to section and is rebuilt by every update. Every read and write of it
     * holds the object's monitor, because ArrayMap does no locking of its own.
     */
    private lateinit var cache: ArrayMap<String, Section>

    // 0 initially, 1 while parsing, 8 after a successful parse, 2 after a failed one
    private lateinit var state: MutableStateFlow<Int>

    /**
     * The published fields start empty in init and change only through update, so readers never
     * see them uninitialised.
     */
    lateinit var header: Header
        private set

    lateinit var entries: List<Section>
        private set

    lateinit var footer: String
        private set

    lateinit var title: String
        private set

    fun getState(): StateFlow<Int> = state


    class Header(val key: String, val label: String, val source: String)

    /**
     * slug is lowercased by the parser and serves as the fallback path for items that give none.
     */
    class Section(val title: String, val slug: String) {
        var enabled = false
        var settings: RetryPolicy? = null
        var extras: Extras? = null
        var items: List<Resource> = emptyList()
        var version: String = ""
        var status: String = ""

        /**
         * This is null when the section has no items.
         */
        val firstItem: Resource? get() = items.firstOrNull()

        /** A paged placement lists other placements as its items: ResourceRouter loads them side by side (PageLoader). */
        val isPaged: Boolean get() = items.isNotEmpty() && items.all { findCategory(it.id) != null }
    
    /**
     * This is true only when status exactly equals one fixed decoded value, case-sensitively.
     */
    val isActive: Boolean get() = status == XorCipher.decodeToString(byteArrayOf(-100, 72, 30, 89, 82, 52, 69), byteArrayOf(-11, 36, 96, 55))}

    /**
     * String, number and boolean JSON values are kept as Kotlin values; numbers are truncated to
     * Int, so 2.9 is stored as 2. Objects and arrays are kept as their JSON text.
     */
    class Extras(val values: Map<String, Any>)

    /**
     * These defaults apply only when a section has no retry object at all; inside a present
     * object, a missing field becomes 0.
     */
    class RetryPolicy { var retryCount = 2; var timeoutMillis = 120000L }
    class Resource(name: String, val path: String) : AdConfig2(name, path) {
        var resolvedPath: String = ""
        /**
         * The parser sets resolvedPath to the header key, so every resource in one response
         * reports the same providerType.
         */
        override val providerType: String get() = resolvedPath
    }

    init {
        cache = ArrayMap(8)
        state = MutableStateFlow(0)
        header = Header("", "", "")
        entries = emptyList()
        title = ""
        footer = ""
    }

    /**
     * State moves to 1, then to 8 or 2. Any Throwable, such as malformed JSON or an element of the
     * wrong JSON type, ends in 2. In that case the previously published data is kept, because
     * update is never reached.
     */
    fun refresh(response: String) {
        state.value = 1
        try {
            parseResponse(response)
            state.value = 8
        } catch (e: Throwable) {
            state.value = 2
            if (AppCoordinator.instance.isLoggingEnabled)
                Logger2.w(tag, XorCipher.decodeToString(byteArrayOf(-35, -93, 26, 107, 30, -103, -41, 12, -108, -47), byteArrayOf(-83, -58, 104, 14)), e)
        }
    }

    fun parseResponse(response: String) {
        // This throws if the top level is not a JSON object, and refresh then reports the failure.
        val json = JsonParser.parseString(response).asJsonObject
        val headObj = json.getAsJsonArray(XorCipher.decodeToString(byteArrayOf(-113, 53, 24), byteArrayOf(110, 93)))

        // Only the first element of the header array is used, and its key is lowercased.
        val parsedHeader: Header? = if (headObj != null && headObj.size() > 0) {
            val h = headObj[0].asJsonObject
            val key = h.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(96, -73), byteArrayOf(11, -48)))?.asString ?: ""
            val label = h.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(41, 3), byteArrayOf(64, 101)))?.asString ?: ""
            val source = h.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(-103, -101, 49, -86, -125), byteArrayOf(-10, -12, 92, -55)))?.asString ?: ""
            Header(key.lowercase(), label, source)
        } else { null }

        // A missing or empty header array clears all published data and sends an event.
        // parseResponse still returns normally, so refresh reports state 8, not 2.
        if (parsedHeader == null) {
            Logger2.w(tag, XorCipher.decodeToString(byteArrayOf(56, 54, 45, -57, -118, 15, 76, -72, -62), byteArrayOf(35, -45, -42, -79)) + parsedHeader)
            update(Header("", "", ""), emptyList(), "", "")
            AdManager.logger().send(XorCipher.decodeToString(byteArrayOf(11, -36, 112, -8, 102, -1, 80, -37, -45, 76, -20, -46, -30, -73, -64, 93, 8), byteArrayOf(102, -69, 26, -49, 56, 25, -5, 66)), mapOf(
                Pair(XorCipher.decodeToString(byteArrayOf(99, -24, 45, -101, 76, 49, 39, -38), byteArrayOf(13, -74, 93, -42)), XorCipher.decodeToString(byteArrayOf(55, 65, 27, 76, -12, -40), byteArrayOf(-51, 25, -8, -61))),
                Pair(XorCipher.decodeToString(byteArrayOf(-96, -58, -78, 108, 66, -91, 9, 116), byteArrayOf(-69, -116, -20, 109)), XorCipher.decodeToString(byteArrayOf(59, 113, 50, -106, -32, 42), byteArrayOf(-47, -99, -1, -37))),
                Pair(XorCipher.decodeToString(byteArrayOf(67, 104, 19), byteArrayOf(65, 61)), XorCipher.decodeToString(byteArrayOf(-11, -111, -71, -85, -30, 23, -105, 22, 15, 4, 87, 86, 95), byteArrayOf(90, -46, 99, 55, 125, 75, -103, 75)))
            ))
            return
        }

        // A missing root object leaves both title and footer as empty strings.
        val rootObj = json.getAsJsonObject(XorCipher.decodeToString(byteArrayOf(85, 75, 44, -113, -59, 48, 79, -52), byteArrayOf(29, -111, -88, 76)))
        val p = rootObj?.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(42, -27, -24, 111, -9, -121, -9, -12), byteArrayOf(71, -49, -107, 42)))?.asString ?: ""
        val s = rootObj?.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(-82, -54, -28), byteArrayOf(-33, -92)))?.asString ?: ""

        val sections = mutableListOf<Section>()
        val arr = json.getAsJsonArray(XorCipher.decodeToString(byteArrayOf(-107, 31, 28, -21, 63, 48, -110), byteArrayOf(-26, 74, 58, -118)))
        if (arr != null && arr.size() > 0) {
            for (i in 0 until arr.size()) {
                val obj = arr[i].asJsonObject
                val rawTitle = obj.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(-119, 92, -49, 117, 33, -27, -15, -11, -95), byteArrayOf(-26, 48, -72, 6)))?.asString ?: ""
                val st = obj.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(-35, 83, -1, -69, -65, -10, 81, 11, -20), byteArrayOf(-98, 31, -63, -48)))?.asString ?: ""
                // When the field is absent, a fixed default string is compared instead, so enabled
                // can still come out either way.
                val en = obj.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(-11, 5, -19, 116, 100, 26), byteArrayOf(-102, 102, -102, 48)))?.asString ?: XorCipher.decodeToString(byteArrayOf(36, -2), byteArrayOf(87, -105))
                val act = obj.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(69, -76, -20, 29, 72, -12, -20, -45, 44), byteArrayOf(41, -34, -98, 110)))?.asString ?: ""

                val retryJson = obj.getAsJsonObject(XorCipher.decodeToString(byteArrayOf(-79, 41, -118, -70, -6, -120, -126), byteArrayOf(-40, 126, -16, -39)))
                // A fresh policy is created for each section, so sections never share settings.
                val rp = RetryPolicy()
                if (retryJson != null) {
                    rp.retryCount = retryJson.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(-38, 35, -7, -10, -52, -124, -3, -120, -8), byteArrayOf(-109, 88, -117, -100)))?.asInt ?: 0
                    rp.timeoutMillis = retryJson.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(28, -10, 85, 82, -79, -19, -26, -38, -55), byteArrayOf(111, -127, 59, 63)))?.asLong ?: 0L
                }

                val section = Section(rawTitle, st.lowercase())
                section.enabled = (en == XorCipher.decodeToString(byteArrayOf(-25, 56), byteArrayOf(-93, 9)))
                section.settings = rp
                section.status = act

                val it = obj.getAsJsonArray(XorCipher.decodeToString(byteArrayOf(-123, -9, 35, -11, -13, 18), byteArrayOf(-112, -114, -110, -26)))
                // Items with an empty name are skipped. position comes from the count already
                // kept, so for items named A, "", B, A gets 0 and B gets 1.
                val res = if (it != null && it.size() > 0) {
                    buildList<Resource> {
                        for (j in 0 until it.size()) {
                            val r = it[j].asJsonObject
                            val rt = r.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(-101, 112, 77, 29, 18), byteArrayOf(-32, 50, 34, 50)))?.asString ?: ""
                            val rp2 = r.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(13, -40, -35), byteArrayOf(110, -77)))?.asString ?: ""
                            if (rt.isNotEmpty()) {
                                // An item path is lowercased and falls back to the section slug
                                // when empty. For example, "" in section slug "top" becomes "top".
                                val path = rp2.lowercase().ifEmpty { section.slug }
                                val resource = Resource(rt, path)
                                resource.resolvedPath = parsedHeader.key
                                resource.position = size
                                this += resource
                            }
                        }
                    }
                } else { emptyList() }

                val extraJson = obj.getAsJsonObject(XorCipher.decodeToString(byteArrayOf(103, 97, 72, 2, -36), byteArrayOf(40, 18, 58, 119)))
                if (extraJson != null) {
                    val m = extraJson.entrySet().associate { (k, v) ->
                        k to when { v.isJsonPrimitive -> { val prim = v.asJsonPrimitive; when { prim.isString -> prim.asString; prim.isNumber -> prim.asNumber.toInt(); prim.isBoolean -> prim.asBoolean; else -> v.toString() } }; else -> v.toString() } }
                    section.extras = Extras(m)
                }

                section.items = res
                // version changes whenever the ordered item names change, so it works as a cheap
                // change marker for the item list.
                section.version = computeHash(res.map { it.name })
                // A section with an empty title is fully parsed but dropped, so findCategory can
                // never return it.
                if (rawTitle.isNotEmpty()) {
                    sections += section
                }
            }
        }

        // The new data is published in one locked step only after every section has parsed, so
        // readers never see a half-built list.
        update(parsedHeader, sections, p, s)

        // An event is sent only after a successful publish, with the title value attached.
        AdManager.logger().send(XorCipher.decodeToString(byteArrayOf(87, -78, -31, -54, 16, -12, -24, -103, 104, -15, -104, 116, 113, 47, -74, -26, -95), byteArrayOf(61, -33, -113, -91, 113, -110, -117, -20)), mapOf(
            Pair(XorCipher.decodeToString(byteArrayOf(84, 81, -62, 110, -59, 60, -62), byteArrayOf(43, 60, -87, 11)), p),
            Pair(XorCipher.decodeToString(byteArrayOf(-36, 17, -47, -33, -85, 72, 122), byteArrayOf(-67, 127, -92, -46)), XorCipher.decodeToString(byteArrayOf(-90, -81, -94, 111, -70, 16, -16, -17, -48, 100, 102, 4, -108), byteArrayOf(115, -84, -85, -71, 111, -60, 108, -118)))
        ))
    }

    // MD5 hex of the concatenated item names, or "" for no items
    fun computeHash(items: List<String>): String {
        // Names are written back to back into an MD5 sink, which passes bytes on to a blackhole
        // sink, so only the digest is kept. The result is 32 lowercase hex characters.
        if (items.isNotEmpty()) return HashingSink.md5(blackholeSink()).use { s ->
            s.buffer().use { buf -> for (item in items) { buf.writeUtf8(item) } }
            s.hash.hex()
        }
        return ""
    }

    fun findCategory(title: String): Section? {
        // The lookup takes the same lock as update, so it sees either the old cache or the new
        // one, never one being rebuilt.
        return synchronized(this) { cache[title] }
    }

    /**
     * The fields are replaced and the cache is cleared and refilled under one lock. If two
     * sections share a title, entries keeps both, but the cache holds only the later one.
     */
    fun update(entry: Header, secs: List<Section>, title: String, sub: String) {
        synchronized(this) {
            header = entry
            this.title = title
            entries = secs
            footer = sub
            cache.clear()
            for (sec in entries) {
                cache.put(sec.title, sec)
                // Each cached section is logged with its title and version.
                Logger2.d(tag, XorCipher.decodeToString(byteArrayOf(-77, -17, -66, 110, -29, 5, 38, 103, -94, -18, -13, 125), byteArrayOf(-106, -124, -65, 37, -83, 61, 26, 53)) + sec.title + XorCipher.decodeToString(byteArrayOf(77, -112, -85, 44, -28, 86, -4, -118), byteArrayOf(59, -24, 13, 77)) + sec.version + ")") }
        }
    }
}
