package unnamed;

import kotlin.Unit;

@SuppressWarnings("WeakerAccess")
public final class ComposableContent implements ComposableBlock {
  public static final ComposableContent INSTANCE = new ComposableContent();

  public final void content(boolean secured, ComposerApi $composer, int $changed) {
    EncodedStrings.decode(new byte[]{},
        new byte[]{});
    if ((($changed & 6) == 0)) {
      $changed |= ($composer.changed(secured) ? 4 : 2);
    }
    if (((($changed & 19) == 18) && $composer.getSkipping())) {
      $composer.skipToGroupEnd();
    }
    else {
      if (ComposerTracing.isTraceInProgress()) {
          ComposerTracing.traceEventStart(
              189685703,
              $changed,
              -1,
              EncodedStrings.decode(new byte[]{}, new byte[]{})
          );
      }
      if(secured){
      IconComposables.icon(IconVectors.get(IconSet.Filled.INSTANCE), null, null, MaterialThemeAccess.INSTANCE.colorScheme($composer, MaterialThemeAccess.STABILITY).tint(), $composer, 48, 4);
      }
      if (ComposerTracing.isTraceInProgress()) {
          ComposerTracing.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object secured, Object $composer, Object $changed) {
    this.content(((Boolean)secured).booleanValue(), (ComposerApi)$composer, ((Number)$changed).intValue());
    return Unit.INSTANCE;
  }
}
