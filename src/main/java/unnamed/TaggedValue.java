/*
 * Immutable pairing of an UpdateListener tag with an arbitrary value, built on pwb.
 */
package unnamed;

public final class TaggedValue extends pwb {

   public final UpdateListener tag;
   public final Object value;

   public TaggedValue(UpdateListener tag, Object value) {
      this.tag = tag;
      this.value = value;
   }
}
