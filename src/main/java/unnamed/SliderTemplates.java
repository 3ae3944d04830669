/*
 * Groups templates of DivKit's slider types. The range template mirrors Slider.SliderEntity field
 * by field. Start and end are typed long-expression fields, while margins and both track styles
 * are untyped fields.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** Templates of DivKit's slider parts. */
public final class SliderTemplates {
    /**
     * Private, so the holder is never instantiated.
     */
    private SliderTemplates() {
    }

    /** The template of a slider's range part. */
    public static final class SliderTemplate implements EntityTemplate<Slider.SliderEntity> {
        public final Field<Expression<Long>> end;
        public final Field margins;
        public final Field<Expression<Long>> start;
        public final Field trackActiveStyle;
        public final Field trackInactiveStyle;

        public SliderTemplate(Field<Expression<Long>> end, Field margins, Field<Expression<Long>> start,
                Field trackActiveStyle, Field trackInactiveStyle) {
            this.end = end;
            this.margins = margins;
            this.start = start;
            this.trackActiveStyle = trackActiveStyle;
            this.trackInactiveStyle = trackInactiveStyle;
        }
    }
}
