/*
 * Casts the argument to GeneratedMessage and returns its newMessageInstance result.
 */
package unnamed;

public final class InstanceFactory implements ObjectFactory {

  @Override
  public Object newInstance(Object type) {
    GeneratedMessage instance = ((GeneratedMessage) type).newMessageInstance();
    return instance;
  }
}
