/*
 * Maps layout resource ids to their data-binding classes. A resource id is first translated
 * through layoutIds into a local index from 1 to 9. getDataBinder then checks the root view's tag
 * against the expected tag for that index and builds the matching binding, throwing when the tag
 * is missing or different. getLayoutId performs the reverse lookup, from a tag string to a
 * resource id, through LayoutIdLookup. collectDependencies returns three further instances to be
 * registered alongside this mapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCOMMONSETTINGPAGE = 1;

  private static final int LAYOUT_ACTIVITYDEFAULTLAUNCHERTIPS = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGEARCH = 3;

  private static final int LAYOUT_COMMONDIALOGCHECKERLAUNCHER = 4;

  private static final int LAYOUT_DIALOGLOADING = 5;

  private static final int LAYOUT_DIALOGREQUESTPERMISSION = 6;

  private static final int LAYOUT_FRAGMENTLANGUAGEDEFAULT = 7;

  private static final int LAYOUT_ITEMRVLANGUAGESELECT = 8;

  private static final int LAYOUT_WTITLEBAR = 9;

  /**
   * Keyed by layout resource id and valued by the local index above. It is sized for the nine
   * layouts registered in the static block.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(9);
    layoutIds.put(LayoutIds.activity_common_setting_page, LAYOUT_ACTIVITYCOMMONSETTINGPAGE);
    layoutIds.put(LayoutIds.activity_default_launcher_tips, LAYOUT_ACTIVITYDEFAULTLAUNCHERTIPS);
    layoutIds.put(LayoutIds.activity_language_arch, LAYOUT_ACTIVITYLANGUAGEARCH);
    layoutIds.put(LayoutIds.common_dialog_checker_launcher, LAYOUT_COMMONDIALOGCHECKERLAUNCHER);
    layoutIds.put(LayoutIds.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIds.put(LayoutIds.dialog_request_permission, LAYOUT_DIALOGREQUESTPERMISSION);
    layoutIds.put(LayoutIds.fragment_language_default, LAYOUT_FRAGMENTLANGUAGEDEFAULT);
    layoutIds.put(LayoutIds.item_rv_language_select, LAYOUT_ITEMRVLANGUAGESELECT);
    layoutIds.put(LayoutIds.w_title_bar, LAYOUT_WTITLEBAR);
  }

  @Override
  public List collectDependencies() {
    // A fresh list is built on every call, holding three newly constructed instances.
    ArrayList result = new ArrayList(3);
    result.add(new HomeSearchBinding());
    result.add(new SearchResultBinding());
    result.add(new RecentAppsBinding());
    return result;
  }

  // Each layout's root view must carry the expected tag before its binding is created.
  @Override
  public BindingBase getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that is not registered yields 0, which skips the tag checks and the switch and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException(XorCipher.decodeToString(new byte[] {}, new byte[] {}));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONSETTINGPAGE: {
          // The view's tag is compared with the decoded expected tag using equals. On a mismatch
          // it throws, with the actual tag appended to the message; every case below follows the
          // same pattern.
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityCommonSettingPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_ACTIVITYDEFAULTLAUNCHERTIPS: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityDefaultLauncherTipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGEARCH: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityLanguageArchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_COMMONDIALOGCHECKERLAUNCHER: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            // The common checker dialog layout is bound by DialogBinding.
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_DIALOGREQUESTPERMISSION: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new DialogRequestPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGEDEFAULT: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            // The default language fragment layout is bound by LanguageSettingsBinding.
            return new LanguageSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_ITEMRVLANGUAGESELECT: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemRvLanguageSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
        case  LAYOUT_WTITLEBAR: {
          if (XorCipher.decodeToString(new byte[] {}, new byte[] {}).equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(XorCipher.decodeToString(new byte[] {}, new byte[] {}) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public BindingBase getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case builds a multi-root binding, so a registered
      // layout with a tagged first view still ends up returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(XorCipher.decodeToString(new byte[] {}, new byte[] {}));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell
      // the two apart.
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    // The value is unboxed only after the null check, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the tag-to-id table in its own nested class means it is built on the first access to
   * idsByName, not when the mapper class loads.
   */
  public abstract static class LayoutIdLookup {
    public static final HashMap<String,Integer> idsByName;
    static {
      // Keys are decoded strings. If two of them decode to the same value, only the later entry
      // survives, and the earlier layout can no longer be found by tag.
      idsByName = new HashMap<String,Integer>(9);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.activity_common_setting_page);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.activity_default_launcher_tips);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.activity_language_arch);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.common_dialog_checker_launcher);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.dialog_loading);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.dialog_request_permission);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.fragment_language_default);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.item_rv_language_select);
      idsByName.put(XorCipher.decodeToString(new byte[] {}, new byte[] {}), LayoutIds.w_title_bar);
    }
  }
}
