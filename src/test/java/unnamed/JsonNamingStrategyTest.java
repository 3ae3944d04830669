/*
 * Expects the snake-case strategy to split an acronym run into one lower-case word and to add no
 * second underscore where the name already has one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonNamingStrategyTest {
    @Test
    public void snakeCaseSplitsWordsAndAcronymsWithoutDoubleDelimiters() {
        JsonNamingStrategy snake = JsonNamingStrategy.a.a_5.getSnakeCase();
        assertEquals("my_http_value", snake.a(null, 0, "myHTTPValue"));
        assertEquals("my_value", snake.a(null, 0, "my_Value"));
    }
}
