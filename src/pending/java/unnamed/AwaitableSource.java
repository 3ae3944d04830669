package unnamed;

public interface AwaitableSource extends Callback3 {

    Source getSource();

    Object getValue();

    Object await(Continuation continuation);
}
