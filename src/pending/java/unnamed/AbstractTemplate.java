package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractTemplate {
   public final int id;
   public final String name;
   public CharSequence text;
   public Map properties;
   public List children;
   public Map indexedValues;
   public final Navigator2 owner;

   public AbstractTemplate(Navigator2 owner, int id, String name) {
      this.owner = owner;
      this.id = id;
      this.name = name;
      this.properties = new LinkedHashMap();
      this.children = new ArrayList();
      this.indexedValues = new LinkedHashMap();
   }

   public AbstractTemplate(Navigator2 owner, String name) {
      this(owner, -1, name);
   }

   public final void putProperty(String key, TemplateProperty property) {
      this.properties.put(key, property);
   }

   public DialogBase build() {
      DialogBase result = this.createBuilder();
      result.setText(this.text);
      Iterator iterator = this.properties.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         TemplateProperty property = (TemplateProperty)entry.getValue();
         result.addProperty(key, property);
      }

      iterator = this.children.iterator();

      while(iterator.hasNext()) {
         TemplateChild child = (TemplateChild)iterator.next();
         result.addChild(child);
      }

      iterator = this.indexedValues.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         int index = ((Number)entry.getKey()).intValue();
         // Entries are expected to carry no value; only the index is passed on.
         UncheckedCastHelper.throwIfNotNull(entry.getValue());
         result.putIndexedValue(index, null);
      }

      String name = this.name;
      if (name != null) {
         result.setName(name);
      }

      int id = this.id;
      if (id != -1) {
         result.setId(id);
      }

      return result;
   }

   public final void addChild(TemplateChild child) {
      this.children.add(child);
   }

   public final String getName() {
      return this.name;
   }

   public DialogBase createBuilder() {
      return this.owner.create();
   }
}
