package unnamed;

public interface CollectableFlow extends Flow {

    @Override
    Object collect(FlowCollector actionEmitter, Continuation continuation);
}
