package unnamed;

public interface TaskResult {
    Object enqueue(ov1 continuation);

    oxb getScope();

    Object execute(ov1 continuation);

    void setError(Throwable error);

    Throwable getError();
}
