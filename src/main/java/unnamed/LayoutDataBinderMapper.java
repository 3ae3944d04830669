/*
 * Resolves data bindings for four layouts. layoutIdsByCode turns a layout resource id into a case
 * code from 1 to 4. getDataBinder checks the root view's tag against the tag string expected for
 * that code and builds the matching binding. getLayoutId goes the other way, from tag to layout
 * id, through LayoutIdLookup. collectDependencies lists the other mappers to consult.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper
{
  /**
   * SparseIntArray reads back 0 for unknown layout ids, which is why callers test for a code above
   * 0.
   */
  private static final SparseIntArray layoutIdsByCode = new SparseIntArray(4);

  static
  {
    layoutIdsByCode.put(LayoutIds2.activity_home_loading, 1);
    layoutIdsByCode.put(LayoutIds2.banner_ad_msg, 2);
    layoutIdsByCode.put(LayoutIds2.item_search_recent_apps, 3);
    layoutIdsByCode.put(LayoutIds2.pp_ad_msg, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // Capacity 9 matches the nine mappers added, and they are returned in the order they are
    // added.
    ArrayList<DataBinderMapper> dataBinders =
            new ArrayList<DataBinderMapper>(9);
    dataBinders.add(new HomeSearchBinding());
    dataBinders.add(new SearchResultBinding());
    dataBinders.add(new LayoutBindingMapper());
    dataBinders.add(new LayoutBinderMapper());
    dataBinders.add(new RecentAppsBinding());
    dataBinders.add(new AdMessageBinding());
    dataBinders.add(new DataBinderMapperImpl());
    dataBinders.add(new LayoutBinderMapper2());
    dataBinders.add(new ToolsBinderMapper());
    return dataBinders;
  }

  @Override
  public BindingBase getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId)
  {
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0)
    {
      Object tag = view.getTag();
      // A view without a tag cannot be matched to any case, so it fails outright instead of
      // returning null.
      if(tag == null)
      {
        throw new RuntimeException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }
      switch(localizedLayoutId)
      {
        case  1: {
          // A tag that differs from the expected string throws, with the actual tag appended to
          // the message.
          if(!XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(tag)) {
            throw new IllegalArgumentException(XorCipher.decodeToString(new byte[]{}, new byte[]{}) + tag);
          }
          return new SeekBarItemBinding(bindingComponent, view);
        }
        case  2: {
          if(!XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(tag)) {
            throw new IllegalArgumentException(XorCipher.decodeToString(new byte[]{}, new byte[]{}) + tag);
          }
          return new BannerAdMsgBinding(bindingComponent, view);
        }
        case  3: {
          if(!XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(tag)) {
            throw new IllegalArgumentException(XorCipher.decodeToString(new byte[]{}, new byte[]{}) + tag);
          }
          return new ItemSearchRecentAppsBinding(bindingComponent, view);
        }
        case  4: {
          if(!XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(tag)) {
            throw new IllegalArgumentException(XorCipher.decodeToString(new byte[]{}, new byte[]{}) + tag);
          }
          return new MediaCardBinding(bindingComponent, view);
        }
      }
    }
    // Layout ids absent from layoutIdsByCode reach this point and yield null.
    return null;
  }

  @Override
  public BindingBase getDataBinder(BindingComponent bindingComponent, View[] view,
      int layoutId)
  {
    // Returns null for a null or empty array, an unknown layout, or a tagged first view. It throws
    // only for a known layout whose first view has no tag.
    if(view == null || view.length == 0 || layoutIdsByCode.get(layoutId) <= 0 || view[0].getTag() != null) return null;
    throw new RuntimeException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
  }

  @Override
  public int getLayoutId(String tag)
  {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static abstract class LayoutIdLookup {
    static final HashMap<String,Integer> layoutIdsByTag = new HashMap<String,Integer>(4);
    static
    {
      layoutIdsByTag.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), LayoutIds2.activity_home_loading);
      layoutIdsByTag.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), LayoutIds2.banner_ad_msg);
      layoutIdsByTag.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), LayoutIds2.item_search_recent_apps);
      layoutIdsByTag.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), LayoutIds2.pp_ad_msg);
    }
  }
}
