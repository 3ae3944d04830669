/*
 * Turns a menu-item template plus its JSON data into an ActionModel.MenuItem. The TemplateResolver
 * entry point resolve casts the generic template and data, then parseAction resolves each field,
 * drawing the reader and validator from the shared parsingComponent.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ActionTemplateResolver2 implements TemplateResolver {
    public final GfSlotTable parsingComponent;

    public ActionTemplateResolver2(GfSlotTable parsingComponent) {
        this.parsingComponent = parsingComponent;
    }

    /**
     * Resolves the optional "action", the optional "actions" list and the "text" string
     * expression, in that order, and passes them to the MenuItem constructor.
     */
    public ActionModel.MenuItem parseAction(ParsingContext context, ActionTemplate.MenuItemTemplate template,
                                   JSONObject data) {
        return new ActionModel.MenuItem(JsonFieldResolver.resolveOptional(context, template.action, data, "action",
                parsingComponent.getReader(), parsingComponent.getValidator()),
                JsonFieldResolver.resolveOptionalList(context, template.actions, data, "actions",
                        parsingComponent.getReader(), parsingComponent.getValidator()),
                JsonFieldResolver.resolveExpression(context, template.text, data, "text", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template,
                               Object data) {
        // A template that is not a MenuItemTemplate, or data that is not a JSONObject, throws
        // ClassCastException here.
        return parseAction(context, (ActionTemplate.MenuItemTemplate)template,(JSONObject) data);
    }
}
