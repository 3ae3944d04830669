package unnamed;

/** A track fragment's default sample values (media3's DefaultSampleValues, package-private there); TrackFragment only holds it. */
public final class SampleDefaults {
}
