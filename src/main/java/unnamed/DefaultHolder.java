/*
 * Holds one shared default factory, a VersionAwareFactory created at class load.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final BaseFactory DEFAULT = new VersionAwareFactory();
}
