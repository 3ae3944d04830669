/*
 * Forwards writes, flushes and closes to a delegate sink but never throws their IOExceptions. The
 * first failure sets failed and is handed to onError. After that, writes are discarded while flush
 * and close still reach the delegate.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import org.jetbrains.annotations.NotNull;

public final class ErrorCatchingSink extends ForwardingSink {
  public boolean failed;
  public final Function1<? super IOException, Unit> onError;

  public ErrorCatchingSink(@NotNull Sink delegate, @NotNull Function1<? super IOException, Unit> onError) {
    super(delegate);
    this.onError = onError;
  }

  @Override
  public void write(@NotNull Buffer source, long byteCount) throws EOFException {
    if (failed) {
      // Skipping consumes the bytes from the caller's buffer, so the write looks complete even
      // though nothing reaches the delegate.
      source.skip(byteCount);
      return;
    }
    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      // The flag is set before the callback runs, so a write made from inside onError is already
      // discarded.
      failed = true;
      onError.invoke(e);
    }
  }

  @Override
  public void flush() {
    try {
      super.flush();
    } catch (IOException e) {
      failed = true;
      onError.invoke(e);
    }
  }

  @Override
  public void close() {
    try {
      super.close();
    } catch (IOException e) {
      failed = true;
      onError.invoke(e);
    }
  }
}
