/*
 * Converts div transition JSON to and from the sealed Transition variants set, fade, scale and
 * slide. Parsing reads the "type" field and looks it up among the context's templates; a matching
 * Transition template can override the type and provides the template value passed to the
 * resolver. Each variant's resolver is fetched lazily from the GfSlotTable through getValue() on
 * every call. Serialization dispatches on the runtime subclass to the same resolver's toJson. The
 * generic Serializer and Deserializer entry points only cast and delegate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class TransitionSerializer implements Serializer, Deserializer {
   public final GfSlotTable components;

   public TransitionSerializer(GfSlotTable components) {
      this.components = components;
   }

   public Transition parseTransition(ParsingContext context, JSONObject data) {
      String type = JsonPropertyParser.readString(context, data, "type");
      EntityTemplate entityTemplate = context.getTemplates().get(type);
      // A template registered under this name that is not a Transition is ignored, and the JSON is
      // parsed without a template.
      boolean isTransition = entityTemplate instanceof Transition;
      Object none = null;
      Transition template;
      if (isTransition) {
         template = (Transition)entityTemplate;
      } else {
         template = null;
      }

      // A template's own non-null type wins. For example, data with type "myFade" whose template
      // has type "fade" is parsed as Fade, with that template's value passed on.
      if (template != null) {
         String templateType = template.getType();
         if (templateType != null) {
            type = templateType;
         }
      }

      switch (type) {
         case "set":
            // Each branch passes the template's value, or null when no template applies, with the
            // raw data to the matching resolver and wraps the result.
            return new Transition.Set(((SetTransitionParser.Resolver)this.components.getSetResolver().getValue()).resolve(context, (SetTemplate)(template != null ? template.getValue() : none), data));
         case "fade":
            return new Transition.Fade(((FadeTransitionParser.Resolver)this.components.getFadeResolver().getValue()).resolve(context, (FadeTemplate)(template != null ? template.getValue() : none), data));
         case "scale":
            return new Transition.Scale(((ScaleTransitionParser.Resolver)this.components.getScaleResolver().getValue()).resolve(context, (ScaleTemplate)(template != null ? template.getValue() : none), data));
         case "slide":
            return new Transition.Slide(((DivParsers.SlideResolver)this.components.getSlideResolver().getValue()).resolve(context, (SlideTransitionTemplate)(template != null ? template.getValue() : none), data));
         default:
            break;
      }

      // An unrecognized type, after any template override, raises a type-mismatch parsing error on
      // the "type" field.
      throw ParsingExceptionKt.typeMismatch(data, "type", type);
   }

   public JSONObject serializeTransition(ParsingContext context, Transition value) {
      if (value instanceof Transition.Set) {
         return ((SetTransitionParser.Resolver)this.components.getSetResolver().getValue()).toJson(context, ((Transition.Set)value).getContent());
      } else if (value instanceof Transition.Fade) {
         return ((FadeTransitionParser.Resolver)this.components.getFadeResolver().getValue()).toJson(context, ((Transition.Fade)value).getContent());
      } else if (value instanceof Transition.Scale) {
         return ((ScaleTransitionParser.Resolver)this.components.getScaleResolver().getValue()).toJson(context, ((Transition.Scale)value).getContent());
      } else if (value instanceof Transition.Slide) {
         return ((DivParsers.SlideResolver)this.components.getSlideResolver().getValue()).toJson(context, ((Transition.Slide)value).getContent());
      } else {
         // A Transition outside the four known subclasses cannot be serialized and throws.
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public Object deserialize(ParsingContext context, Object data) {
      // Data that is not a JSONObject fails the cast with a ClassCastException before parsing.
      return this.parseTransition(context, (JSONObject)data);
   }

   @Override
   public Object serialize(ParsingContext context, Object value) {
      return this.serializeTransition(context, (Transition)value);
   }
}
