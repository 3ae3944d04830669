package unnamed;

public abstract class StringIds {
   public static int cache_db_name = 2131886308;
   public static int calendar_component_name = 2131886309;
   public static int clock_component_name = 2131886327;
}
