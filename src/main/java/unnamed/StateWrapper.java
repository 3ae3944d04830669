/*
 * An Event carrying a single UpdateListener in a final field.
 */
package unnamed;

public final class StateWrapper extends Event {
   public final UpdateListener state;

   public StateWrapper(UpdateListener state) {
      this.state = state;
   }
}
