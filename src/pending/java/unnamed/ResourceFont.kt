package unnamed

/**
 * 用于加载资源文件中的字体
 *
 * @param style 字体样式
 * @param variationSettings 可变字体设置
 * @param loadingStrategy 字体加载策略
 */
class ResourceFont(
    val resId: Int,
    override val weight: nd5,
    private val style: Int,
    val variationSettings: md5,
    private val loadingStrategy: Int,
) : ob5 {
    override fun a(): Int = loadingStrategy

    override fun b(): Int = style

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (!id5.f(style, other.style)) return false
        if (variationSettings != other.variationSettings) return false
        if (!bc5.e(loadingStrategy, other.loadingStrategy)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + weight.hashCode()
        result = 31 * result + id5.g(style)
        result = 31 * result + bc5.f(loadingStrategy)
        result = 31 * result + variationSettings.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceFont(resId=$resId, weight=$weight, style=${id5.h(style)}, " +
                "loadingStrategy=${bc5.g(loadingStrategy)})"
    }
}
