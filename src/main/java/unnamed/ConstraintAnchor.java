/*
 * Models one connection point on a constraint-layout widget. An anchor links to at most one target
 * anchor and records itself in that target's dependents set, so a link can be followed from either
 * end. connectFull checks the pairing with isValidConnection unless forced, then sets the target
 * and margins and registers with the target. reset undoes this and drops the target's set once it
 * is empty. getMargin chooses between the normal margin and the gone margin by visibility, and a
 * separate resolved margin is kept through setResolvedMargin and getResolvedMargin.
 */
package unnamed;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;
import java.util.ArrayList;
import java.util.HashSet;

public class ConstraintAnchor {
    public final ConstraintWidget owner;
    public ConstraintAnchor target;
    public final AnchorType type;
    /**
     * Created by the first anchor that connects to this one; null means no dependents, and reset
     * can set it back to null.
     */
    public HashSet dependents = null;
    public SolverVariable resolutionNode;
    /**
     * Integer.MIN_VALUE means no gone margin was given, and getMargin then falls back to margin.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public int margin = 0;
    /**
     * resolvedMargin only counts while this is true; getResolvedMargin returns 0 otherwise, and
     * both reset paths clear the flag and the value together.
     */
    public boolean hasMargin;
    public int resolvedMargin;

    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    public boolean connect(ConstraintAnchor other, int margin) {
        // Passes MIN_VALUE as the gone margin and does not force, so the pairing must pass
        // isValidConnection.
        return connectFull(other, margin, Integer.MIN_VALUE, false);
    }

