/*
 * Converts download actions to and from JSON for the div serialization framework. parse reads the
 * optional on_fail_actions and on_success_actions lists with the action parser from the slot
 * table, and reads url as an expression converted to a Uri. toJson writes the same fields back,
 * converting the Uri to a string, and adds a fixed type of download. The generic deserialize and
 * serialize entry points cast their argument and delegate to parse and toJson.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class DownloadActionSerializer implements Serializer, Deserializer {
   public final GfSlotTable actionParser;

   public DownloadActionSerializer(GfSlotTable actionParser) {
      this.actionParser = actionParser;
   }

   public DownloadAction parse(ParsingContext context, JSONObject json) {
      // Both action lists are optional, while url is read with readExpression, so a missing or
      // invalid url fails there rather than in the lists.
      return new DownloadAction(JsonPropertyParser.readOptionalList(context, json, "on_fail_actions", this.actionParser.getActionParser()), JsonPropertyParser.readOptionalList(context, json, "on_success_actions", this.actionParser.getActionParser()), JsonExpressionParser.readExpression(context, json, "url", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI));
   }

   public JSONObject toJson(ParsingContext context, DownloadAction value) {
      JSONObject result = new JSONObject();
      JsonPropertyParser.writeList(context, result, "on_fail_actions", value.onFailActions, this.actionParser.getActionParser());
      JsonPropertyParser.writeList(context, result, "on_success_actions", value.onSuccessActions, this.actionParser.getActionParser());
      // parse never reads type; only output carries it.
      JsonPropertyParser.write(context, result, "type", "download");
      JsonExpressionParser.writeExpression(context, result, "url", value.url, ParsingConvertersKt.URI_TO_STRING);
      return result;
   }

   @Override
   public Object deserialize(ParsingContext context, Object data) {
      // Throws ClassCastException if data is not a JSONObject; serialize likewise requires a
      // DownloadAction.
      return this.parse(context, (JSONObject)data);
   }

   @Override
   public Object serialize(ParsingContext context, Object value) {
      return this.toJson(context, (DownloadAction)value);
   }
}
