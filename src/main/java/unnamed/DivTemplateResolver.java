/*
 * Resolves a StretchableValue template against JSON data into the matching StretchableValueData
 * variant, fetching the resolver for each variant lazily from the GfSlotTable on every call.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {
   public final GfSlotTable templateProvider;

   public DivTemplateResolver(GfSlotTable templateProvider) {
      this.templateProvider = templateProvider;
   }

   public StretchableValueData resolveTemplate(ParsingContext context, StretchableValue template, JSONObject data) {
      // A DefaultValue template is resolved by the space-between-centers template resolver taken
      // from getSlotM2, and the result is wrapped as a DefaultValue.
      if (template instanceof StretchableValue.DefaultValue) {
         return new StretchableValueData.DefaultValue(
               ((SpaceBetweenCenters.SpaceBetweenCentersTemplateResolver)this.templateProvider.getSlotM2().getValue())
               .resolve(context, ((StretchableValue.DefaultValue) template).getValue(), data)
         );
      } else if (template instanceof StretchableValue.StretchValue) {
         // A StretchValue template goes through the stretch template resolver, and the result is
         // wrapped as a StretchValue.
         return new StretchableValueData.StretchValue(
               ((Stretch.StretchTemplateResolver)
                     this.templateProvider
                           .getStretchResolver()
                           .getValue())
                           .resolveTemplate(context, ((StretchableValue.StretchValue) template).getValue(), data)
         );
      } else {
         // Any other subtype has no branch and fails here.
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object data) {
      // The generic entry point casts both arguments, so a template or data of another type fails
      // with ClassCastException.
      return this.resolveTemplate(context, (StretchableValue)entityTemplate, (JSONObject) data);
   }
}
