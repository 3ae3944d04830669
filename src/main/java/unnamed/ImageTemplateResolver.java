/*
 * Turns an image template plus JSON data into a NinePatchBackground. It resolves image_url as a
 * URI expression and resolves insets through the nested resolver and parser taken from the shared
 * GfSlotTable.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ImageTemplateResolver implements TemplateResolver {

  public ImageTemplateResolver(GfSlotTable parsers) {
    this.parsers = parsers;
  }

  public NinePatchBackground resolveImage(ParsingContext context, ImageTemplate2 template, JSONObject data) {
    Expression imageUrl = JsonFieldResolver.resolveExpression(context, template.imageUrl, data, "image_url", 
                                          TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI);
    
    // Insets use a separate resolver and parser pair from parsers, so changes to the insets format
    // belong there.
    EdgeInsets insets = (EdgeInsets) JsonFieldResolver.resolve(context, template.insets, data, "insets", 
                                parsers.getInsetsTemplateResolver(), parsers.getInsetsParser());

    return new NinePatchBackground(imageUrl, insets);
  }

  @Override
  public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
    // The generic entry point casts its arguments; a template that is not an ImageTemplate2, or
    // data that is not a JSONObject, fails with ClassCastException.
    return resolveImage(context, (ImageTemplate2) template, (JSONObject) data);
  }

  public final GfSlotTable parsers;
}
