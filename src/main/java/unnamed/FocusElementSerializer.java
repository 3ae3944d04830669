/*
 * Reads and writes the focus_element template, whose only field is element_id. parse reads
 * element_id as a string field that may hold an expression, and it hands the parent template's
 * element_id to the field reader. write emits element_id and a type of focus_element. The generic
 * deserialize and serialize overrides cast their arguments and forward to parse and write.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class FocusElementSerializer implements Serializer, TemplateDeserializer {
   public final GfSlotTable dependencies;

   public FocusElementSerializer(GfSlotTable component) {
      this.dependencies = component;
   }

   public FocusElementTemplate parse(ParsingContext parsingContext, FocusElementTemplate focuselementtemplate, JSONObject jsonobject) {
      // The override flag is read before the context is restricted, so element_id follows the
      // caller's setting while the restricted context goes to the field reader.
      boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
      ParsingContext parsingcontext = ParsingContextKt.restrictPropertyOverride(parsingContext);
      // With no parent template, the reader receives null as the prior field.
      return new FocusElementTemplate(JsonFieldParser.readFieldWithExpression(parsingcontext, jsonobject, "element_id", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, focuselementtemplate != null ? focuselementtemplate.elementId : null));
   }

   public JSONObject write(ParsingContext parsingContext, FocusElementTemplate focuselement) {
      JSONObject jsonobject = new JSONObject();
      JsonFieldParser.writeExpressionField(parsingContext, jsonobject, "element_id", focuselement.elementId);
      JsonPropertyParser.write(parsingContext, jsonobject, "type", "focus_element");
      return jsonobject;
   }

   @Override
   public EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entitytemplate, Object obj) {
      return this.parse(parsingContext, (FocusElementTemplate)entitytemplate, (JSONObject)obj);
   }

   @Override
   public Object serialize(ParsingContext parsingContext, Object obj) {
      return this.write(parsingContext, (FocusElementTemplate)obj);
   }
}
