/*
 * Groups a container's children into runs of constraint-linked widgets, one set per orientation,
 * and uses those runs to fix the size of a container that wraps its content. layoutWidget first
 * bails out on children it cannot handle. It then sorts the children into chains, helpers and
 * unconstrained widgets and seeds resolveTarget from each group and from the container's own
 * anchor dependents. resolveTarget stores each widget's run id in horizontalRunId or verticalRunId
 * and walks on through the widget's anchors. The runs list it fills is shared and changed in place
 * across all calls in one pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class ConstraintSolver {
    /**
     * Puts widget into a run for orientation (0 horizontal, 1 vertical) and returns that run. It
     * may add runs to the list, or merge and remove them.
     */
    public static WidgetRun resolveTarget(LayoutWidget widget, int orientation, ArrayList runs, WidgetRun run) {
        int runId;
        if (orientation == 0) {
            runId = widget.horizontalRunId;
        } else {
            runId = widget.verticalRunId;
        }

        // If the widget already belongs to a different run, that run wins. The run passed in
        // becomes its dependency and is removed from the list. Example: a widget with
        // horizontalRunId 3 reached with run 5 causes run 5 to be added to run 3 and dropped, and
        // the walk continues with run 3. If no listed run has id 3, run stays as passed.
        if (runId != -1 && (run == null || runId != run.id)) {
            for (int index = 0; index < runs.size(); index++) {
                WidgetRun candidate = (WidgetRun) runs.get(index);
                if (candidate.getId() == runId) {
                    if (run != null) {
                        run.addDependency(orientation, candidate);
                        runs.remove(run);
                    }

                    run = candidate;
                    break;
                }
            }
        } else if (runId != -1) {
            // The widget is already in the run passed in, so nothing is redone. This ends the walk
            // when anchors lead back to a widget already placed.
            return run;
        }

        // No run yet. A helper reuses the listed run at its own helper index for this orientation;
        // any other widget gets a new run. Either way the run is then appended to the list.
        if (run == null) {
            if (widget instanceof ConstraintHelper) {
                int helperRunId = ((ConstraintHelper) widget).getHelperRunIndex(orientation);
                if (helperRunId != -1) {
                    for (int index = 0; index < runs.size(); index++) {
                        WidgetRun candidate = (WidgetRun) runs.get(index);
                        if (candidate.getId() == helperRunId) {
                            run = candidate;
                            break;
                        }
                    }
                }
            }

            if (run == null) {
                run = new WidgetRun(orientation);
            }

            runs.add(run);
        }

        // The widget's anchors are walked only when applyTo returns true.
        if (run.applyTo(widget)) {
            if (widget instanceof ChainWidget) {
                ChainWidget chain = (ChainWidget) widget;
                // the chain's own anchor is resolved in the opposite orientation
                chain.getChainRun().addDependentsToSolver(chain.getChainStyle() == 0 ? 1 : 0, runs, run);
            }

            // The run id is stored on the widget before its anchors are walked, so any later
            // resolveTarget call for this widget sees it and takes the merge or early-return path
            // above.
            if (orientation == 0) {
                widget.horizontalRunId = run.getId();
                widget.leftAnchor.addDependentsToSolver(orientation, runs, run);
                widget.rightAnchor.addDependentsToSolver(orientation, runs, run);
            } else {
                widget.verticalRunId = run.getId();
                widget.topAnchor.addDependentsToSolver(orientation, runs, run);
                widget.baselineAnchor.addDependentsToSolver(orientation, runs, run);
                widget.bottomAnchor.addDependentsToSolver(orientation, runs, run);
            }

            // The center anchor is walked in both orientations, after the side anchors.
            widget.centerAnchor.addDependentsToSolver(orientation, runs, run);
        }

        return run;
    }

    /**
     * Linear search on the run's id field. Returns null when no run matches, as for an id of -1
     * left by a widget that was never resolved, unless some run has that id.
     */
    public static WidgetRun findByAnchorType(ArrayList runs, int id) {
        int size = runs.size();

        for (int index = 0; index < size; ++index) {
            WidgetRun run = (WidgetRun) runs.get(index);
            if (id == run.id) {
                return run;
            }
        }

        return null;
    }

    /**
     * Returns true only when it fixed the container's width or height from a measured run. In
     * every other case it returns false.
     */
    public static boolean layoutWidget(ConstraintWidgetContainer container, Measurer.MeasureResult measureResult) {
        ArrayList children = container.getChildren();
        int count = children.size();

        // Before anything is changed, the pass stops with false if any child cannot be resolved on
        // either axis or if any child is a FlowHelperWidget.
        for (int index = 0; index < count; ++index) {
            LayoutWidget child = (LayoutWidget) children.get(index);
            if (!shouldResolveDimension(container.getHorizontalDimensionBehaviour(), container.getVerticalDimensionBehaviour(), child.getHorizontalDimensionBehaviour(), child.getVerticalDimensionBehaviour())) {
                return false;
            }

            if (child instanceof FlowHelperWidget) {
                return false;
            }
        }

        ArrayList horizontalChains = null;
        ArrayList horizontalHelpers = null;
        ArrayList verticalChains = null;
        ArrayList verticalHelpers = null;
        ArrayList horizontalUnconstrained = null;
        ArrayList verticalUnconstrained = null;

        for (int index = 0; index < count; ++index) {
            LayoutWidget child = (LayoutWidget) children.get(index);
            if (!shouldResolveDimension(container.getHorizontalDimensionBehaviour(), container.getVerticalDimensionBehaviour(), child.getHorizontalDimensionBehaviour(), child.getVerticalDimensionBehaviour())) {
                ConstraintWidgetContainer.measureWidget(0, child, measureResult, container.measurer, Measurer.MeasureStrategy.BASIC);
            }

            boolean isChain = child instanceof ChainWidget;
            if (isChain) {
                ChainWidget chain = (ChainWidget) child;
                // Chain style 0 goes to verticalChains and style 1 to horizontalChains. The lists
                // are resolved below with orientation 1 and 0 respectively.
                if (chain.getChainStyle() == 0) {
                    if (verticalChains == null) {
                        verticalChains = new ArrayList<>();
                    }

                    verticalChains.add(chain);
                }

                if (chain.getChainStyle() == 1) {
                    if (horizontalChains == null) {
                        horizontalChains = new ArrayList<>();
                    }

                    horizontalChains.add(chain);
                }
            }

            if (child instanceof ConstraintHelper) {
                // A guideline joins only the helper list for its own orientation (0 horizontal, 1
                // vertical); any other helper joins both lists.
                if (child instanceof Guideline) {
                    Guideline guideline = (Guideline) child;
                    if (guideline.getOrientation() == 0) {
                        if (horizontalHelpers == null) {
                            horizontalHelpers = new ArrayList<>();
                        }

                        horizontalHelpers.add(guideline);
                    }

                    if (guideline.getOrientation() == 1) {
                        if (verticalHelpers == null) {
                            verticalHelpers = new ArrayList<>();
                        }

                        verticalHelpers.add(guideline);
                    }
                } else {
                    ConstraintHelper helper = (ConstraintHelper) child;
                    if (horizontalHelpers == null) {
                        horizontalHelpers = new ArrayList<>();
                    }

                    horizontalHelpers.add(helper);
                    if (verticalHelpers == null) {
                        verticalHelpers = new ArrayList<>();
                    }

                    verticalHelpers.add(helper);
                }
            }

            // A child with no left or right target, other than a chain or guideline, is seeded on
            // its own below, so it still gets a horizontal run.
            if (child.leftAnchor.target == null && child.rightAnchor.target == null && !isChain && !(child instanceof Guideline)) {
                if (horizontalUnconstrained == null) {
                    horizontalUnconstrained = new ArrayList<>();
                }

                horizontalUnconstrained.add(child);
            }

            // The vertical test also requires no baseline target.
            if (child.topAnchor.target == null && child.bottomAnchor.target == null && child.baselineAnchor.target == null && !isChain && !(child instanceof Guideline)) {
                if (verticalUnconstrained == null) {
                    verticalUnconstrained = new ArrayList<>();
                }

                verticalUnconstrained.add(child);
            }
        }

        // Seeding order matters, because earlier seeds claim widgets first and later ones reach
        // them through the merge path. The horizontal pass goes through chains, helpers, the
        // container's left, right and center dependents, then unconstrained widgets. The vertical
        // pass follows the same order with top, baseline, bottom and center.
        ArrayList runs = new ArrayList<>();
        if (horizontalChains != null) {
            for (int index = 0; index < horizontalChains.size(); ++index) {
                resolveTarget((ChainWidget) horizontalChains.get(index), 0, runs, null);
            }
        }

        if (horizontalHelpers != null) {
            for (int index = 0; index < horizontalHelpers.size(); ++index) {
                ConstraintHelper helper = (ConstraintHelper) horizontalHelpers.get(index);
                WidgetRun run = resolveTarget(helper, 0, runs, null);
                // The helper's run is handed back to the helper for this orientation and then
                // asked to add its results to the list.
                helper.applyHelperRuns(runs, 0, run);
                run.addResults(runs);
            }
        }

        ConstraintAnchor leftAnchor = container.getAnchor(ConstraintAnchor.Type.LEFT);
        if (leftAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) leftAnchor.getDependents()) {
                resolveTarget(dependent.owner, 0, runs, null);
            }
        }

        ConstraintAnchor rightAnchor = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        if (rightAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) rightAnchor.getDependents()) {
                resolveTarget(dependent.owner, 0, runs, null);
            }
        }

        ConstraintAnchor horizontalCenter = container.getAnchor(ConstraintAnchor.Type.CENTER);
        if (horizontalCenter.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) horizontalCenter.getDependents()) {
                resolveTarget(dependent.owner, 0, runs, null);
            }
        }

        if (horizontalUnconstrained != null) {
            for (int index = 0; index < horizontalUnconstrained.size(); ++index) {
                resolveTarget((LayoutWidget) horizontalUnconstrained.get(index), 0, runs, null);
            }
        }

        if (verticalChains != null) {
            for (int index = 0; index < verticalChains.size(); ++index) {
                resolveTarget((ChainWidget) verticalChains.get(index), 1, runs, null);
            }
        }

        if (verticalHelpers != null) {
            for (int index = 0; index < verticalHelpers.size(); ++index) {
                ConstraintHelper helper = (ConstraintHelper) verticalHelpers.get(index);
                WidgetRun run = resolveTarget(helper, 1, runs, null);
                helper.applyHelperRuns(runs, 1, run);
                run.addResults(runs);
            }
        }

        ConstraintAnchor topAnchor = container.getAnchor(ConstraintAnchor.Type.TOP);
        if (topAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) topAnchor.getDependents()) {
                resolveTarget(dependent.owner, 1, runs, null);
            }
        }

        ConstraintAnchor baselineAnchor = container.getAnchor(ConstraintAnchor.Type.BASELINE);
        if (baselineAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) baselineAnchor.getDependents()) {
                resolveTarget(dependent.owner, 1, runs, null);
            }
        }

        ConstraintAnchor bottomAnchor = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
        if (bottomAnchor.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) bottomAnchor.getDependents()) {
                resolveTarget(dependent.owner, 1, runs, null);
            }
        }

        // The same CENTER anchor is read again, so its dependents are walked in the vertical pass
        // as well.
        ConstraintAnchor verticalCenter = container.getAnchor(ConstraintAnchor.Type.CENTER);
        if (verticalCenter.getDependents() != null) {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) verticalCenter.getDependents()) {
                resolveTarget(dependent.owner, 1, runs, null);
            }
        }

        if (verticalUnconstrained != null) {
            for (int index = 0; index < verticalUnconstrained.size(); ++index) {
                resolveTarget((LayoutWidget) verticalUnconstrained.get(index), 1, runs, null);
            }
        }

        // For a child that needs both axes, the horizontal run becomes a dependency of the
        // vertical run, which gets priority 2. The horizontal run leaves the list, so the width
        // loop below no longer measures it directly.
        for (int index = 0; index < count; ++index) {
            LayoutWidget child = (LayoutWidget) children.get(index);
            if (child.needsBothResolution()) {
                WidgetRun horizontal = findByAnchorType(runs, child.horizontalRunId);
                WidgetRun vertical = findByAnchorType(runs, child.verticalRunId);
                if (horizontal != null && vertical != null) {
                    horizontal.addDependency(0, vertical);
                    vertical.setPriority(2);
                    runs.remove(horizontal);
                }
            }
        }

        // With zero or one run left, the container's size is left unchanged.
        if (runs.size() <= 1) {
            return false;
        }

        WidgetRun horizontalRun = null;
        // Width: every run whose orientation is not vertical is unmarked and measured, and the
        // largest one wins. Example: sizes 120, 300 and 80 set the width to 300 and mark that run
        // resolved. Because the comparison is strict, the first of equal maxima wins. If every
        // size is 0, the container stays wrap_content.
        if (container.getHorizontalDimensionBehaviour() == LayoutWidget.SizeMode.WRAP_CONTENT) {
            int runCount = runs.size();
            int maxWidth = 0;

            for (int index = 0; index < runCount; ++index) {
                WidgetRun run = (WidgetRun) runs.get(index);
                if (run.getOrientation() == 1) {
                    continue;
                }

                run.setResolved(false);
                int size = run.measure(container.getMeasureSize(), 0);
                if (size > maxWidth) {
                    horizontalRun = run;
                    maxWidth = size;
                }
            }

            if (horizontalRun != null) {
                container.setHorizontalDimensionBehaviour(LayoutWidget.SizeMode.FIXED);
                container.setWidth(maxWidth);
                horizontalRun.setResolved(true);
            }
        }

        WidgetRun verticalRun = null;
        // Height is settled the same way over the runs whose orientation is not horizontal.
        if (container.getVerticalDimensionBehaviour() == LayoutWidget.SizeMode.WRAP_CONTENT) {
            int runCount = runs.size();
            int maxHeight = 0;

            for (int index = 0; index < runCount; ++index) {
                WidgetRun run = (WidgetRun) runs.get(index);
                if (run.getOrientation() == 0) {
                    continue;
                }

                run.setResolved(false);
                int size = run.measure(container.getMeasureSize(), 1);
                if (size > maxHeight) {
                    verticalRun = run;
                    maxHeight = size;
                }
            }

            if (verticalRun != null) {
                container.setVerticalDimensionBehaviour(LayoutWidget.SizeMode.FIXED);
                container.setHeight(maxHeight);
                verticalRun.setResolved(true);
            }
        }

        // True if either axis was fixed, which tells the caller that the container now has a fixed
        // size in at least one direction.
        return horizontalRun != null || verticalRun != null;
    }

    /**
     * An axis can be resolved when the child is FIXED or WRAP_CONTENT there, or MATCH_PARENT
     * inside a parent that does not wrap its content on that axis. Only a child failing on both
     * axes gives false. Example: MATCH_PARENT in a WRAP_CONTENT parent on both axes gives false.
     */
    public static boolean shouldResolveDimension(LayoutWidget.SizeMode parentHorizontal, LayoutWidget.SizeMode parentVertical, LayoutWidget.SizeMode childHorizontal, LayoutWidget.SizeMode childVertical) {
        boolean horizontalResolvable;
        if (childHorizontal != LayoutWidget.SizeMode.FIXED && childHorizontal != LayoutWidget.SizeMode.WRAP_CONTENT && (childHorizontal != LayoutWidget.SizeMode.MATCH_PARENT || parentHorizontal == LayoutWidget.SizeMode.WRAP_CONTENT)) {
            horizontalResolvable = false;
        } else {
            horizontalResolvable = true;
        }

        boolean verticalResolvable;
        if (childVertical != LayoutWidget.SizeMode.FIXED && childVertical != LayoutWidget.SizeMode.WRAP_CONTENT && (childVertical != LayoutWidget.SizeMode.MATCH_PARENT || parentVertical == LayoutWidget.SizeMode.WRAP_CONTENT)) {
            verticalResolvable = false;
        } else {
            verticalResolvable = true;
        }

        return horizontalResolvable || verticalResolvable;
    }
}
