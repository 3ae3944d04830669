/*
 * The resolution state for one orientation of a layout widget: a size node (dimension) and start
 * and end anchors, all owned by this state. Subclasses supply computeDimension, applyConstraints,
 * measure, canResolve and apply. The shared helpers do four jobs: link anchors into a graph of
 * targets and dependents, clamp sizes to the widget's min and max, map constraint anchors to the
 * target widget's resolution anchors, and resolve a match-constraint size by its type.
 * applyConstraint ties these together: once both target anchors have values, it sizes this state
 * if needed and places its start and end.
 */
package unnamed;

public abstract class ConstraintState implements Applicable {
    public ResolutionDimension dimension;
    public WidgetContainer container;
    public int offset;
    public boolean resolved;
    public ConstraintState.Alignment alignment;
    public LayoutWidget widget;
    public ResolutionAnchor start;
    public ResolutionAnchor end;
    public LayoutWidget.SizeMode dimensionBehaviour;
    /**
     * Selects the rule in applyMatchConstraint. 0 fills the distance (clamped), 1 uses the wrap
     * size capped by the distance, 2 takes a fraction of the parent, and 3 follows the dimension
     * ratio. Any other value leaves the size unresolved.
     */
    public int type;

    public ConstraintState(LayoutWidget widget) {
        // Each state creates its own dimension and two anchors with itself as owner. type and
        // dimensionBehaviour keep their defaults until a caller sets them.
        this.dimension = new ResolutionDimension(this);
        this.offset = 0;
        this.resolved = false;
        this.start = new ResolutionAnchor(this);
        this.end = new ResolutionAnchor(this);
        this.alignment = ConstraintState.Alignment.NONE;
        this.widget = widget;
    }

    @Override
    public abstract void apply(Applicable applicable);

    /**
     * Add the constraint info with a source and a target
     *
     * @param source     source anchor, the one this is called from
     * @param target     target anchor, the anchor this anchor connects to
     * @param margin     margin between the two anchors
     */
    public final void addTarget(ResolutionAnchor source, ResolutionAnchor target, int margin) {
        // Records the link in both directions. Calling this again for the same source adds another
        // target but replaces its margin.
        source.targets.add(target);
        source.margin = margin;
        target.dependents.add(source);
    }

    /**
     * Add the constraint info with a source and a target that also depends on a dimension
     *
     * @param source     source anchor, the one this is called from
     * @param target     target anchor, the anchor this anchor connects to
     * @param multiplier multiplier applied to the dimension
     * @param dimension  the dimension the two anchors depend on
     */
    public final void addTargetWithDimension(ResolutionAnchor source, ResolutionAnchor target, int multiplier,
            ResolutionDimension dimension) {
        // The source gets two targets, the anchor and the dimension, and both list the source as a
        // dependent. An earlier multiplier and dimension on the source are replaced.
        source.targets.add(target);
        source.targets.add(dimension);
        source.multiplier = multiplier;
        source.dimension = dimension;
        target.dependents.add(source);
        dimension.dependents.add(source);
    }

    public abstract void computeDimension();

    public abstract void applyConstraints();

    public abstract void measure();

    // Keeps the size within the widget's min and max for the orientation
    public final int clampSize(int size, int orientation) {
        if (orientation == 0) {
            int minSize = Math.max(widget.minWidth, size);
            // A max of 0 or less means no upper limit. Example with minWidth 50 and maxWidth 200:
            // 30 becomes 50, 300 becomes 200, and 120 stays 120.
            if (widget.maxWidth > 0) {
                minSize = Math.min(widget.maxWidth, minSize);
            }
            if (minSize != size) {
                size = minSize;
            }
        } else {
            int minSize = Math.max(widget.minHeight, size);
            if (widget.maxHeight > 0) {
                minSize = Math.min(widget.maxHeight, minSize);
            }
            if (minSize != size) {
                size = minSize;
            }
        }
        return size;
    }

    public final ResolutionAnchor resolveAnchorTarget(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        // The target anchor's type chooses the orientation. LEFT and RIGHT map to the target
        // widget's horizontal start and end, TOP and BOTTOM to its vertical start and end, and
        // BASELINE to its vertical baseline. Other types give null.
        switch (target.type) {
            case LEFT: {
                return target.owner.horizontal.start;
            }
            case RIGHT: {
                return target.owner.horizontal.end;
            }
            case TOP: {
                return target.owner.vertical.start;
            }
            case BASELINE: {
                return target.owner.vertical.baseline;
            }
            case BOTTOM: {
                return target.owner.vertical.end;
            }
            default: {
                return null;
            }
        }
    }

    public final ResolutionAnchor getOrientedAnchorTarget(ConstraintAnchor constraint,
            int orientation) {
        ConstraintAnchor target = constraint.target;

        if (target == null) {
            return null;
        }

        ConstraintState resolutionState;
        // Unlike resolveAnchorTarget, the orientation argument chooses the state, so a TOP target
        // with orientation 0 returns the horizontal start. BASELINE gives null here.
        if (orientation == 0) {
            resolutionState = target.owner.horizontal;
        } else {
            resolutionState = target.owner.vertical;
        }

        switch (target.type) {
            case LEFT:
            case TOP:
                return resolutionState.start;
            case RIGHT:
            case BOTTOM:
                return resolutionState.end;
            default:
                return null;
        }
    }

