/*
 * Lazily builds a coroutine dispatcher and context for a named engine and completes the engine's
 * job on close. The dispatcher comes from getConfig(), or from EngineDefaults when the config
 * gives none. The context combines a new Job, that dispatcher and a name element. Both are created
 * on first access through getDispatcher and getCoroutineContext, and creating the context forces
 * the dispatcher first. The closed flag is changed only through closedUpdater, which makes close
 * take effect once even when called from several threads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class ClosableCoroutineHolder implements CoroutineEngine {
  /**
   * Updates the volatile closed field atomically: 0 means open and 1 means closed.
   */
  public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(ClosableCoroutineHolder.class, "closed");

  public final String name;
  public final LazyValue dispatcherLazy;
  public final LazyValue contextLazy;

  @NotNull
  private volatile int closed;

  public ClosableCoroutineHolder(String name) {
    this.name = name;
    // Lazy creation means getConfig is only called on first use, not while the object is being
    // built.
    this.dispatcherLazy = LazyFactory.create(() -> createDispatcher(this));
    this.contextLazy = LazyFactory.create(() -> createContext(this));
  }

  @Override
  public void addHandler(Event event) {
    CoroutineEngine.DefaultImpls.addHandler(this, event);
  }

  public static final CoroutineDispatcher createDispatcher(ClosableCoroutineHolder holder) {
    CoroutineDispatcher scope = holder.getConfig().getDispatcher();
    return scope == null ? EngineDefaults.defaultDispatcher() : scope;
  }

  public static final CoroutineContext createContext(ClosableCoroutineHolder holder) {
    CoroutineContext job = JobKt.Job(null);
    // For a holder named "db", the name element reads "db-context".
    return job.plus(holder.getDispatcher()).plus(new CoroutineNameElement(holder.name + "-context"));
  }

  // Only the first call completes the job found in the coroutine context.
  @Override
  public void close() {
    if (ClosableCoroutineHolder.closedUpdater.compareAndSet(this, 0, 1)) {
      // Looks up the context's element by JobElement.KEY; if that element is not a CoroutineJob,
      // nothing is completed.
      CoroutineContext.Element element = this.getCoroutineContext().get(JobElement.KEY);
      CoroutineJob coroutineJob = element instanceof CoroutineJob ? (CoroutineJob)element : null;
      if (coroutineJob != null) {
        coroutineJob.complete();
      }
    }

  }

  @Override
  public Set getActiveTasks() {
    return CoroutineEngine.DefaultImpls.getActiveTasks(this);
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return (CoroutineContext)this.contextLazy.getValue();
  }

  public CoroutineDispatcher getDispatcher() {
    return (CoroutineDispatcher)this.dispatcherLazy.getValue();
  }
}
