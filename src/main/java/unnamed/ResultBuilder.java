/*
 * Holds a FlagRegistry target both in its own field and on the wrapped BuildResult.Builder, and
 * build delegates to that builder.
 */
package unnamed;

public final class ResultBuilder {
    public final BuildResult.Builder builder = new BuildResult.Builder();
    public FlagRegistry target;

    public final BuildResult build() {
        return builder.build();
    }

    public final void setTarget(FlagRegistry value) {
        this.target = value;
        builder.setTarget(value);
    }
}
