/*
 * ActiveHandle that wraps a ResultHandle and always reports itself as not active; toString keeps
 * Object's default form.
 */
package unnamed;

public final class InactiveHandle implements ActiveHandle {
   public final ResultHandle handle;

   public InactiveHandle(ResultHandle handle) {
      this.handle = handle;
   }

   @Override
   public ResultHandle getHandle() {
      return this.handle;
   }

   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
