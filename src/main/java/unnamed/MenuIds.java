/*
 * Exposes one layout id and three view ids from R as static int fields.
 */
package unnamed;

public abstract class MenuIds {
    public static int item_m_atm = R.layout.item_m_atm;
    public static int item_m_ns = R.id.item_m_ns;
    public static int item_m_ns2 = R.id.item_m_ns2;
    public static int item_m_ns3 = R.id.item_m_ns3;
}
