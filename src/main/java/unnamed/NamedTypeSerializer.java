/*
 * Converts BlockItem values to and from JSON objects with two properties, name and type. The
 * generic serialize and deserialize entry points cast their input and delegate to writeItem and
 * readItem.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class NamedTypeSerializer implements Serializer, Deserializer {
   public final GfSlotTable template;

   public NamedTypeSerializer(GfSlotTable template) {
      this.template = template;
   }

   public BlockItem readItem(ParsingContext context, JSONObject json) {
      // type is read with BlockMode.DEFAULT_READ as an extra argument, while name is read without
      // one.
      return new BlockItem(
         (String)JsonPropertyParser.read(context, json, "name"),
         (BlockMode)JsonPropertyParser.read(context, json, "type", BlockMode.DEFAULT_READ)
      );
   }

   public JSONObject writeItem(ParsingContext context, BlockItem item) {
      JSONObject json = new JSONObject();
      JsonPropertyParser.write(context, json, "name", item.name);
      // type is written with BlockMode.DEFAULT_WRITE, mirroring the DEFAULT_READ used in readItem.
      JsonPropertyParser.write(context, json, "type", item.type, BlockMode.DEFAULT_WRITE);
      return json;
   }

   @Override
   public Object deserialize(ParsingContext context, Object value) {
      // Throws ClassCastException if value is not a JSONObject.
      return this.readItem(context, (JSONObject)value);
   }

   @Override
   public Object serialize(ParsingContext context, Object value) {
      return this.writeItem(context, (BlockItem)value);
   }
}
