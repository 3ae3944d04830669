/*
 * Collects the block's text, strips CSS comments, then scans it for ::cue rules. Each match yields
 * a WebvttCssStyle whose selector goes through applySelector and each declaration through
 * applyProperty. Styles come back in source order; text outside ::cue rules is ignored.
 */
package unnamed;

import android.text.TextUtils;

import androidx.media3.common.text.TextAnnotation;
import androidx.media3.common.util.ColorParser;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a WebVTT STYLE block (its lines up to the next blank line) into one style per `::cue` rule: the rule's
 * selector (tag, #id, .classes, [voice="..."]) and the declarations the cues' text can show.
 */
public final class WebvttCssParser {
    /**
     * Non-greedy and DOTALL, so a comment spanning lines is removed and two comments don't swallow
     * the text between them.
     */
    private static final Pattern COMMENT = Pattern.compile("/\\*.*?\\*/", Pattern.DOTALL);
    /**
     * Group 1 is the selector inside the parentheses, null for a bare ::cue; group 2 is the body,
     * which ends at the first closing brace.
     */
    private static final Pattern RULE = Pattern.compile("::cue(?:\\(([^)]*)\\))?\\s*\\{([^}]*)\\}");
    private static final Pattern VOICE = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Accepts a number with a px, em or % unit only: "1.5em" gives 1.5 and em, while "12pt" or "2
     * em" does not match and sets no size.
     */
    private static final Pattern FONT_SIZE = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public List<WebvttCssStyle> parseBlock(ParsableByteArray input) {
        StringBuilder block = new StringBuilder();
        String line;
        // Stops at the end of input or at the first blank or whitespace-only line, which is
        // consumed but not kept.
        while ((line = input.readLine()) != null && !TextUtils.isEmpty(line.trim())) {
            block.append(line).append('\n');
        }
        List<WebvttCssStyle> styles = new ArrayList<>();
        // Comments are removed before rule matching so a brace or ::cue inside a comment can't
        // start or cut a rule.
        Matcher rule = RULE.matcher(COMMENT.matcher(block).replaceAll(""));
        while (rule.find()) {
            WebvttCssStyle style = new WebvttCssStyle();
            if (rule.group(1) != null) {
                applySelector(rule.group(1).trim(), style);
            }
            for (String declaration : rule.group(2).split(";")) {
                int colon = declaration.indexOf(':');
                // A declaration with no colon, or one starting with it, is skipped; the property
                // is lower-cased but the value keeps its case.
                if (colon > 0) {
                    applyProperty(declaration.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            declaration.substring(colon + 1).trim(), style);
                }
            }
            styles.add(style);
        }
        return styles;
    }

    private static void applySelector(String selector, WebvttCssStyle style) {
        Matcher voice = VOICE.matcher(selector);
        if (voice.find()) {
            style.setTargetVoice(voice.group(1));
            // The voice part is removed before splitting on dots, so a dot inside the quoted voice
            // name isn't read as a class.
            selector = voice.replaceAll("");
        }
        // For c#a.b.c the parts are c#a, b and c: id a, tag c, classes b and c. The -1 limit keeps
        // empty parts, so "c." gives one empty class.
        String[] parts = selector.split("\\.", -1);
        String head = parts[0];
        int hash = head.indexOf('#');
        if (hash >= 0) {
            style.setTargetId(head.substring(hash + 1));
            head = head.substring(0, hash);
        }
        if (!head.isEmpty()) {
            style.setTargetTagName(head);
        }
        if (parts.length > 1) {
            String[] classes = new String[parts.length - 1];
            System.arraycopy(parts, 1, classes, 0, classes.length);
            style.setTargetClasses(classes);
        }
    }

    private static void applyProperty(String property, String value, WebvttCssStyle style) {
        try {
            switch (property) {
                case "color":
                    style.setFontColor(ColorParser.parseCssColor(value));
                    break;
                case "background-color":
                    style.setBackgroundColor(ColorParser.parseCssColor(value));
                    break;
                case "font-weight":
                    // Only exact values count: font-weight 700 or text-decoration "underline
                    // line-through" leaves both flags false.
                    style.setBold("bold".equals(value));
                    break;
                case "font-style":
                    style.setItalic("italic".equals(value));
                    break;
                case "text-decoration":
                    style.setUnderline("underline".equals(value));
                    style.setLinethrough("line-through".equals(value));
                    break;
                case "font-family":
                    style.setFontFamily(value.replace("\"", "").replace("'", ""));
                    break;
                case "font-size":
                    Matcher size = FONT_SIZE.matcher(value.toLowerCase(Locale.ROOT));
                    if (size.matches()) {
                        style.setFontSize(Float.parseFloat(size.group(1)));
                        style.setFontSizeUnit("px".equals(size.group(2)) ? WebvttCssStyle.FONT_SIZE_UNIT_PIXEL
                                : "em".equals(size.group(2)) ? WebvttCssStyle.FONT_SIZE_UNIT_EM
                                : WebvttCssStyle.FONT_SIZE_UNIT_PERCENT);
                    }
                    break;
                case "ruby-position":
                    if ("over".equals(value)) {
                        style.setRubyPosition(TextAnnotation.POSITION_BEFORE);
                    } else if ("under".equals(value)) {
                        style.setRubyPosition(TextAnnotation.POSITION_AFTER);
                    }
                    break;
                case "text-combine-upright":
                    // "all", or any value starting with "digits", turns combining on; anything
                    // else turns it off.
                    style.setCombineUpright("all".equals(value) || value.startsWith("digits"));
                    break;
                default:
                    break;
            }
        } catch (IllegalArgumentException unreadableColor) {
            // a colour the parser can't read leaves the style's colour unset
        }
    }
}
