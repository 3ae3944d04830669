/*
 * Groups DivKit's slider value types. The range part holds its start and end as long expressions,
 * its margins, and the styles of the active and inactive track.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's slider parts. */
public final class Slider {
    /**
     * Private, so the holder is never instantiated.
     */
    private Slider() {
    }

    /** A slider's range part: its ends, margins and track styles. */
    public static final class SliderEntity {
        public final Expression<Long> end;
        public final EdgeInsets margins;
        public final Expression<Long> start;
        public final DrawableStyle trackActiveStyle;
        public final DrawableStyle trackInactiveStyle;

        public SliderEntity(Expression<Long> end, EdgeInsets margins, Expression<Long> start,
                DrawableStyle trackActiveStyle, DrawableStyle trackInactiveStyle) {
            this.end = end;
            this.margins = margins;
            this.start = start;
            this.trackActiveStyle = trackActiveStyle;
            this.trackInactiveStyle = trackInactiveStyle;
        }
    }
}
