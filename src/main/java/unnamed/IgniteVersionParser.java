/*
 * Reads data.igniteVersion and whether any entry of data.features has a type of GET_PROPERTY,
 * compared case-insensitively, and returns both in an IgniteVersionInfo. Missing keys leave the
 * defaults of an empty version and false.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class IgniteVersionParser {

  public static IgniteVersionInfo parse(JSONObject json) {
    boolean contains = false;
    String version = "";

    try {
      if (json.has("data")) {
        JSONObject data = json.optJSONObject("data");

        if (data != null) {
          version = data.optString("igniteVersion", "");

          if (data.has("features")) {
            JSONArray features = data.optJSONArray("features");

            if (features != null) {
              for (int i = features.length() - 1; i >= 0; --i) {
                JSONObject feature = features.optJSONObject(i);

                if (
                    feature.has("type")
                            && "GET_PROPERTY".equalsIgnoreCase(feature.optString("type", ""))
                ) {
                  contains = true;
                  break;
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // Any exception, such as from a features entry that is not an object, is logged, and the
      // values read so far are returned.
      IgniteLog.log("IgniteVersionParser: exception on parse: %s", e.getMessage());
    }

    return new IgniteVersionInfo(contains, version);
  }
}
