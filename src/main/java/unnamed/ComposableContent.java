/*
 * Composable body that shows a filled lock icon, tinted from the current MaterialTheme colour
 * scheme, only when secured is true, wrapped in Compose change tracking and optional tracing.
 * invoke unboxes the generic Function3 arguments, calls content and returns Unit.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("WeakerAccess")
public final class ComposableContent implements Function3 {
  public static final ComposableContent INSTANCE = new ComposableContent();

  public final void content(boolean secured, Composer $composer, int $changed) {
    XorCipher.decodeToString(new byte[]{},
        new byte[]{});
    // When the caller leaves the parameter's change state open, the composer compares secured with
    // its last value and records 4 for changed or 2 for same.
    if ((($changed & 6) == 0)) {
      $changed |= ($composer.changed(secured) ? 4 : 2);
    }
    // Skips only when the flags mark the input unchanged and the composer allows skipping;
    // otherwise the icon is emitted again.
    if (((($changed & 19) == 18) && $composer.getSkipping())) {
      $composer.skipToGroupEnd();
    }
    else {
      if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
              189685703,
              $changed,
              -1,
              XorCipher.decodeToString(new byte[]{}, new byte[]{})
          );
      }
      if(secured){
      IconComposables.icon(LockKt.getLock(Icons.Filled.INSTANCE), null, null, IconComposables.tint(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), $composer, 48, 4);
      }
      if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object secured, Object $composer, Object $changed) {
    this.content(((Boolean)secured).booleanValue(), (Composer)$composer, ((Number)$changed).intValue());
    return Unit.INSTANCE;
  }
}
