/*
 * Looks up packed values by level from five maps supplied by subclasses, converting the stored
 * ColorValue2 with toPackedColor.
 */
package unnamed

abstract class BucketedValueTable {
    fun getCornerRadius(level: Int): Long = lookupValue(cornerMap, level)
    fun getShadowRadius(level: Int): Long = lookupValue(shadowMap, level)
    fun getMarginSize(level: Int): Long = lookupValue(marginMap, level)
    fun getPaddingSize(level: Int): Long = lookupValue(paddingMap, level)
    fun getBorderWidth(level: Int): Long = lookupValue(borderMap, level)
    /**
     * The level maps to key 1000 - level * 10, so level 5 reads key 950 and level 0 reads key
     * 1000. A missing key throws at !!.
     */
    fun lookupValue(map: Map<Int, ColorValue2>, level: Int): Long = toPackedColor(map[1000 - level * 10]!!)
    abstract val cornerMap: Map<Int, ColorValue2>
    abstract val shadowMap: Map<Int, ColorValue2>
    abstract val marginMap: Map<Int, ColorValue2>
    abstract val paddingMap: Map<Int, ColorValue2>
    abstract val borderMap: Map<Int, ColorValue2>
}
