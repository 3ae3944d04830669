/*
 * Declares one emit method that takes a value and a Continuation and returns an Object.
 */
package unnamed;

public interface Emitter {
  Object emit(Object value, Continuation continuation);
}
