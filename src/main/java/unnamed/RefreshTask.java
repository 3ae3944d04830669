package unnamed;

/** The scheduled refresh a RefreshObserver holds; reset() cancels it. */
public interface RefreshTask {
   void cancel();
}
