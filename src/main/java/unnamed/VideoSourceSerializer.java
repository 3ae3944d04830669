/*
 * Converts video source entries between JSON and VideoSourceTemplate. parseTemplate reads bitrate,
 * mime_type, resolution and url, each of which can inherit the matching field of a parent
 * template. writeTemplate emits the same keys plus a "type" of "video_source". deserialize and
 * serialize cast their arguments and delegate, so a mismatched type fails with ClassCastException.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class VideoSourceSerializer implements Serializer, TemplateDeserializer {
   public final GfSlotTable components;

   public VideoSourceSerializer(GfSlotTable components) {
      this.components = components;
   }

   public VideoSourceTemplate parseTemplate(ParsingContext context, VideoSourceTemplate parent, JSONObject data) {
      // The override flag is read from the incoming context before it is restricted. The
      // restricted context then serves every field read, while the flag is passed to each one
      // explicitly.
      boolean allowOverride = context.getAllowPropertyOverride();
      ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
      // bitrate is optional and converted from any JSON number to int; with no parent there is
      // nothing to inherit.
      Field bitrate = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "bitrate", TypeHelpersKt.TYPE_HELPER_INT, allowOverride, parent != null?parent.bitrate:null, ParsingConvertersKt.NUMBER_TO_INT);
      Field mimeType = JsonFieldParser.readFieldWithExpression(restrictedContext, data, "mime_type", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, parent != null?parent.mimeType:null);
      Field parentResolution;
      if(parent != null) {
         parentResolution = parent.resolution;
      } else {
         parentResolution = null;
      }

      // resolution is decoded through the components' resolution converter and read without
      // expression support.
      Field resolution = JsonFieldParser.readOptionalField(restrictedContext, data, "resolution", allowOverride, parentResolution, this.components.getResolutionConverter());
      Field url = JsonFieldParser.readFieldWithExpression(restrictedContext, data, "url", TypeHelpersKt.TYPE_HELPER_URI, allowOverride, parent != null?parent.url:null, ParsingConvertersKt.ANY_TO_URI);
      return new VideoSourceTemplate(bitrate, mimeType, resolution, url);
   }

   public JSONObject writeTemplate(ParsingContext context, VideoSourceTemplate value) {
      JSONObject json = new JSONObject();
      JsonFieldParser.writeExpressionField(context, json, "bitrate", value.bitrate);
      JsonFieldParser.writeExpressionField(context, json, "mime_type", value.mimeType);
      JsonFieldParser.writeField(context, json, "resolution", value.resolution, this.components.getResolutionConverter());
      // The type tag is written here, but parseTemplate never reads it back.
      JsonPropertyParser.write(context, json, "type", "video_source");
      JsonFieldParser.writeExpressionField(context, json, "url", value.url, ParsingConvertersKt.URI_TO_STRING);
      return json;
   }

   @Override
   public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
      return this.parseTemplate(context, (VideoSourceTemplate)template, (JSONObject)data);
   }

   @Override
   public Object serialize(ParsingContext context, Object value) {
      return this.writeTemplate(context, (VideoSourceTemplate)value);
   }
}
