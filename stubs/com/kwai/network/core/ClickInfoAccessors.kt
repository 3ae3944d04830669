// Stands in for the Kwai ad SDK's core (com.kwai.network.core), which no registry serves: only the members the
// SDK files kept in the app call.
package com.kwai.network.core

import com.kwai.network.feature.reward.model.UserAdDataCenter.ClickInfo

object ClickTimeAccessor : FieldAccessor<ClickInfo> {
    override fun get(target: ClickInfo): Any? = target.clickTime
    override fun set(target: ClickInfo, value: Any?) { target.clickTime = (value as Number).toLong() }
}

object ViewNameAccessor : FieldAccessor<ClickInfo> {
    override fun get(target: ClickInfo): Any? = target.viewName
    override fun set(target: ClickInfo, value: Any?) { target.viewName = value as String? }
}

object ClickPositionRatioAccessor : FieldAccessor<ClickInfo> {
    override fun get(target: ClickInfo): Any? = target.clickPositionRatio
    override fun set(target: ClickInfo, value: Any?) { target.clickPositionRatio = value as DoubleArray? }
}

object ClickDurationAccessor : FieldAccessor<ClickInfo> {
    override fun get(target: ClickInfo): Any? = target.clickDurationMS
    override fun set(target: ClickInfo, value: Any?) { target.clickDurationMS = (value as Number).toLong() }
}

object PressureAccessor : FieldAccessor<ClickInfo> {
    override fun get(target: ClickInfo): Any? = target.pressure
    override fun set(target: ClickInfo, value: Any?) { target.pressure = (value as Number).toFloat() }
}

object SizeAccessor : FieldAccessor<ClickInfo> {
    override fun get(target: ClickInfo): Any? = target.size
    override fun set(target: ClickInfo, value: Any?) { target.size = (value as Number).toFloat() }
}

object ExtInfoAccessor : FieldAccessor<ClickInfo> {
    override fun get(target: ClickInfo): Any? = target.extInfo
    override fun set(target: ClickInfo, value: Any?) { target.extInfo = value as String? }
}
