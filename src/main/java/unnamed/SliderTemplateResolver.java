/*
 * Turns a slider template plus its JSON data into a Slider.SliderEntity by resolving five optional
 * fields: the start and end integers, the margins, and the active and inactive track styles. The
 * integer fields go through expression resolution with an int type check and number conversion.
 * The nested objects use resolver and parser pairs taken from slotTable. resolve is the untyped
 * entry point; it casts its arguments and delegates.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class SliderTemplateResolver implements TemplateResolver {

    /**
     * Supplies the EdgeInsets and DrawableStyle resolvers and parsers for the nested fields.
     */
    public final GfSlotTable slotTable;

    public SliderTemplateResolver(GfSlotTable slotTable) {
        this.slotTable = slotTable;
    }

    public Slider.SliderEntity resolveTemplate(
            ParsingContext context,
            SliderTemplates.SliderTemplate template,
            JSONObject data
    ) {
        // Arguments are positional and follow the JSON keys in alphabetical order: end, margins,
        // start, then the two track styles. Swapping start and end would still compile because
        // both are int expressions.
        return new Slider.SliderEntity(
                JsonFieldResolver.resolveOptionalExpression(
                        context,
                        template.end,
                        data,
                        "end",
                        TypeHelpersKt.TYPE_HELPER_INT,
                        ParsingConvertersKt.NUMBER_TO_INT
                ),
                (EdgeInsets) JsonFieldResolver.resolveOptional(
                        context,
                        template.margins,
                        data,
                        "margins",
                        this.slotTable.getEdgeInsetsResolver(),
                        this.slotTable.getEdgeInsetsParser()
                ),
                JsonFieldResolver.resolveOptionalExpression(
                        context,
                        template.start,
                        data,
                        "start",
                        TypeHelpersKt.TYPE_HELPER_INT,
                        ParsingConvertersKt.NUMBER_TO_INT
                ),
                (DrawableStyle) JsonFieldResolver.resolveOptional(
                        context,
                        template.trackActiveStyle,
                        data,
                        "track_active_style",
                        this.slotTable.getDrawableStyleResolver(),
                        this.slotTable.getDrawableStyleParser()
                ),
                (DrawableStyle) JsonFieldResolver.resolveOptional(
                        context,
                        template.trackInactiveStyle,
                        data,
                        "track_inactive_style",
                        this.slotTable.getDrawableStyleResolver(),
                        this.slotTable.getDrawableStyleParser()
                )
        );
    }

    @Override
    public Object resolve(
            ParsingContext context,
            EntityTemplate template,
            Object data
    ) {
        // The template must be a SliderTemplate and the data a JSONObject; otherwise the cast
        // throws ClassCastException.
        return resolveTemplate(context, (SliderTemplates.SliderTemplate) template, (JSONObject) data);
    }
}
