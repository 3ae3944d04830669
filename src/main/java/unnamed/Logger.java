package unnamed;

/** Names a log level for ServiceLocator3's logger. */
public interface Logger {
   String getLabel(int level);
}
