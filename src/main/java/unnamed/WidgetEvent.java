package unnamed;

/**
 * A change to the launcher's widgets, handed to WidgetItemRegistry's listener.
 */
public interface WidgetEvent {
}
