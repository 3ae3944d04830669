/*
 * Converts between JSON and InfinityValue for the div serialization layer. deserialize casts its
 * input to JSONObject and returns a new InfinityValue without reading any field, and serialize
 * casts its input to InfinityValue and writes an object whose only property is type set to
 * infinity.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class InfinityJsonConverter implements Serializer, Deserializer {

  public final GfSlotTable parser;

  public InfinityJsonConverter(GfSlotTable parser) {
    this.parser = parser;
  }

  public InfinityValue parseInfinity(ParsingContext context, JSONObject json) {
    return new InfinityValue();
  }

  public JSONObject writeInfinity(ParsingContext parsingContext, InfinityValue infinity) {
    JSONObject result = new JSONObject();
    JsonPropertyParser.write(parsingContext, result, "type", "infinity");
    return result;
  }

  @Override
  public Object deserialize(ParsingContext parsingContext, Object obj) {
    // An argument of another type fails the cast with ClassCastException; serialize behaves the
    // same for a non-InfinityValue.
    return parseInfinity(parsingContext, (JSONObject) obj);
  }

  @Override
  public Object serialize(ParsingContext parsingContext, Object obj) {
    return writeInfinity(parsingContext, (InfinityValue) obj);
  }
}
