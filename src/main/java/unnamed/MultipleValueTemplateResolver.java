/*
 * Builds a MultipleValue from a DivPairTemplate and its JSON data. The template's first field is
 * resolved as a required string expression. Its second field is resolved as an optional boolean
 * expression under the key multiple, converted with ANY_TO_BOOLEAN.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class MultipleValueTemplateResolver implements TemplateResolver {
   public final GfSlotTable parent;

   public MultipleValueTemplateResolver(GfSlotTable parent) {
      this.parent = parent;
   }

   public MultipleValue resolveValue(ParsingContext context, DivPairTemplate template, JSONObject data) {
      return new MultipleValue(JsonFieldResolver.resolveExpression(context, template.first, data, "", TypeHelpersKt.TYPE_HELPER_STRING),
            JsonFieldResolver.resolveOptionalExpression(context, template.second, data, "multiple", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
   }

   @Override
   public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
      // The generic entry point casts both arguments, so a template or data of another type throws
      // ClassCastException.
      return this.resolveValue(context, (DivPairTemplate)template, (JSONObject)data);
   }
}
