/*
 * Serializes int arrays through PrimitiveArraySerializer, treating each element as an inline
 * UIntType value. Decoding wraps each int with UIntType.of and appends it to a UIntArrayBuilder;
 * encoding writes the first size elements in index order. The Object-typed overrides cast to
 * UIntArray and unbox it to int[] before calling the typed helpers, so any other value type throws
 * ClassCastException.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class IntArraySerializer2 extends PrimitiveArraySerializer implements KSerializer {
   public static final IntArraySerializer2 INSTANCE = new IntArraySerializer2();

   public IntArraySerializer2() {
      super(SerializerUtils.wrap(UIntType.INSTANCE));
   }

   public void readElement(CompositeDecoder decoder, int index, UIntArrayBuilder builder, boolean checkIndex) {
      // Each element is decoded inline against this serializer's descriptor at the given index.
      builder.append(UIntType.of(decoder.decodeInlineElement(this.getDescriptor(), index).decodeInt()));
   }

   public int sizeOf(int[] array) {
      return UIntArray.sizeOfArray(array);
   }

   public UIntArrayBuilder newBuilder(int[] array) {
      return new UIntArrayBuilder(array, null);
   }

   public int[] emptyArray() {
      return UIntArray.allocate(0);
   }

   public void writeValues(CompositeEncoder encoder, int[] array, int size) {
      for (int index = 0; index < size; index++) {
         // Only indices below size are written, so size, not the array length, decides how many
         // elements go out.
         encoder.encodeInlineElement(this.getDescriptor(), index).encodeInt(UIntArray.get(array, index));
      }
   }

   @Override
   public Object builderOf(Object value) {
      return this.newBuilder(((UIntArray) value).unbox());
   }

   @Override
   public int collectionSize(Object value) {
      return this.sizeOf(((UIntArray) value).unbox());
   }

   @Override
   public Object empty() {
      return UIntArray.box(this.emptyArray());
   }

   @Override
   public void insert(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
      this.readElement(decoder, index, (UIntArrayBuilder) builder, checkIndex);
   }

   @Override
   public void writeContent(CompositeEncoder encoder, Object value, int size) {
      this.writeValues(encoder, ((UIntArray) value).unbox(), size);
   }
}
