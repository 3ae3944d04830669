/*
 * Empty Strategy variant that VersionAwareFactory returns when the SDK level is 26 or higher, or
 * unknown.
 */
package unnamed;

public final class Api26Impl implements Strategy {
}
