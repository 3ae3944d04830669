/*
 * Mutable bundle of optional styling parts in which null means absent; the has* methods test
 * presence, and withShadowRect sets the shadow rectangle and returns the same instance for
 * chaining.
 */
package unnamed;

/**
 * Holds styling parts for a layout.
 */
public class StyleSpec {

    public StyleSpec() {}

    /**
     * Copies all parts of the given spec except the label.
     */
    public StyleSpec(StyleSpec that) {
        // A null source leaves every part null, the same as the no-argument constructor.
        if (that == null) {
            return;
        }
        // References are assigned, so the copy shares the same RuleSet, Decoration and Box objects
        // with the source, while label stays null.
        runs = that.runs;
        decoration = that.decoration;
        outline = that.outline;
        tag = that.tag;
        shadowRect = that.shadowRect;
    }

    public StyleRules.RuleSet runs = null;
    public Decoration decoration = null;
    public String label = null;
    public Geometry.Box outline = null;
    public String tag = null;
    public Geometry.Box shadowRect = null;

    /**
     * A RuleSet with zero rules counts as no runs.
     */
    public boolean hasRuns() {return runs != null && runs.ruleCount() > 0; }
    public boolean hasDecoration() {return decoration != null; }
    public boolean hasLabel() {return label != null; }
    public boolean hasTag() {return tag != null; }
    public boolean hasOutline() { return outline != null;}
    public boolean hasShadowRect() { return shadowRect != null;}

    public StyleSpec withShadowRect(float l, float t, float r, float b) {
        // Replaces any existing shadow rectangle with a new Box built from the four values.
        shadowRect = new Geometry.Box(l, t, r, b);
        return this;
    }
}
