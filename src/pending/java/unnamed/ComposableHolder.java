package unnamed;

@SuppressWarnings("WeakerAccess")
public final class ComposableHolder {
  public static final ComposableHolder INSTANCE = new ComposableHolder();

  public static ComposableBlock content = ComposableLambdas.create(
      189685703,
      false,
      ComposableContent.INSTANCE
  );

  public final ComposableBlock getContent() {
    return content;
  }
}
