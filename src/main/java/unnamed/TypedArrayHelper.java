/*
 * Reads float, color, boolean and int attributes from a TypedArray, but only when the XML element
 * itself carries the named attribute in the Android namespace. Otherwise each getter returns the
 * given default without reading the array. Each getter takes the parser, used for the presence
 * check by name, and the styleable index, used for the typed read.
 */
package unnamed;

import android.content.res.TypedArray;

import org.xmlpull.v1.XmlPullParser;

public abstract class TypedArrayHelper {
    public static float getFloatAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, float f) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getFloat(i, f);
        }
        return f;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        // getAttributeValue returns null when the element does not have the attribute. Only
        // attributes written on the element are seen, so a value that comes only from a style or
        // theme falls back to the default.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    public static int getColorAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, int i2) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getColor(i, i2);
        }
        return i2;
    }

    public static boolean getBooleanAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, boolean z) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getBoolean(i, z);
        }
        return z;
    }

    public static int getIntAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, int i2) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getInt(i, i2);
        }
        return i2;
    }
}