    public boolean connectFull(ConstraintAnchor other, int margin, int goneMargin, boolean forceConnect) {
        // A null target means disconnect: reset clears all link and margin state, and the call
        // still reports success.
        if (other == null) {
            reset();
            return true;
        }
        // A rejected pairing returns before any field changes, so an existing connection and its
        // margins stay as they were.
        if (!forceConnect && !isValidConnection(other)) {
            return false;
        }
        target = other;
        // The first anchor to connect to a target creates that target's set.
        if (target.dependents == null) {
            target.dependents = new HashSet();
        }
        HashSet hashSet = target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Hands the owning widget of each dependent anchor to Grouping.findDependents with the same
     * direction, result list and group; with no dependents it does nothing.
     */
    public void addDependentsToSolver(int drawDirection, ArrayList ret, WidgetGroup run) {
        HashSet hashSet = dependents;
        if (hashSet != null) {
            for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) hashSet) {
                Grouping.findDependents(anchor.owner, drawDirection, ret, run);
            }
        }
    }

    public HashSet getDependents() {
        return dependents;
    }

    public int getResolvedMargin() {
        if (hasMargin) {
            return resolvedMargin;
        }
        return 0;
    }

    public int getMargin() {
        // An owner whose visibility is 8 (Android's gone value) adds no margin. With margin 16 and
        // goneMargin 4, a gone target gives 4, a visible target gives 16, and an unset goneMargin
        // gives 16 either way.
        if (owner.getVisibility() == 8) {
            return 0;
        }
        if (goneMargin == Integer.MIN_VALUE) {
            return margin;
        }
        ConstraintAnchor anchor = target;
        if (anchor != null && anchor.owner.getVisibility() == 8) {
            return goneMargin;
        }
        return margin;
    }

    /**
     * Returns the owner's anchor on the far side of the same axis, so LEFT maps to owner.mRight
     * and TOP to owner.mBottom; center, baseline and NONE anchors have none.
     */
    public final androidx.constraintlayout.core.widgets.ConstraintAnchor getOpposite() {
        return switch (type) {
            case BASELINE, CENTER, CENTER_X, CENTER_Y, NONE -> null;
            case BOTTOM -> owner.mTop;
            case LEFT -> owner.mRight;
            case RIGHT -> owner.mLeft;
            case TOP -> owner.mBottom;
            default -> throw new AssertionError(type.name());
        };
    }

    public ConstraintWidget getOwner() {
        return owner;
    }

    public SolverVariable getResolutionNode() {
        return resolutionNode;
    }

    public ConstraintAnchor getTarget() {
        return target;
    }

    public AnchorType getType() {
        return type;
    }

    /**
     * True when some dependent's opposite anchor also has a target, for example a dependent LEFT
     * anchor whose owner's RIGHT anchor is connected too.
     */
    public boolean hasConnectedDependents() {
        HashSet hashSet = dependents;
        if (hashSet == null) {
            return false;
        }
        for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) hashSet) {
            if (dependent.getOpposite() != null && dependent.getOpposite().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasDependents() {
        HashSet hashSet = dependents;
        if (hashSet == null) {
            return false;
        }
        return hashSet.size() > 0;
    }

    public boolean isMarginSet() {
        return hasMargin;
    }

    public boolean isConnected() {
        return target != null;
    }

    /**
     * Same types always pair, except BASELINE needs baselines on both owners. CENTER pairs with
     * anything except BASELINE, CENTER_X and CENTER_Y. Side anchors pair only on their own axis.
     * CENTER_X, CENTER_Y and NONE pair only with their own type.
     */
    public boolean isValidConnection(ConstraintAnchor other) {
        if (other == null) {
            return false;
        }
        AnchorType otherType = other.getType();
        if (otherType == type) {
            if (type != AnchorType.BASELINE || (other.getOwner().hasBaseline() && getOwner().hasBaseline())) {
                return true;
            }
            return false;
        }
        switch (type) {
            case CENTER:
                if (otherType == AnchorType.BASELINE || otherType == AnchorType.CENTER_X || otherType == AnchorType.CENTER_Y) {
                    return false;
                }
                return true;
            case LEFT:
            case RIGHT:
                boolean horizontal = otherType == AnchorType.LEFT || otherType == AnchorType.RIGHT;
                if (other.getOwner() instanceof Barrier) {
                    if (horizontal || otherType == AnchorType.CENTER_X) {
                        return true;
                    }
                    return false;
                }
                return horizontal;
            case TOP:
            case BOTTOM:
                boolean vertical = otherType == AnchorType.TOP || otherType == AnchorType.BOTTOM;
                if (other.getOwner() instanceof Barrier) {
                    if (vertical || otherType == AnchorType.CENTER_Y) {
                        return true;
                    }
                    return false;
                }
                return vertical;
            case BASELINE:
                if (otherType == AnchorType.LEFT || otherType == AnchorType.RIGHT) {
                    return false;
                }
                return true;
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
            default:
                throw new AssertionError(type.name());
        }
    }

    public void reset() {
        HashSet hashSet;
        ConstraintAnchor anchor = target;
        // Removes this anchor from the target's set and sets that set to null once it is empty, so
        // hasDependents on the target reads false.
        if (anchor != null && (hashSet = anchor.dependents) != null) {
            hashSet.remove(this);
            if (target.dependents.size() == 0) {
                target.dependents = null;
            }
        }
        dependents = null;
        target = null;
        margin = 0;
        goneMargin = Integer.MIN_VALUE;
        hasMargin = false;
        resolvedMargin = 0;
    }

    public void resetResolvedMargin() {
        hasMargin = false;
        resolvedMargin = 0;
    }

    /**
     * Reuses the existing solver variable by resetting it, and allocates an UNRESTRICTED one only
     * on the first call.
     */
    public void ensureResolutionNode(Cache cache) {
        if (resolutionNode == null) {
            resolutionNode = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        } else {
            resolutionNode.reset();
        }
    }

    public void setResolvedMargin(int margin) {
        resolvedMargin = margin;
        hasMargin = true;
    }

    @Override
    public String toString() {
        return owner.getDebugName() + ":" + type.toString();
    }

    public enum AnchorType {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y
    }
}
