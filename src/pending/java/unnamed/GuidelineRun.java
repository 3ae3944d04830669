/*
 * Drives one anchor, start, through constraint resolution for a widget treated as a BarrierWidget,
 * along the axis its orientation selects. measure wires start to the parent's start or end and
 * links it with the widget's own start and end anchors. apply then scales the first target's
 * resolved offset by getMargin(), and computeDimension writes the result back into the widget.
 */
package unnamed;

public class GuidelineRun extends ConstraintState {
    public GuidelineRun(LayoutWidget layoutWidget) {
        super(layoutWidget);
        layoutWidget.horizontalRun.applyConstraints();
        layoutWidget.verticalRun.applyConstraints();
        offset = ((BarrierWidget) layoutWidget).getOrientation();
    }

    public final void addDependency(ResolutionAnchor resolutionAnchor) {
        start.dependents.add(resolutionAnchor);
        resolutionAnchor.targets.add(start);
    }

    @Override
    public void apply(Applicable dependency) {
        ResolutionAnchor anchor = start;
        // Acts only once start is resolved and valid. It reads the first target, so measure must
        // have added one. Adding 0.5 before the int cast rounds positive products to the nearest
        // integer, so 99.6 becomes 100.
        if (anchor.resolved && !anchor.invalid) {
            ResolutionAnchor target = (ResolutionAnchor) anchor.targets.get(0);
            start.resolve((int) ((target.resolvedOffset * ((BarrierWidget) widget).getMargin()) + 0.5f));
        }
    }

    @Override
    public void applyConstraints() {
        start.clear();
    }

    @Override
    public void computeDimension() {
        // Orientation 1 updates the horizontal position, and any other value updates the vertical
        // one.
        if (((BarrierWidget) widget).getOrientation() == 1) {
            widget.updateHorizontal(start.resolvedOffset);
        } else {
            widget.updateVertical(start.resolvedOffset);
        }
    }

    @Override
    public boolean canResolve() {
        return false;
    }

    @Override
    public void measure() {
        BarrierWidget barrier = (BarrierWidget) widget;
        int leftMargin = barrier.getLeftMargin();
        int rightMargin = barrier.getRightMargin();
        barrier.getMargin();
        // Orientation 1 wires the horizontal runs, and other values wire the vertical ones. A
        // margin of -1 means unset, and a set left margin takes precedence over the right one.
        if (barrier.getOrientation() == 1) {
            if (leftMargin != -1) {
                start.targets.add(widget.parent.horizontalRun.start);
                widget.parent.horizontalRun.start.dependents.add(start);
                start.offset = leftMargin;
            } else if (rightMargin != -1) {
                start.targets.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependents.add(start);
                // A right margin is stored negated because the offset counts from the parent's
                // end, so a margin of 20 gives -20.
                start.offset = -rightMargin;
            } else {
                ResolutionAnchor anchor = start;
                // With neither margin set, start is marked fixed and targets the parent's end with
                // no offset.
                anchor.fixed = true;
                anchor.targets.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependents.add(start);
            }
            // Each of the widget's own start and end anchors lists start as a target, and start
            // lists both as dependents.
            addDependency(widget.horizontalRun.start);
            addDependency(widget.horizontalRun.end);
            return;
        }
        if (leftMargin != -1) {
            start.targets.add(widget.parent.verticalRun.start);
            widget.parent.verticalRun.start.dependents.add(start);
            start.offset = leftMargin;
        } else if (rightMargin != -1) {
            start.targets.add(widget.parent.verticalRun.end);
            widget.parent.verticalRun.end.dependents.add(start);
            start.offset = -rightMargin;
        } else {
            ResolutionAnchor anchor = start;
            anchor.fixed = true;
            anchor.targets.add(widget.parent.verticalRun.end);
            widget.parent.verticalRun.end.dependents.add(start);
        }
        addDependency(widget.verticalRun.start);
        addDependency(widget.verticalRun.end);
    }
}
