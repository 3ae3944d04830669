/*
 * Maps three layout resource ids to their binding classes. A static SparseIntArray turns each
 * layout id into a small local index, and getDataBinder switches on that index, checks the root
 * view's tag against the expected string and builds the matching binding. collectDependencies
 * lists four other mappers for layouts unknown here, and getLayoutId maps a tag string back to a
 * layout id through TagLayoutIds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper2 extends androidx.databinding.DataBinderMapper {

  private static final int LAYOUT_DIALOGUNLOCKSCREENNEWS = 1;

  private static final int LAYOUT_DIALOGUNLOCKSCREENPICTURECARD = 2;

  private static final int LAYOUT_ITEMLATESTNEWS = 3;

  /**
   * Local indices start at 1, so SparseIntArray.get's default of 0 for an unknown id means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(LayoutIds.dialog_unlock_screen_news, LAYOUT_DIALOGUNLOCKSCREENNEWS);
    layoutIds.put(LayoutIds.dialog_unlock_screen_picture_card, LAYOUT_DIALOGUNLOCKSCREENPICTURECARD);
    layoutIds.put(LayoutIds.item_latest_news, LAYOUT_ITEMLATESTNEWS);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new HomeSearchBinding());
    result.add(new SearchResultBinding());
    result.add(new LayoutBinderMapper());
    result.add(new RecentAppsBinding());
    return result;
  }

  @Override
  public BindingBase getDataBinder(BindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A value of 0 means the layout id is not in layoutIds, so control reaches the final return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must have a tagged root, and a view without a tag makes the method throw.
      if(tag == null) {
        throw new RuntimeException(
                    XorCipher.decodeToString(new byte[] {}, new byte[] {}));
      }
      switch(localizedLayoutId) {
        case  (LAYOUT_DIALOGUNLOCKSCREENNEWS): {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new DialogUnlockScreenNewsBinding(component, view);
          }
          // A tag that differs from the expected string means the view belongs to another layout
          // variant, and the message appends the actual tag.
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  (LAYOUT_DIALOGUNLOCKSCREENPICTURECARD): {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new DialogUnlockScreenPictureCardBinding(component, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  (LAYOUT_ITEMLATESTNEWS): {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemLatestNewsBinding(component, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {})
                    + tag);
        }
      }
    }
    return null;
  }

  @Override
  public BindingBase getDataBinder(BindingComponent component, View[] views, int layoutId) {
    // This multi-root variant only checks that the first view has a tag for known layouts, and
    // every path ends by returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(
                    XorCipher.decodeToString(new byte[] {}, new byte[] {}));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = TagLayoutIds.tagToLayoutId.get(tag);
    // An unknown tag yields 0, the same not-found value that layoutIds uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static abstract class TagLayoutIds {
    public static final HashMap<String, Integer> tagToLayoutId
              = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.dialog_unlock_screen_news);
      tagToLayoutId.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.dialog_unlock_screen_picture_card);
      tagToLayoutId.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.item_latest_news);
    }
  }
}
