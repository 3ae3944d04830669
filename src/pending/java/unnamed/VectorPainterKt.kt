/*
 * Builds a VectorPainter from an ImageVector by deep-copying the vector's node tree into mutable
 * VectorGroup and PathComponent objects, then setting the painter's size, viewport, name, tint and
 * mirroring. rememberVectorPainter is the composable entry: it copies the tree and builds the
 * painter once, reusing the result until the image, its base alpha or the density changes. Sizes
 * come from converting the vector's Dp dimensions to pixels with the current Density, and a NaN
 * viewport dimension falls back to the matching pixel size.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Copies the provided [ImageVector] root group into a [VectorGroup].
 */
fun VectorGroup.copyGroupTree(currentGroup: VectorGroupNode): VectorGroup {
    for (i in 0 until currentGroup.numChildren) {
        // Each copy is inserted at the same index i as its source, which keeps the drawing order
        // of the children.
        when (val child = currentGroup.getChildAt(i)) {
            is VectorPath -> {
                insertAt(i, PathComponent().apply {
                    val node = child
                    name = node.name
                    pathData = node.pathData
                    pathFillType = node.pathFillType
                    fill = node.fill
                    fillAlpha = node.fillAlpha
                    stroke = node.stroke
                    strokeAlpha = node.strokeAlpha
                    strokeLineWidth = node.strokeLineWidth
                    strokeLineCap = node.strokeLineCap
                    strokeLineJoin = node.strokeLineJoin
                    strokeLineMiter = node.strokeLineMiter
                    trimPathStart = node.trimPathStart
                    trimPathEnd = node.trimPathEnd
                    trimPathOffset = node.trimPathOffset
                })
            }
            is VectorGroupNode -> {
                // Nested groups are copied by recursing into copyGroupTree on the new group, so
                // the whole subtree is rebuilt before it is inserted.
                insertAt(i, VectorGroup().apply {
                    val node = child
                    name = node.name
                    rotation = node.rotation
                    pivotX = node.pivotX
                    pivotY = node.pivotY
                    scaleX = node.scaleX
                    scaleY = node.scaleY
                    translationX = node.translationX
                    translationY = node.translationY
                    clipPathData = node.clipPathData
                }.copyGroupTree(child))
            }
        }
    }
    return this
}

/**
 * Configures the provided [VectorPainter] with properties passed in from an [ImageVector]
 */
public fun VectorPainter.configureVectorPainter(
    defaultSize: Size,
    viewportSize: Size,
    name: String,
    intrinsicColorFilter: ColorFilter?,
    autoMirror: Boolean
): VectorPainter {
    this.defaultSize = defaultSize
    this.autoMirror = autoMirror
    this.intrinsicColorFilter = intrinsicColorFilter
    this.viewportSize = viewportSize
    this.name = name
    return this
}

/**
 * Creates a Tint ColorFilter given the tintColor and tintBlendMode.
 * If tintColor is not specified, then null is returned.
 */
private fun createTintFilter(tintColor: Color, tintBlendMode: BlendMode): ColorFilter? {
    return if (tintColor != Color.Unspecified) {
        ColorFilter.tint(tintColor, tintBlendMode)
    } else {
        null
    }
}

fun Density.buildVectorPainter(vector: ImageVector, root: VectorGroup): VectorPainter {
	// The Dp defaults are converted to pixels first, because the viewport falls back to these
	// pixel values.
	val defaultSize = computeDefaultSize(vector.defaultWidth, vector.defaultHeight)
	return VectorPainter(root)
		.configureVectorPainter(
			defaultSize = defaultSize,
			viewportSize = computeViewportSize(
				defaultSize,
				vector.viewportWidth,
				vector.viewportHeight
			),
			name = vector.name,
			intrinsicColorFilter = createTintFilter(vector.tintColor, vector.tintBlendMode),
			autoMirror = vector.autoMirror
		)
}

private fun Density.computeDefaultSize(
	defaultWidth: Dp,
	defaultHeight: Dp
): Size {
	return Size(
		width = defaultWidth.toPx(),
		height = defaultHeight.toPx()
	)
}

/**
 * Example: a 24dp by 24dp default at density 2 gives a defaultSize of 48 by 48 px, and a viewport
 * of NaN by 24 then becomes 48 by 24.
 */
private fun computeViewportSize(defaultSize: Size, viewportWidth: Float, viewportHeight: Float) =
	Size(
		width = if (viewportWidth.isNaN()) defaultSize.width else viewportWidth,
		height = if (viewportHeight.isNaN()) defaultSize.height else viewportHeight
	)

@Composable
fun rememberVectorPainter(image: ImageVector): VectorPainter {
	val density: Density = LocalDensity.current
	// Both values are packed into one Long, remembered together with the image
	val key = (image.baseAlpha.toRawBits().toLong() shl 32) or
		(density.density.toRawBits().toLong() and 0xFFFFFFFFL)
	
	// In the key, the raw bits of baseAlpha fill the high 32 bits and the density bits fill the
	// low 32. The mask stops a density whose top bit is set from sign-extending over the alpha
	// half. A change in either value, or a different image, rebuilds the tree and the painter.
	return remember(image, key) {
		val rootGroup = VectorGroup().copyGroupTree(
			currentGroup = image.root
		)
		
		// The copied root becomes the painter's tree, while the tint filter, name and mirroring
		// come straight from the image.
		density.buildVectorPainter(
			vector = image,
			root = rootGroup
		)
	}
}
