package unnamed;

/** Factory for creating MessageInfo */
public interface MessageInfoFactory {
  /**
   * Returns true if the messageType is supported by the factory.
   */
  boolean isSupported(Class<?> messageType);

  MessageInfo messageInfoFor(Class<?> messageType);
}
