package unnamed;

import kotlin.text.StringsKt;

public final class CharCursor extends CharReader {
    @Override // unnamed.CharReader
    public byte peekByte() {
        String text = text();
        int skipWhitespace = skipWhitespace();
        if (skipWhitespace >= text.length() || skipWhitespace == -1) {
            // Code 10 is returned both past the end of text and when position is -1, so callers
            // get the same answer in both cases.
            return (byte) 10;
        }
        // Saving the skipped position means later reads need not rescan the whitespace, but the
        // character itself is not consumed.
        position = skipWhitespace;
        return CharTypes.charType(text.charAt(skipWhitespace));
    }

    @Override // unnamed.CharReader
    public boolean hasNextValue() {
        int skipWhitespace = skipWhitespace();
        // This is true only when a non-blank character remains and isValueStart accepts it;
        // position is still moved past any whitespace as a side effect.
        return skipWhitespace < text().length() && skipWhitespace != -1 && isValueStart(text().charAt(skipWhitespace));
    }

    @Override // unnamed.CharReader
    public byte nextByte() {
        String text = text();
        int skipWhitespace = skipWhitespace();
        if (skipWhitespace >= text.length() || skipWhitespace == -1) {
            return (byte) 10;
        }
        position = skipWhitespace + 1;
        return CharTypes.charType(text.charAt(skipWhitespace));
    }

    @Override // unnamed.CharReader
    public void expectChar(char c) {
        String text = text();
        int skipWhitespace = skipWhitespace();
        if (skipWhitespace >= text.length() || skipWhitespace == -1) {
            // The reader is marked as unable to continue before the missing character is reported.
            position = -1;
            throwExpected(c);
        }
        char charAt = text.charAt(skipWhitespace);
        // Position moves past the character even when it does not match, before the mismatch is
        // reported.
        position = skipWhitespace + 1;
        if (charAt != c) {
            throwExpected(c);
        }
    }

    @Override // unnamed.CharReader
    public int skipWhitespace() {
        int i = this.position;
        // A position of -1 is passed back unchanged, so an unusable reader stays that way.
        if (i == -1) {
            return i;
        }
        String text = text();
        while (i < text.length()) {
            char charAt = text.charAt(i);
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                // A slash starts a comment only when followed by * or /. A lone slash, or a slash
                // that is the last character, stops skipping and is left for the token reader.
                if (charAt != '/') {
                    break;
                }
                int next = i + 1;
                if (next >= text.length()) {
                    break;
                }
                char charAt2 = text.charAt(next);
                if (charAt2 == '*') {
                    i = StringsKt.indexOf(text, "*/", i + 2, false);
                    if (i == -1) {
                        // For an unterminated block comment, position is moved to the end of the
                        // text before the failure is reported.
                        this.position = text.length();
                        ParseErrors.fail$default(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6, null);
                        throw new kotlin.KotlinNothingValueException();
                    }
                    i += 2;
                    continue;
                }
                if (charAt2 != '/') {
                    break;
                }
                // A line comment skips to its newline, and the i++ below steps past it. Without a
                // newline, i jumps to the end of the text and the loop exits.
                i = StringsKt.indexOf(text, '\n', i + 2, false);
                if (i == -1) {
                    i = text.length();
                    continue;
                }
            }
            i++;
        }
        this.position = i;
        return i;
    }

    public CharCursor(String str) {
        super(str);
    }
}
