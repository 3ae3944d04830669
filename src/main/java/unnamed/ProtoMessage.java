/*
 * Protobuf-style message contract: parse from a CodedInputStream, report serialized size, and make
 * builders that build partial messages.
 */
package unnamed;

public interface ProtoMessage extends ProtoMessageOrBuilder {
    void mergeFrom(final com.google.protobuf.CodedInputStream reader);

    MessageBuilder newBuilderForType();

    int getSerializedSize();

    interface MessageBuilder extends ProtoMessageOrBuilder, Cloneable {
        ProtoMessage buildPartial();
    }
}
