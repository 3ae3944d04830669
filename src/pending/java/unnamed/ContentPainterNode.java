/*
 * Compose modifier node that lays out and draws a Painter behind its content. Measuring rewrites
 * the incoming constraints from the painter's intrinsic size scaled by contentScale, and the
 * intrinsic-size queries reuse the same math. Drawing scales the painter, offsets it by the
 * alignment, then draws the content on top. The painter, alignment, scale, alpha and color filter
 * are mutable fields that the setters replace.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ContentPainterNode extends Modifier.Node implements DrawNode, MeasureNode {
    public Arrangement alignment;
    /**
     * Opacity and filter are passed unchanged to the painter on each draw.
     */
    public float alpha;
    public ColorFilterHolder colorFilter;
    public ContentScale contentScale;
    public Painter painter;

    public ContentPainterNode(Painter painter, Arrangement alignment, ContentScale contentScale, float f, ColorFilterHolder colorFilterHolder) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilterHolder;
    }

    /**
     * Places the measured child at the origin; the Unit return lets this method serve as the
     * layout lambda.
     */
    public static final Unit placeContent(Placeable placeable, Placeable.PlacementScope placementScope) {
        Placeable.PlacementScope.place$default(placementScope, placeable, 0, 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }

    public final long computeScaledSize(long j) {
        // An empty destination yields a zero size before the painter is consulted.
        if (Size.isEmpty(j)) {
            return Size.Companion.getZero();
        }
        long intrinsicSize_NH_jbRc = this.painter.getIntrinsicSize_NH_jbRc();
        // With no intrinsic size, the painter simply fills the destination.
        if (intrinsicSize_NH_jbRc == Size.Companion.getUnspecified()) {
            return j;
        }
        float width = Size.getWidth(intrinsicSize_NH_jbRc);
        float srcWidth = width;
        // An infinite or NaN intrinsic dimension is replaced by the destination's. For example, an
        // infinite intrinsic width against a 300-wide destination counts as 300.
        if (Float.isInfinite(width) || Float.isNaN(srcWidth)) {
            srcWidth = Size.getWidth(j);
        }
        float srcHeight = Size.getHeight(intrinsicSize_NH_jbRc);
        long jPackSize = SizeKt2.packSize(srcWidth, (Float.isInfinite(srcHeight) || Float.isNaN(srcHeight)) ? Size.getHeight(j) : srcHeight);
        long scaleFactor = this.contentScale.computeScale(jPackSize, j);
        float scaleX = ScaleFactor.getScaleX(scaleFactor);
        // A non-finite scale on either axis falls back to the destination size instead of
        // producing an unusable size.
        if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
            float scaleY = ScaleFactor.getScaleY(scaleFactor);
            if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                return SizeHelperKt.scaleSize(scaleFactor, jPackSize);
            }
        }
        return j;
    }

    public final Painter getPainter() {
        return this.painter;
    }

    /**
     * Adjusts the incoming constraints j to suit the painter. Constraints that are fixed in both
     * width and height pass through unchanged.
     */
    public final long computeConstraints(long j) {
        boolean hasFixedWidth = Constraints.hasFixedWidth(j);
        boolean hasFixedHeight = Constraints.hasFixedHeight(j);
        if (!hasFixedWidth || !hasFixedHeight) {
            boolean hasBoundedSize = Constraints.hasBoundedWidth(j) && Constraints.hasBoundedHeight(j);
            long intrinsicSize_NH_jbRc = this.painter.getIntrinsicSize_NH_jbRc();
            // With an intrinsic size, a source size is chosen and then scaled. When both axes are
            // bounded and one is fixed, the maximum constraints are the source. Otherwise the
            // intrinsic width and height go through ScaleUtils, and the minimum constraint is used
            // for any infinite or NaN dimension.
            if (intrinsicSize_NH_jbRc != Size.Companion.getUnspecified()) {
                float width;
                float height;
                if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                    width = Constraints.getMaxWidth(j);
                    height = Constraints.getMaxHeight(j);
                } else {
                    float intrinsicWidth = Size.getWidth(intrinsicSize_NH_jbRc);
                    float intrinsicHeight = Size.getHeight(intrinsicSize_NH_jbRc);
                    width = !Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth) ? ScaleUtils.scaleWidth(j, intrinsicWidth) : Constraints.getMinWidth(j);
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        height = ScaleUtils.scaleHeight(j, intrinsicHeight);
                    } else {
                        height = Constraints.getMinHeight(j);
                    }
                }
                long jComputeScaledSize = computeScaledSize(SizeKt2.packSize(width, height));
                float scaledWidth = Size.getWidth(jComputeScaledSize);
                float scaledHeight = Size.getHeight(jComputeScaledSize);
                // The scaled size is rounded to whole pixels and clamped into j's width and height
                // ranges by constrainWidth and constrainHeight before it is copied into the
                // result.
                return Constraints.copy$default(j, ConstraintsKt.constrainWidth(j, MathUtils.roundToInt(scaledWidth)), 0, ConstraintsKt.constrainHeight(j, MathUtils.roundToInt(scaledHeight)), 0, 10, null);
            }
            // Without an intrinsic size, bounded constraints are copied with their maximum width
            // and height; unbounded ones come back unchanged.
            if (hasBoundedSize) {
                return Constraints.copy$default(j, Constraints.getMaxWidth(j), 0, Constraints.getMaxHeight(j), 0, 10, null);
            }
        }
        return j;
    }

    public final void setAlignment(Arrangement arrangement) {
        this.alignment = arrangement;
    }

    public final void setColorFilter(ColorFilterHolder colorFilterHolder) {
        this.colorFilter = colorFilterHolder;
    }

    public final void setContentScale(ContentScale contentScale) {
        this.contentScale = contentScale;
    }

    public final void setPainter(Painter painter) {
        this.painter = painter;
    }

    public final void setAlpha(float f) {
        this.alpha = f;
    }

    /**
     * Returning false opts this node out of automatic invalidation when it is updated. Changing
     * fields through the setters does not by itself cause a new measure or draw.
     */
    @Override
    public boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * With an intrinsic painter size, passes i through computeConstraints and asks the child for
     * its max height at the resulting max width. It returns the larger of that height and the
     * painter's scaled height for i by that height, so a child height of 40 and a painter scaled
     * to 60 gives 60. Without an intrinsic size it defers to the child.
     */
    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (this.painter.getIntrinsicSize_NH_jbRc() != Size.Companion.getUnspecified()) {
            long constraints = computeConstraints(ConstraintsKt.Constraints$default(0, i, 0, 0, 13, null));
            int iMaxIntrinsicHeight = intrinsicMeasurable.maxIntrinsicHeight(Constraints.getMaxWidth(constraints));
            return Math.max(MathUtils.roundToInt(Size.getHeight(computeScaledSize(SizeKt2.packSize(i, iMaxIntrinsicHeight)))), iMaxIntrinsicHeight);
        }
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }

    /**
     * Mirror of maxIntrinsicHeight with the axes swapped, using the resulting max height and the
     * painter's scaled width.
     */
    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (this.painter.getIntrinsicSize_NH_jbRc() != Size.Companion.getUnspecified()) {
            long constraints = computeConstraints(ConstraintsKt.Constraints$default(0, 0, 0, i, 7, null));
            int iMaxIntrinsicWidth = intrinsicMeasurable.maxIntrinsicWidth(Constraints.getMaxHeight(constraints));
            return Math.max(MathUtils.roundToInt(Size.getWidth(computeScaledSize(SizeKt2.packSize(iMaxIntrinsicWidth, i)))), iMaxIntrinsicWidth);
        }
        return intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    /**
     * Measures the child under the adjusted constraints and reports the child's own size as the
     * layout size.
     */
    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long j) {
        Placeable placeable = measurable.measure(computeConstraints(j));
        return MeasureScope.layout$default(measureScope, placeable.getWidth(), placeable.getHeight(), null, placementScope -> placeContent(placeable, (Placeable.PlacementScope) placementScope), 4, null);
    }

    /**
     * Same scheme as maxIntrinsicHeight, but asks the child for its minimum height.
     */
    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (this.painter.getIntrinsicSize_NH_jbRc() != Size.Companion.getUnspecified()) {
            long constraints = computeConstraints(ConstraintsKt.Constraints$default(0, i, 0, 0, 13, null));
            int iMinIntrinsicHeight = intrinsicMeasurable.minIntrinsicHeight(Constraints.getMaxWidth(constraints));
            return Math.max(MathUtils.roundToInt(Size.getHeight(computeScaledSize(SizeKt2.packSize(i, iMinIntrinsicHeight)))), iMinIntrinsicHeight);
        }
        return intrinsicMeasurable.minIntrinsicHeight(i);
    }

    /**
     * Same scheme as maxIntrinsicWidth, but asks the child for its minimum width.
     */
    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (this.painter.getIntrinsicSize_NH_jbRc() != Size.Companion.getUnspecified()) {
            long constraints = computeConstraints(ConstraintsKt.Constraints$default(0, 0, 0, i, 7, null));
            int iMinIntrinsicWidth = intrinsicMeasurable.minIntrinsicWidth(Constraints.getMaxHeight(constraints));
            return Math.max(MathUtils.roundToInt(Size.getWidth(computeScaledSize(SizeKt2.packSize(iMinIntrinsicWidth, i)))), iMinIntrinsicWidth);
        }
        return intrinsicMeasurable.minIntrinsicWidth(i);
    }

    @Override
    public void draw(ContentDrawScope contentDrawScope) {
        long jComputeScaledSize = computeScaledSize(contentDrawScope.getSize());
        // Offset of the scaled painter within the draw area, as chosen by the alignment and the
        // layout direction. Centring a 100 by 100 painter in a 200 by 100 area would give 50, 0.
        long jAlign = this.alignment.align(ScaleUtils.toSize(jComputeScaledSize), ScaleUtils.toSize(contentDrawScope.getSize()), contentDrawScope.getLayoutDirection());
        int iX = IntOffsets.x(jAlign);
        int iY = IntOffsets.y(jAlign);
        float f = iX;
        float f1 = iY;
        contentDrawScope.getDrawContext().getCanvas().translate(f, f1);
        this.painter.draw_x_KDEd0(contentDrawScope, jComputeScaledSize, this.alpha, this.colorFilter);
        // Undoes the translation so the content drawn next is not shifted. The painter is drawn
        // first, so the content appears over it.
        contentDrawScope.getDrawContext().getCanvas().translate(-f, -f1);
        contentDrawScope.drawContent();
    }
}
