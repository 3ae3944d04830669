package unnamed;

import java.util.ArrayList;

public interface ResultCallback<T> {
    void onResult(String source, ArrayList<T> results);
    void onFinished();
}
