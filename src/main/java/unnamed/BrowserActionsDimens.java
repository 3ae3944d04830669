/*
 * Static int fields naming two dimension values for the browser actions context menu.
 */
package unnamed;

public abstract class BrowserActionsDimens {
    public static int browser_actions_context_menu_max_width = 2131165599;
    public static int browser_actions_context_menu_min_padding = 2131165600;
}
