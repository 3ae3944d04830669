/*
 * Converts the single color field of a color template between JSON and ColorTemplates.Value, in
 * both directions. deserialize and serialize only cast their arguments and delegate to readValue
 * and writeValue.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class ColorTemplateSerializer implements Serializer, TemplateDeserializer {
  public final GfSlotTable converter;

  public ColorTemplateSerializer(GfSlotTable converter) { this.converter = converter; }

  public ColorTemplates.Value readValue(ParsingContext context, ColorTemplates.Value template, JSONObject obj) {
      // The caller's override permission is read before the context is swapped for a restricted
      // one. This field is read with the caller's setting, while the restricted context is what
      // gets passed down.
      boolean allowOverride = context.getAllowPropertyOverride();
      ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
      // With a parent template, its colorValue is the fallback. Color strings are parsed to ints
      // by STRING_TO_COLOR_INT and written back by COLOR_INT_TO_STRING in writeValue.
      var colorValue = JsonFieldParser.readFieldWithExpression(restricted, obj, "color", TypeHelpersKt.TYPE_HELPER_COLOR, allowOverride, template != null ? template.colorValue : null, ParsingConvertersKt.STRING_TO_COLOR_INT);
      return new ColorTemplates.Value(colorValue);
  }

  public JSONObject writeValue(ParsingContext context, ColorTemplates.Value value) {
      JSONObject json = new JSONObject();
      JsonFieldParser.writeExpressionField(context, json, "color", value.colorValue, ParsingConvertersKt.COLOR_INT_TO_STRING);
      return json;
  }

  @Override
  public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object json) {
      return readValue(context, (ColorTemplates.Value)template, (JSONObject)json);
  }

  @Override
  public Object serialize(ParsingContext context, Object value) {
      return writeValue(context, (ColorTemplates.Value)value);
  }
}
