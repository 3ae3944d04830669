/*
 * Abstracts reading and writing a named float on an arbitrary object. createFloatPropertyCompat
 * adapts a platform FloatProperty by forwarding both calls to it, casting the object to the
 * property's target type without a check.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat {
   final String mPropertyName;

   public FloatPropertyCompat(String name) {
      this.mPropertyName = name;
   }

   public static <T> FloatPropertyCompat createFloatPropertyCompat(final FloatProperty<T> property) {
      return new FloatPropertyCompat(property.getName()) {
         @Override
         public float getValue(Object object) {
            // An object of the wrong type fails only when the property uses it.
            return (Float)property.get((T) object);
         }

         @Override
         public void setValue(Object object, float value) {
            property.setValue((T) object, value);
         }
      };
   }

   public abstract float getValue(Object object);

   public abstract void setValue(Object object, float value);
}
