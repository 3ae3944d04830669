package unnamed;

import java.util.List;

/** ConfigDatabase's DAO of PageRecord rows; PageDaoImpl is Room's implementation. */
public interface PageDao {
    void updateAll(List records);

    void insert(PageRecord record);

    List findPage(int key);

    void deleteAll(List records);

    List findPageLimited(int key);
}