    public long getResolvedValue() {
        // Reads 0 until the dimension is resolved, so callers cannot tell a real 0 from an
        // unresolved size.
        return dimension.resolved ? dimension.value : 0;
    }

    /**
     * @return true if this constraint state has been resolved, false if not.
     */
    public boolean isResolved() {
        return resolved;
    }

    public final void applyMatchConstraint(int orientation, int dimension) {
        ConstraintState relativeContainerState;
        // dimension is the space available between the two anchors. Case 1 example: wrap 120 with
        // no max and distance 100 resolves to min(120, 100) = 100.
        switch (type) {
            case 0:
                this.dimension.resolve(clampSize(dimension, orientation));
                break;
            case 1: {
                this.dimension.resolve(
                        Math.min(clampSize(this.dimension.wrapValue, orientation), dimension));
                break;
            }
            case 2: { // Size is a fraction of the parent's resolved size
                LayoutWidget parent = widget.getResolutionParent();
                if (parent == null) {
                    return;
                }
                ConstraintState parentState = (orientation == 0) ? parent.horizontal
                        : parent.vertical;
                if (parentState.dimension.resolved) {
                    float ratio = orientation == 0
                            ? widget.horizontalBias
                            : widget.verticalBias;
                    // The fraction comes from the widget's bias field for the orientation.
                    // Example: parent 400 and ratio 0.25 give (int)(100 + 0.5) = 100.
                    int dimensionValue = (int) (parentState.dimension.value * ratio + 0.5f);

                    this.dimension.resolve(clampSize(dimensionValue, orientation));
                }
                break;
            }
            case 3: {
                relativeContainerState = widget.horizontal;
                // Returns unresolved when both orientations use ratio sizing, since each would
                // need the other's size first.
                if (widget.horizontal.dimensionBehaviour == LayoutWidget.SizeMode.MATCH_CONSTRAINT
                        && relativeContainerState.type == 3
                        && widget.vertical.dimensionBehaviour == LayoutWidget.SizeMode.MATCH_CONSTRAINT
                        && widget.vertical.type == 3) {
                    return;
                }
                // Size follows the other orientation through the dimension ratio
                ConstraintState constraintState2 = orientation == 0
                        ? widget.vertical : widget.horizontal;
                if (!constraintState2.dimension.resolved) {
                    return;
                }
                float dimensionRatio = widget.getDimensionRatio();
                // Height is width divided by the ratio, and width is ratio times height. Example:
                // ratio 2 and width 300 give height (int)(0.5 + 150) = 150. This result is not
                // passed through clampSize.
                int newDimension = orientation == 1
                        ? (int) (0.5f + constraintState2.dimension.value
                                / dimensionRatio)
                        : (int) (0.5f + dimensionRatio * constraintState2.dimension.value);
                this.dimension.resolve(newDimension);
                break;
            }
        }
    }

    public abstract boolean canResolve();

    public void applyConstraint(Applicable applicableItem, ConstraintAnchor anchor1,
            ConstraintAnchor anchor2, int orientation) {
        final ResolutionAnchor start = resolveAnchorTarget(anchor1);
        final ResolutionAnchor end = resolveAnchorTarget(anchor2);
        // Nothing changes until both target anchors hold values.
        if (!start.resolved || !end.resolved) {
            return;
        }

        // The inner edges are the start target plus the first margin and the end target minus the
        // second. Example: targets 0 and 300 with margins of 8 give 8 and 292, a distance of 284.
        final int startPosition = start.value + anchor1.getMargin();
        final int endPosition = end.value - anchor2.getMargin();
        final int distance = endPosition - startPosition;

        // A match-constraint size that is still open is first resolved from the available
        // distance.
        if (!dimension.resolved && dimensionBehaviour == LayoutWidget.SizeMode.MATCH_CONSTRAINT) {
            applyMatchConstraint(orientation, distance);
        }

        if (dimension.resolved) {
            // When the size fills the space exactly, the anchors sit on the two edges.
            if (dimension.value == distance) {
                this.start.resolve(startPosition);
                this.end.resolve(endPosition);
            } else {
                float bias = orientation == 0
                        ? widget.getHorizontalBiasPercent() :
                        widget.getVerticalBiasPercent();
                int startTarget = startPosition;
                int endTarget = endPosition;
                // When both sides share one anchor, the margins are ignored and the widget is
                // centred on that point. Example: target 100 and size 40 give a leftover of -40,
                // so start is (int)(100.5 - 20) = 80 and end is 120.
                if (start == end) { // Both sides target the same anchor
                    bias = 0.5f;
                    startTarget = start.value;
                    endTarget = end.value;
                }

                // The leftover space is split by the bias. Example: edges 8 and 292 with size 184
                // leave 100, and bias 0.3 gives start (int)(8.5 + 30) = 38 and end 222.
                int distanceToALeft = endTarget - startTarget - dimension.value;
                this.start.resolve((int) (startTarget + 0.5f + distanceToALeft * bias));
                this.end.resolve(this.start.value + dimension.value);
            }
        }
    }

    /**
     * Empty hook that subclasses may override. onRemoved below is the same.
     */
    public void onAdded(Applicable applicableItem) {

    }

    public void onRemoved(Applicable applicableItem) {

    }

    /**
     * Within this class, only the constructor sets alignment, to NONE.
     */
    public enum Alignment {
        NONE,
        START,
        END,
        CENTER
    }
}
