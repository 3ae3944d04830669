package unnamed

import kotlin.math.ceil
import kotlin.math.floor

/**
 * 舍去取整，即向 0 取整
 *
 * - 非负数时取上限（[kotlin.math.ceil]）
 *
 * - 负数时取下限（[kotlin.math.floor]）
 */
private fun Float.truncateTowardZero() = if (this >= 0F) ceil(this) else floor(this)

/**
 * 向 0 取整后转为整数并取相反数
 *
 * @see truncateTowardZero 取整方式
 */
fun Float.negativeTruncate() = -(truncateTowardZero()).toInt()
