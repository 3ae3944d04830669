/*
 * Sits between an upstream source and a DownstreamSubscriber so that signals arriving on several
 * threads reach downstream one at a time. The thread that sets emitting under the lock delivers
 * directly; others append their signal to the shared queue, and the emitter drains it after its
 * own onNext. The volatile done flag gives a lock-free early exit and is checked again inside the
 * lock, because another thread can terminate in between. Once done, further items are dropped and
 * further errors go to RxJavaPlugins.onError.
 */
package unnamed;

public final class SerializedObserver implements DownstreamSubscriber, Disposable {

  public final DownstreamSubscriber downstream;
  public final boolean delayErrors;
  public Disposable upstream;
  public boolean emitting;
  public AppendOnlyQueue queue;
  public volatile boolean done;

  public SerializedObserver(DownstreamSubscriber downstream) {
    this(downstream, false);
  }

  public SerializedObserver(DownstreamSubscriber downstream, boolean delayErrors) {
    this.downstream = downstream;
    this.delayErrors = delayErrors;
  }

  @Override
  public void onSubscribe(Disposable d) {
    // Only when SubscriptionUtil.validate accepts the pair is d kept, and downstream receives this
    // wrapper rather than d, so its disposal passes through dispose here.
    if (SubscriptionUtil.validate(upstream, d)) {
      upstream = d;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(Object t) {
    if (done) {
      return;
    }
    // A null item disposes upstream and is turned into an error signal instead of reaching
    // downstream.
    if (t == null) {
      upstream.dispose();
      onError(NullErrors.create("onNext called with a null value."));
      return;
    }

    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        AppendOnlyQueue q = queue;
        if (q == null) {
          q = new AppendOnlyQueue(4);
          queue = q;
        }
        q.add(Notifications.next(t));
        return;
      }
      emitting = true;
    }

    downstream.onNext(t);
    drainQueue();
  }

  @Override
  public void dispose() {
    // Setting done first makes signals arriving after disposal be ignored, with errors sent to
    // RxJavaPlugins.
    done = true;
    upstream.dispose();
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      // While another thread emits, the completion is only queued and done stays false; the
      // draining thread delivers it in order.
      if (emitting) {
        AppendOnlyQueue q = queue;
        if (q == null) {
          q = new AppendOnlyQueue(4);
          queue = q;
        }
        q.add(Notifications.complete());
        return;
      }
      done = true;
      emitting = true;
    }

    downstream.onComplete();
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
      return;
    } else {
      boolean reportNow = false;
      synchronized (this) {
        if (done) {
          reportNow = true;
        } else {
          if (emitting) {
            // done is set at once so later items are dropped even though the error waits in the
            // queue; with delayErrors it is appended behind pending items, otherwise it is passed
            // to setFirst.
            done = true;
            AppendOnlyQueue q = queue;
            if (q == null) {
              q = new AppendOnlyQueue(4);
              queue = q;
            }
            Object err = Notifications.error(t);
            if (delayErrors) {
              q.add(err);
            } else {
              q.setFirst(err);
            }
            return;
          }
          done = true;
          emitting = true;
        }
      }
      if (reportNow) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
        return;
      }
      downstream.onError(t);
      return;
    }
  }

  /**
   * Loops, taking the whole queue under the lock and delivering it outside; emitting is cleared
   * only when no queue is left, and a true result from accept ends the loop with emitting still
   * set.
   */
  public void drainQueue() {
    AppendOnlyQueue q;
    do {
      synchronized (this) {
        q = queue;
        if (q == null) {
          emitting = false;
          return;
        }
        queue = null;
      }
    } while (!(q.accept(downstream)));
  }
}
