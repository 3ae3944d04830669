package unnamed;

public interface ProtoMessage extends ProtoBase {
    void mergeFrom(final ProtoInput reader);

    MessageBuilder newBuilderForType();

    int getSerializedSize();

    interface MessageBuilder extends ProtoBase, Cloneable {
        ProtoMessage buildPartial();
    }
}
