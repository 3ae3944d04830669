/*
 * Collects the pieces of a serial descriptor before it is built: a name, class-level annotations
 * and, per element, a name, a child SerialDescriptor, its annotations and an optional flag. Each
 * addElement call appends to four parallel lists at once, so index i in every list describes the
 * same element, and a set of names rejects duplicates. The static helper fills in defaults from a
 * bit mask and then delegates to addElement. The lists are exposed directly through getters, so
 * callers read the accumulated state after all elements are added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorBuilder {
   public final String name;
   public List annotations;
   public final List elementNames;
   /**
    * Holds every name added so far; it is used only for the duplicate check, while elementNames
    * keeps insertion order.
    */
   public final Set elementNameSet;
   public final List elementDescriptors;
   public final List elementAnnotations;
   public final List elementOptionals;

   public DescriptorBuilder(String name) {
      this.name = name;
      this.annotations = CollectionsKt.emptyList();
      this.elementNames = new ArrayList();
      this.elementNameSet = new HashSet();
      this.elementDescriptors = new ArrayList();
      this.elementAnnotations = new ArrayList();
      this.elementOptionals = new ArrayList();
   }

   /**
    * Bit 4 of mask replaces annotations with an empty list and bit 8 forces optional to false,
    * whatever was passed; for example mask 12 applies both defaults, and mask 0 passes the
    * arguments through unchanged.
    */
   public static void addElementWithDefaults(DescriptorBuilder builder, String elementName, SerialDescriptor descriptor, List annotations, boolean optional, int mask, Object marker) {
      if ((mask & 4) != 0) {
         annotations = CollectionsKt.emptyList();
      }

      if ((mask & 8) != 0) {
         optional = false;
      }

      builder.addElement(elementName, descriptor, annotations, optional);
   }

   public final void addElement(String elementName, SerialDescriptor descriptor, List annotations, boolean optional) {
      // Set.add returns false for a name already present, so a second element with the same name
      // throws before any list is touched and the four lists stay the same length.
      if (!this.elementNameSet.add(elementName)) {
         throw new IllegalArgumentException(("Element with name '" + elementName + "' is already registered in " + this.name).toString());
      } else {
         // The four appends happen in the same order for every element, keeping the lists
         // index-aligned.
         Collection collection = (Collection)this.elementNames;
         collection.add(elementName);
         collection = (Collection)this.elementDescriptors;
         collection.add(descriptor);
         collection = (Collection)this.elementAnnotations;
         collection.add(annotations);
         collection = (Collection)this.elementOptionals;
         collection.add(optional);
      }
   }

   public final List getAnnotations() {
      return this.annotations;
   }

   public final List getElementAnnotations() {
      return this.elementAnnotations;
   }

   public final List getElementDescriptors() {
      return this.elementDescriptors;
   }

   public final List getElementNames() {
      return this.elementNames;
   }

   public final List getElementOptionals() {
      return this.elementOptionals;
   }

   public final void setAnnotations(List annotations) {
      this.annotations = annotations;
   }
}
