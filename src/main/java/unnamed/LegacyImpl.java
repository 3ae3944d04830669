package unnamed;

/**
 * Empty Strategy variant that VersionAwareFactory returns when the SDK level is below 26.
 */
public final class LegacyImpl implements Strategy {
}
