/*
 * Runs a block against a fresh EffectScope for each event and keeps the cleanup that scope ends up
 * holding. It then forwards the event to the listeners the block registered. Closing runs the
 * latest cleanup, which is a no-op until the first runEffect.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EffectHandle implements Closeable, AutoCloseable {
   public final Scope scope;
   public final Object key;
   public final Function1 block;
   public Function0 cleanup;

   public EffectHandle(Scope scope, Object key, Function1 block) {
      super();
      this.scope = scope;
      this.key = key;
      this.block = block;
      this.cleanup = () -> emptyCleanup();
   }

   public static final Unit emptyCleanup() {
      return Unit.INSTANCE;
   }

   public final void runEffect(Event event) {
      EffectScope effectScope = new EffectScope(this.scope, event, this.key);
      this.block.invoke(effectScope);
      // Replaces the stored cleanup without invoking the previous one.
      this.cleanup = effectScope.getCleanup();
      for (Listener listener : (List<Listener>) effectScope.getListeners()) {
         listener.onEvent(event);
      }

   }

   @Override
   public void close() {
      this.cleanup.invoke();
   }
}
