/*
 * Process-wide store of recent ad click records. recordClick gives each click a new key from an
 * incrementing counter and stamps its time relative to the last onFirstFrameStarted call. It then
 * puts the record in an LruCache created with capacity 12. updateLastClickInfo later fills in the
 * view name and extra info of the entry under the current counter. getValidClickInfos returns only
 * the records that received a view name. On first use the object registers ClickInfo field
 * accessors with ClassFieldRegistry, guarded by a shared flag.
 */
package com.kwai.network.feature.reward.model

import androidx.annotation.Keep
import com.kwai.network.core.AppUtils
import com.kwai.network.core.ClassFieldRegistry
import com.kwai.network.core.ClickDurationAccessor
import com.kwai.network.core.ClickPositionRatioAccessor
import com.kwai.network.core.ClickTimeAccessor
import com.kwai.network.core.ExtInfoAccessor
import com.kwai.network.core.LruCache
import com.kwai.network.core.Logger2
import com.kwai.network.core.PressureAccessor
import com.kwai.network.core.RegistrationState
import com.kwai.network.core.SizeAccessor
import com.kwai.network.core.ViewNameAccessor
import org.json.JSONObject

object UserAdDataCenter {

    @Keep
    class ClickInfo {
        var clickTime: Long = 0
        var viewName: String? = null
        var clickPositionRatio: DoubleArray? = null
        var clickDurationMS: Long = 0
        var pressure = 0f
        var size = 0f
        var extInfo: String? = null
        /**
         * Nulls are written as JSON null and strings in quotes; viewName is inserted as it is,
         * extInfo (JSON text) as an escaped JSON string.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("{")
            sb.append("\"clickTime\":" + clickTime + ",")
            sb.append("\"viewName\":" + (if (viewName == null) "null" else "\"" + viewName + "\"") + ",")
            // The array elements are joined with commas, for example [0.25,0.5].
            sb.append("\"clickPositionRatio\":" + (if (clickPositionRatio == null) "null" else "[" + clickPositionRatio!!.joinToString(",") + "]") + ",")
            sb.append("\"clickDurationMS\":" + clickDurationMS + ",")
            sb.append("\"pressure\":" + pressure + ",")
            sb.append("\"size\":" + size + ",")
            sb.append("\"extInfo\":" + (if (extInfo == null) "null" else JSONObject.quote(extInfo)))
            sb.append("}")
            return sb.toString()
        }
    }

    /**
     * Key of the most recent click. It stays 0 until the first recordClick, so an update before
     * any click looks up key 0, which recordClick never uses.
     */
    private var clickCounter = 0
    private val clickInfoCache = LruCache<Int, ClickInfo>(12)
    private var screenSize: IntArray? = null
    /**
     * If onFirstFrameStarted has not been called, this is 0 and clickTime holds raw epoch
     * milliseconds.
     */
    private var firstFrameTime = 0L

    init {
        registerFieldAccessors()
    }

    fun getClickInfoList(): List<ClickInfo> {
        return clickInfoCache.values.toList()
    }

    fun setScreenSize(width: Int, height: Int) {
        screenSize = intArrayOf(width, height)
    }

    fun recordClick(clickInfo: ClickInfo) {
        clickCounter += 1
        // For example, a first frame at 1000 ms and a click at 3500 ms give a clickTime of 2500.
        clickInfo.clickTime = System.currentTimeMillis() - firstFrameTime
        // Counter values are never reused, so every click is stored under a fresh key.
        clickInfoCache.put(clickCounter, clickInfo)
    }


    fun onFirstFrameStarted(map: Map<String, Any>?) {
        Logger2.debug("UserAdDataCenter", "onFirstFrameStarted: $map")
        // 记录开始计时
        firstFrameTime = System.currentTimeMillis()
    }

    fun getValidClickInfos(): MutableList<ClickInfo> {
        var clickInfoList = getClickInfoList()
        var outPutClickInfos = mutableListOf<ClickInfo>()
        clickInfoList.forEach {
            if(it.viewName != null)
            {
                outPutClickInfos.add(it)
            }
        }
        return outPutClickInfos
    }

    /**
     * 实现ClassFieldRegistry管理字段映射关系
     */
    private fun registerFieldAccessors() {
        // RegistrationState.registered lives outside this object. Once it is set, later calls skip
        // registration entirely.
        if (!RegistrationState.registered) {
            RegistrationState.registered = true
            // 注册ClickInfo类的字段访问器
            ClassFieldRegistry.register(
                ClickInfo::class.java, "clickTime", ClickTimeAccessor
            )
            ClassFieldRegistry.register(
                ClickInfo::class.java, "viewName", ViewNameAccessor
            )
            ClassFieldRegistry.register(
                ClickInfo::class.java, "clickPositionRatio", ClickPositionRatioAccessor
            )
            ClassFieldRegistry.register(
                ClickInfo::class.java, "clickDurationMS", ClickDurationAccessor
            )
            ClassFieldRegistry.register(
                ClickInfo::class.java, "pressure", PressureAccessor
            )
            ClassFieldRegistry.register(
                ClickInfo::class.java, "size", SizeAccessor
            )
            ClassFieldRegistry.register(
                ClickInfo::class.java, "extInfo", ExtInfoAccessor
            )
        }
    }

    fun updateLastClickInfo(map: Map<String, Any>) {
        // A missing "element" key gives null, which keeps the record out of getValidClickInfos. A
        // non-String value makes the cast throw ClassCastException.
        val viewName = map["element"] as String?
        Logger2.debug("UserAdDataCenter", "updateLastClickInfo: $viewName+$map")
        // Only the most recently recorded click is updated, and a second call overwrites both
        // fields again.
        val clickInfo = clickInfoCache.get(clickCounter)
        clickInfo?.viewName = viewName
        // The whole map, including "element", is serialized as JSON text.
        clickInfo?.extInfo = AppUtils.toJson(map).toString()
    }
}
