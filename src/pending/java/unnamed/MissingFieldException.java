package unnamed;

public final class MissingFieldException extends BaseException {
    public MissingFieldException(String message) { super(message); }
    public MissingFieldException(int count) { this("An unknown field for index " + count); }
}
