/*
 * Converts between a JSON object and an AnimatorStopAction in both directions. Parsing reads only
 * the animator_id property, while writing emits animator_id plus a fixed type tag of
 * animator_stop. The untyped deserialize and serialize entry points cast their arguments and
 * delegate to parse and write, so an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

 public final class AnimatorStopSerializer implements Serializer, Deserializer {

	 /**
	  * Stored by the constructor; neither parse nor write reads it.
	  */
	 public final GfSlotTable parentTemplate;

	 public AnimatorStopSerializer(GfSlotTable parentTemplate) {
		 this.parentTemplate = parentTemplate;
	 }

	 public AnimatorStopAction parse(ParsingContext context, JSONObject data) {
		 return new AnimatorStopAction(
				 (String) JsonPropertyParser.read(context, data, "animator_id")
		 );
	 }

	 public JSONObject write(ParsingContext context, AnimatorStopAction value) {
		 var json = new JSONObject();
		 JsonPropertyParser.write(context, json, "animator_id", value.animatorId);
		 JsonPropertyParser.write(context, json, "type", "animator_stop");
		 return json;
	 }

	 @Override
	 public Object deserialize(ParsingContext context, Object data) {
		 return parse(context, (JSONObject) data);
	 }

	 @Override
	 public Object serialize(ParsingContext context, Object value) {
		 return write(context, (AnimatorStopAction) value);
	 }
 }
