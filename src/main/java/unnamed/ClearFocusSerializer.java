/*
 * Maps the clear_focus action to and from JSON. Parsing ignores the JSON and returns a new
 * ClearFocusAction, and writing produces an object that holds only a type of clear_focus. The
 * untyped deserialize and serialize overrides cast their argument and forward to parse and write.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class ClearFocusSerializer implements Serializer, Deserializer {
   public final GfSlotTable dependencies;

   public ClearFocusSerializer(GfSlotTable component) {
      this.dependencies = component;
   }

   public ClearFocusAction parse(ParsingContext parsingContext, JSONObject jsonobject) {
      return new ClearFocusAction();
   }

   public JSONObject write(ParsingContext parsingContext, ClearFocusAction clearfocus) {
      JSONObject jsonobject = new JSONObject();
      JsonPropertyParser.write(parsingContext, jsonobject, "type", "clear_focus");
      return jsonobject;
   }

   @Override
   public Object deserialize(ParsingContext parsingContext, Object obj) {
      // An argument of any other type throws ClassCastException at this cast.
      return this.parse(parsingContext, (JSONObject)obj);
   }

   @Override
   public Object serialize(ParsingContext parsingContext, Object obj) {
      return this.write(parsingContext, (ClearFocusAction)obj);
   }
}
