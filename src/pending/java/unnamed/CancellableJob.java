package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Callback3 {
   CancellationException getCancellationException();
}
