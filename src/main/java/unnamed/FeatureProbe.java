package unnamed;

/** An interface that describes a probed feature. */
public interface FeatureProbe {
  /** Returns the name of the feature. */
  String getName();

  /** Returns whether the feature is supported. */
  boolean isSupported();
}
