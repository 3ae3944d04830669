/*
 * Turns a PatternEntityTemplate and its JSON data into a RegexTemplate by resolving the "pattern"
 * field as a string expression through the Div parser's JsonFieldResolver. resolve is the
 * TemplateResolver entry point and casts its arguments before delegating.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class PatternTemplateResolver implements TemplateResolver {
  public final GfSlotTable dependencies;

  public PatternTemplateResolver(GfSlotTable dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object resolve(ParsingContext context, EntityTemplate template, Object jsonValue) {
    // The casts throw ClassCastException when the template or value is of another type.
    return this.resolvePattern(context, (PatternEntityTemplate)template, (JSONObject)jsonValue);
  }

  public RegexTemplate resolvePattern(ParsingContext context, PatternEntityTemplate template, JSONObject data) {
    return new RegexTemplate(JsonFieldResolver.resolveExpression(
            context,
            template.pattern,
            data,
            "pattern",
            TypeHelpersKt.TYPE_HELPER_STRING
    ));
  }
}
