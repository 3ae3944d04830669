/*
 * Converts the optional height_variable_name and width_variable_name fields of a template between
 * JSON and VariableNamesTemplate. deserialize and serialize only cast their arguments and delegate
 * to readValue and writeValue.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class VariableNamesSerializer implements Serializer, TemplateDeserializer {
  public final GfSlotTable converter;

  public VariableNamesSerializer(GfSlotTable converter) { this.converter = converter; }

  public VariableNamesTemplate readValue(ParsingContext context, VariableNamesTemplate template, JSONObject obj) {
      // The override flag is captured from the caller's context before restriction and passed
      // explicitly for each field, while the reads receive the restricted context.
      boolean allowOverride = context.getAllowPropertyOverride();
      ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
      // Both fields are optional. With a parent template its matching field is the fallback; with
      // no template the fallback is null.
      var heightVariableName = JsonFieldParser.readOptionalField(restricted, obj, "height_variable_name", allowOverride, template != null ? template.heightVariableName : null);
      var widthVariableName = JsonFieldParser.readOptionalField(restricted, obj, "width_variable_name", allowOverride, template != null ? template.widthVariableName : null);
      return new VariableNamesTemplate(heightVariableName, widthVariableName);
  }

  public JSONObject writeValue(ParsingContext context, VariableNamesTemplate value) {
      JSONObject json = new JSONObject();
      // The fields are read straight off value, so a null value throws a NullPointerException
      // here.
      JsonFieldParser.writeField(context, json, "height_variable_name", value.heightVariableName);
      JsonFieldParser.writeField(context, json, "width_variable_name", value.widthVariableName);
      return json;
  }

  @Override
  public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object json) {
      return readValue(context, (VariableNamesTemplate)template, (JSONObject)json);
  }

  @Override
  public Object serialize(ParsingContext context, Object value) {
      return writeValue(context, (VariableNamesTemplate)value);
  }
}
