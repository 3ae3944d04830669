package unnamed;

import java.util.List;

public abstract class ListUtils {
    public static List listOf(Object first, Object second) {
        List list = ListFactory.of(first, second);
        return list;
    }


}
