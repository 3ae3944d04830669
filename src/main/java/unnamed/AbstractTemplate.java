/*
 * Collects the parts of a navigation destination (label, named arguments, deep links, action
 * indices, route and id), and build() turns them into a NavDestination created by the owner
 * Navigator. Callers fill the public fields or use putProperty and addChild first. build() then
 * copies each collection in insertion order, since the maps are LinkedHashMaps and children is an
 * ArrayList. Subclasses can override createBuilder to supply another destination object, and can
 * override build to apply more settings.
 */
package unnamed;

import androidx.navigation.NavAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractTemplate {
   /**
    * -1 means no id, and build() then leaves the destination's own id untouched.
    */
   public final int id;
   public final String name;
   public CharSequence text;
   public Map properties;
   public List children;
   /**
    * Keys are read as Numbers and become action ids; each value must be null.
    */
   public Map indexedValues;
   public final Navigator owner;

   public AbstractTemplate(Navigator owner, int id, String name) {
      this.owner = owner;
      this.id = id;
      this.name = name;
      this.properties = new LinkedHashMap();
      this.children = new ArrayList();
      this.indexedValues = new LinkedHashMap();
   }

   /**
    * Passes -1, so build() never calls setId for this template.
    */
   public AbstractTemplate(Navigator owner, String name) {
      this(owner, -1, name);
   }

   public final void putProperty(String key, NavArgument property) {
      this.properties.put(key, property);
   }

   /**
    * The label is set from text as it stands, including null. Route and id are applied last, and
    * each only when present.
    */
   public NavDestination build() {
      NavDestination result = this.createBuilder();
      result.setLabel(this.text);
      Iterator iterator = this.properties.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         NavArgument property = (NavArgument)entry.getValue();
         result.addArgument(key, property);
      }

      iterator = this.children.iterator();

      while(iterator.hasNext()) {
         NavDeepLink child = (NavDeepLink)iterator.next();
         result.addDeepLink(child);
      }

      iterator = this.indexedValues.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         int index = ((Number)entry.getKey()).intValue();
         // Entries are expected to carry no value; only the index is passed on.
         UncheckedCastHelper.throwIfNotNull(entry.getValue());
         result.putAction(index, (NavAction) null);
      }

      String name = this.name;
      if (name != null) {
         result.setRoute(name);
      }

      int id = this.id;
      if (id != -1) {
         result.setId(id);
      }

      return result;
   }

   public final void addChild(NavDeepLink child) {
      this.children.add(child);
   }

   public final String getName() {
      return this.name;
   }

   public NavDestination createBuilder() {
      return (NavDestination) this.owner.createDestination();
   }
}
