/*
 * Turns resolved TTML styles into Android text spans. applyStyle adds one span for each style
 * attribute that is set over the range from start to end, including emphasis marks, ruby
 * annotations and font size. For ruby it climbs from the node to a base through findRubyBase and
 * then searches that subtree for the ruby text through findRubyText. Both use resolveStyle, which
 * merges a node's inline style with styles looked up by id in the map. normalizeWhitespace and
 * ensureTrailingNewline tidy plain text between nodes.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import io.bidmachine.media3.common.text.HorizontalTextInVerticalContextSpan;
import io.bidmachine.media3.common.text.RubySpan;
import io.bidmachine.media3.common.text.SpanUtil;
import io.bidmachine.media3.common.text.TextEmphasisSpan;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.extractor.text.ttml.TextEmphasis;
import io.bidmachine.media3.extractor.text.ttml.TtmlStyle;

import java.util.ArrayDeque;
import java.util.Map;

public abstract class TtmlRenderUtil {
    public static void applyStyle(Spannable spannable, int start, int end, TtmlStyle ttmlStyle, TtmlTextNode node, Map map, int verticalType) {
        if (ttmlStyle.getStyle() != -1) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Style, strikethrough and underline
            // spans stack with any already present, while the color, font and size spans below go
            // through addOrReplaceSpan so that they replace a span of the same type on the same
            // range.
            spannable.setSpan(new StyleSpan(ttmlStyle.getStyle()), start, end, 33);
        }
        if (ttmlStyle.isLinethrough()) {
            spannable.setSpan(new StrikethroughSpan(), start, end, 33);
        }
        if (ttmlStyle.isUnderline()) {
            spannable.setSpan(new UnderlineSpan(), start, end, 33);
        }
        if (ttmlStyle.hasFontColor()) {
            SpanUtil.addOrReplaceSpan(spannable, new ForegroundColorSpan(ttmlStyle.getFontColor()), start, end, 33);
        }
        if (ttmlStyle.hasBackgroundColor()) {
            SpanUtil.addOrReplaceSpan(spannable, new BackgroundColorSpan(ttmlStyle.getBackgroundColor()), start, end, 33);
        }
        if (ttmlStyle.getFontFamily() != null) {
            SpanUtil.addOrReplaceSpan(spannable, new TypefaceSpan(ttmlStyle.getFontFamily()), start, end, 33);
        }
        if (ttmlStyle.getTextEmphasis() != null) {
            TextEmphasis textEmphasisSpan = Assertions.checkNotNull(ttmlStyle.getTextEmphasis());
            int markShape = textEmphasisSpan.markShape;
            int markFill;
            // A mark shape of -1 means no shape was given: verticalType 1 or 2 selects shape 3,
            // any other value selects 1, and the fill is forced to 1. For example, verticalType 2
            // with no shape gives shape 3 and fill 1.
            if (markShape == -1) {
                markShape = (verticalType == 2 || verticalType == 1) ? 3 : 1;
                markFill = 1;
            } else {
                markFill = textEmphasisSpan.markFill;
            }
            int position = textEmphasisSpan.position;
            // A position of -2 is replaced by 1 before the span is built.
            if (position == -2) {
                position = 1;
            }
            SpanUtil.addOrReplaceSpan(spannable, new TextEmphasisSpan(markShape, markFill, position), start, end, 33);
        }
        int l = ttmlStyle.getRubyType();
        // Ruby type 2 triggers the ruby lookup below, types 3 and 4 only add a TextCombineSpan,
        // and any other type adds nothing.
        if (l != 2) {
            if (l == 3 || l == 4) {
                spannable.setSpan(new TextCombineSpan(), start, end, 33);
            }
        } else {
            TtmlTextNode findRubyBase = findRubyBase(node, map);
            if (findRubyBase != null) {
                TtmlTextNode findRubyText = findRubyText(findRubyBase, map);
                if (findRubyText != null) {
                    // The ruby text node must have exactly one child and that child must carry
                    // text; otherwise the annotation is logged and skipped.
                    if (findRubyText.getChildCount() == 1 && findRubyText.getChild(0).text != null) {
                        String str = Util.castNonNull(findRubyText.getChild(0).text);
                        TtmlStyle resolveStyle = resolveStyle(findRubyText.style, findRubyText.getStyleIds(), map);
                        int k = resolveStyle != null ? resolveStyle.getRubyPosition() : -1;
                        // Ruby position comes from the ruby text's style, and it falls back to the
                        // base's style only when the first value is -1 or that style is missing.
                        if (k == -1 && (resolveStyle = resolveStyle(findRubyBase.style, findRubyBase.getStyleIds(), map)) != null) {
                            k = resolveStyle.getRubyPosition();
                        }
                        spannable.setSpan(new RubySpan(str, k), start, end, 33);
                    } else {
                        Log.i("TtmlRenderUtil", "Skipping rubyText node without exactly one text child.");
                    }
                }
            }
        }
        if (ttmlStyle.getTextCombine()) {
            SpanUtil.addOrReplaceSpan(spannable, new HorizontalTextInVerticalContextSpan(), start, end, 33);
        }
        // Unit 1 gives an absolute size in dp, truncated to an int; unit 2 gives a plain relative
        // factor; unit 3 divides by 100 and inherits (150 becomes 1.5); any other unit adds no
        // size span.
        int g = ttmlStyle.getFontSizeUnit();
        if (g != 1) {
            if (g != 2) {
                if (g != 3) {
                    return;
                }
                SpanUtil.addInheritedRelativeSizeSpan(spannable, ttmlStyle.getFontSize() / 100.0f, start, end, 33);
                return;
            }
            SpanUtil.addOrReplaceSpan(spannable, new RelativeSizeSpan(ttmlStyle.getFontSize()), start, end, 33);
            return;
        }
        SpanUtil.addOrReplaceSpan(spannable, new AbsoluteSizeSpan((int) ttmlStyle.getFontSize(), true), start, end, 33);
    }

    public static String normalizeWhitespace(String str) {
        // Applied in order: CRLF becomes LF, spaces around newlines are dropped, newlines become
        // spaces, and runs of space, tab, vertical tab, form feed or CR collapse to one space.
        // Example: "a \r\n  b\t\tc" becomes "a b c".
        return str.replaceAll("\r\n", "\n").replaceAll(" *\n *", "\n").replaceAll("\n", " ").replaceAll("[ \t\\x0B\f\r]+", " ");
    }

    public static void ensureTrailingNewline(SpannableStringBuilder spannableStringBuilder) {
        // Scans back past trailing spaces only; the spaces stay in place, so "ab  " becomes "ab
        // \n".
        int length = spannableStringBuilder.length() - 1;
        while (length >= 0) {
            if (spannableStringBuilder.charAt(length) != ' ') {
                break;
            }
            length--;
        }
        // An empty or all-space builder, or one whose last non-space character is already a
        // newline, is left unchanged.
        if (length < 0 || spannableStringBuilder.charAt(length) == '\n') {
            return;
        }
        spannableStringBuilder.append('\n');
    }

    public static TtmlTextNode findRubyBase(TtmlTextNode node, Map map) {
        // Checks the node itself first and then each ancestor, returning the nearest one whose
        // resolved ruby type is 1, or null if the root is passed.
        while (node != null) {
            TtmlStyle resolveStyle = resolveStyle(node.style, node.getStyleIds(), map);
            if (resolveStyle != null && resolveStyle.getRubyType() == 1) {
                return node;
            }
            node = node.parent;
        }
        return null;
    }

    public static TtmlTextNode findRubyText(TtmlTextNode node, Map map) {
        // Uses an explicit stack; children are pushed in reverse so the first child is popped
        // first, giving document pre-order, and the start node itself can match.
        ArrayDeque arrayDeque = new ArrayDeque();
        arrayDeque.push(node);
        while (!arrayDeque.isEmpty()) {
            TtmlTextNode current = (TtmlTextNode) arrayDeque.pop();
            TtmlStyle resolveStyle = resolveStyle(current.style, current.getStyleIds(), map);
            if (resolveStyle != null && resolveStyle.getRubyType() == 3) {
                return current;
            }
            for (int g = current.getChildCount() - 1; g >= 0; g--) {
                arrayDeque.push(current.getChild(g));
            }
        }
        return null;
    }

    /**
     * With no inline style: null ids give null, one id gives the map's entry directly (null if the
     * id is absent), and several ids are chained into a new style. With an inline style: one id
     * chains that entry into it, several ids are each chained into that same object, which is then
     * returned, and null or empty ids return it unchanged.
     */
    public static TtmlStyle resolveStyle(TtmlStyle ttmlStyle, String[] strArr, Map map) {
        if (ttmlStyle != null) {
            if (strArr != null && strArr.length == 1) {
                return ttmlStyle.chain((TtmlStyle) map.get(strArr[0]));
            }
            if (strArr != null && strArr.length > 1) {
                for (String str : strArr) {
                    ttmlStyle.chain((TtmlStyle) map.get(str));
                }
            }
        } else {
            if (strArr == null) {
                return null;
            }
            if (strArr.length == 1) {
                return (TtmlStyle) map.get(strArr[0]);
            }
            if (strArr.length > 1) {
                TtmlStyle ttmlStyle2 = new TtmlStyle();
                for (String str2 : strArr) {
                    ttmlStyle2.chain((TtmlStyle) map.get(str2));
                }
                return ttmlStyle2;
            }
        }
        return ttmlStyle;
    }
}
