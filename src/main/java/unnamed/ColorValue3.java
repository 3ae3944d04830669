package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's color value. */
public final class ColorValue3 {
    public final Expression<Integer> value;

    public ColorValue3(Expression<Integer> value) {
        this.value = value;
    }
}
