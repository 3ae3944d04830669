package unnamed;

import java.util.ArrayList;

public interface ResultCallback<T> {
    void onResult(String source, ArrayList<T> results);
    void onFinished();

    /** ResultCallback.2, another callback under this name: a success value or a failure. No file calls it. */
    interface Outcome {

      void onSuccess(Object result);

      void onFailure(Throwable throwable);
    }
}
