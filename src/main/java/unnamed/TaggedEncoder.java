/*
 * Base for kotlinx.serialization encoders that address every value by a tag. Element-level calls
 * get a tag from the abstract elementTag; the primitive *Element methods pass it straight to a
 * tagged abstract hook, while serializable, inline and nested values push it onto tagStack so the
 * next plain encodeX call pops it and forwards tag and value to the same hook. Each push must be
 * matched by exactly one pop; popping an empty stack throws TagStackException. endStructure pops
 * before letting the subclass finish the structure.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class TaggedEncoder implements Encoder, CompositeEncoder {
    /**
     * The last entry is the tag the next plain encode call consumes.
     */
    public final ArrayList tagStack = new ArrayList();

    /**
     * Always returns true, so no element is skipped; the push is what lets the nested value's
     * encode call find its tag.
     */
    private final boolean shouldEncodeElement(SerialDescriptor serialDescriptor, int i) {
        pushTag(elementTag(serialDescriptor, i));
        return true;
    }

    @Override
    public final void encodeLong(long j) {
        // For example, encodeSerializableElement pushes the tag "id" and the serializer then calls
        // encodeLong(5), which pops "id" and calls encodeLong("id", 5).
        encodeLong(popTag(), j);
    }

    @Override
    public void encodeSerializableValue(SerializationStrategy serializationStrategy, Object obj) {
        // The default implementation hands this encoder to the strategy's serialize method.
        Encoder.DefaultImpls.encodeSerializableValue(this, serializationStrategy, obj);
    }

    @Override
    public final void encodeFloatElement(SerialDescriptor serialDescriptor, int i, float f) {
        // The element variants never touch the stack; the tag goes directly to the subclass hook.
        encodeFloat(elementTag(serialDescriptor, i), f);
    }

    @Override
    public abstract void encodeNullableSerializableValue(SerializationStrategy serializationStrategy, Object obj);

    @Override
    public final void encodeChar(char c) {
        encodeChar(popTag(), c);
    }

    @Override
    public final void encodeDoubleElement(SerialDescriptor serialDescriptor, int i, double d) {
        encodeDouble(elementTag(serialDescriptor, i), d);
    }

    public abstract void encodeBoolean(Object obj, boolean z);

    public abstract void encodeByte(Object obj, byte b);

    public abstract void encodeChar(Object obj, char c);

    public abstract void encodeDouble(Object obj, double d);

    public abstract void encodeEnum(Object obj, SerialDescriptor serialDescriptor, int i);

    public abstract void encodeFloat(Object obj, float f);

    /**
     * Pushes the tag for the inline value's own encode call to pop, and keeps encoding through
     * this same encoder.
     */
    public Encoder encodeInlineTag(Object obj, SerialDescriptor serialDescriptor) {
        pushTag(obj);
        return this;
    }

    public abstract void encodeInt(Object obj, int i);

    public abstract void encodeLong(Object obj, long j);

    public abstract void encodeShort(Object obj, short s);

    public abstract void encodeString(Object obj, String str);

    public abstract void finishStructure(SerialDescriptor serialDescriptor);

    /**
     * Despite its name, this returns the most recent tag, and throws NoSuchElementException when
     * the stack is empty.
     */
    public final Object firstTag() {
        return CollectionsKt.last(this.tagStack);
    }

    /**
     * Same top-of-stack tag as firstTag, but null instead of an exception when empty.
     */
    public final Object lastTag() {
        return CollectionsKt.lastOrNull(this.tagStack);
    }

    public abstract Object elementTag(SerialDescriptor serialDescriptor, int i);

    public final Object popTag() {
        if (this.tagStack.isEmpty()) {
            throw new TagStackException("No tag in stack for requested element");
        }
        ArrayList arrayList = this.tagStack;
        // getLastIndex yields an int, so the index overload of remove runs and returns the removed
        // tag.
        return arrayList.remove(CollectionsKt.getLastIndex(arrayList));
    }

    public final void pushTag(Object obj) {
        this.tagStack.add(obj);
    }

    @Override
    public final void endStructure(SerialDescriptor serialDescriptor) {
        // Pops the tag pushed by the element that opened this structure; when nothing is on the
        // stack it only finishes the structure.
        if (!this.tagStack.isEmpty()) {
            popTag();
        }
        finishStructure(serialDescriptor);
    }

    @Override
    public final void encodeByte(byte b) {
        encodeByte(popTag(), b);
    }

    @Override
    public final void encodeEnum(SerialDescriptor serialDescriptor, int i) {
        encodeEnum(popTag(), serialDescriptor, i);
    }

    @Override
    public Encoder encodeInline(SerialDescriptor serialDescriptor) {
        // Pops the current tag and encodeInlineTag pushes it back, so the stack is unchanged and
        // the inline value's encode call consumes it.
        return encodeInlineTag(popTag(), serialDescriptor);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor serialDescriptor, int i, SerializationStrategy serializationStrategy, Object obj) {
        if (shouldEncodeElement(serialDescriptor, i)) {
            encodeSerializableValue(serializationStrategy, obj);
        }
    }

    @Override
    public final void encodeCharElement(SerialDescriptor serialDescriptor, int i, char c) {
        encodeChar(elementTag(serialDescriptor, i), c);
    }

    @Override
    public final void encodeByteElement(SerialDescriptor serialDescriptor, int i, byte b) {
        encodeByte(elementTag(serialDescriptor, i), b);
    }

    @Override
    public final void encodeShort(short s) {
        encodeShort(popTag(), s);
    }

    @Override
    public final void encodeBoolean(boolean z) {
        encodeBoolean(popTag(), z);
    }

    @Override
    public final void encodeFloat(float f) {
        encodeFloat(popTag(), f);
    }

    @Override
    public final void encodeIntElement(SerialDescriptor serialDescriptor, int i, int i2) {
        encodeInt(elementTag(serialDescriptor, i), i2);
    }

    @Override
    public final void encodeBooleanElement(SerialDescriptor serialDescriptor, int i, boolean z) {
        encodeBoolean(elementTag(serialDescriptor, i), z);
    }

    @Override
    public final void encodeStringElement(SerialDescriptor serialDescriptor, int i, String str) {
        encodeString(elementTag(serialDescriptor, i), str);
    }

    @Override
    public void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, SerializationStrategy serializationStrategy, Object obj) {
        if (shouldEncodeElement(serialDescriptor, i)) {
            encodeNullableSerializableValue(serializationStrategy, obj);
        }
    }

    @Override
    public final void encodeInt(int i) {
        encodeInt(popTag(), i);
    }

    @Override
    public final void encodeShortElement(SerialDescriptor serialDescriptor, int i, short s) {
        encodeShort(elementTag(serialDescriptor, i), s);
    }

    @Override
    public final void encodeLongElement(SerialDescriptor serialDescriptor, int i, long j) {
        encodeLong(elementTag(serialDescriptor, i), j);
    }

    @Override
    public final void encodeString(String str) {
        encodeString(popTag(), str);
    }

    @Override
    public final Encoder encodeInlineElement(SerialDescriptor serialDescriptor, int i) {
        // Uses the element's own descriptor rather than the parent's, since the inline value is
        // described by that element.
        return encodeInlineTag(elementTag(serialDescriptor, i), serialDescriptor.getElementDescriptor(i));
    }

    @Override
    public final void encodeDouble(double d) {
        encodeDouble(popTag(), d);
    }

    @Override
    public CompositeEncoder beginCollection(SerialDescriptor serialDescriptor, int i) {
        // The default implementation opens the collection through beginStructure, ignoring the
        // size.
        return Encoder.DefaultImpls.beginCollection(this, serialDescriptor, i);
    }
}
