package unnamed;

/** What the analysis of a camera frame found. */
public class ScanResult {
    private final Object result;

    public ScanResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
