/*
 * Wraps one WaiterData and prints it as WaiterEB(...) in toString.
 */
package unnamed;

public final class WaiterEvent {

   public final WaiterData event;

   public WaiterEvent(WaiterData event) {
      this.event = event;
   }

   @Override
   public String toString() {
      return "WaiterEB(" + this.event + ")";
   }
}
