/*
 * Holds the lock-icon content as a shared composable lambda instance, keyed by the same number
 * ComposableContent traces and created untracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("WeakerAccess")
public final class ComposableHolder {
  public static final ComposableHolder INSTANCE = new ComposableHolder();

  public static Function3 content = ComposableLambdaKt.composableLambdaInstance(
      189685703,
      false,
      ComposableContent.INSTANCE
  );

  public final Function3 getContent() {
    return content;
  }
}
