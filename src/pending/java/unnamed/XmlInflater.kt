/*
 * Builds a vector drawable from XML: each element is passed to inflateChild until the parser ends,
 * and the built drawable is returned with the caller's config.
 */
package unnamed

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

@Throws(XmlPullParserException::class, IOException::class)
fun parseVectorDrawable(
    theme: Resources.Theme?,
    res: Resources,
    parser: XmlResourceParser,
    config: Int
): InflatedVector.InflatedResult {
    // The attribute set reads from the parser itself, so it follows each element the loop advances
    // to.
    val attrs = Xml.asAttributeSet(parser)

    val sn = VectorXmlParser(parser)
    val builder = createBuilder(sn, res, theme, attrs)

    // Each child call returns the state handed to the next one.
    var eventType = 0
    while (!isAtEnd(parser)) {
        eventType = sn.inflateChild(res, attrs, theme, builder, eventType)
        parser.next()
    }

    return InflatedVector.InflatedResult(builder.build(), config)
}
