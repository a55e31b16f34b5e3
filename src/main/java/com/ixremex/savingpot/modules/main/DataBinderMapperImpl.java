/*
 * Maps this module's two layouts, activity_message_list and item_message, to their binding
 * classes. getDataBinder turns the R.layout id into a local id, checks the root view's layout tag
 * and builds the matching binding. getLayoutId and convertBrIdToString do the reverse lookups, by
 * tag and by variable id. collectDependencies names the library mappers, so that layouts those
 * libraries own can be resolved as well.
 */
package com.ixremex.savingpot.modules.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.main.databinding.ActivityMessageListBindingImpl;
import com.ixremex.savingpot.modules.main.databinding.ItemMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMESSAGELIST = 1;

  private static final int LAYOUT_ITEMMESSAGE = 2;

  /**
   * Translates R.layout ids, which are not small or contiguous, into the local ids 1..2 so the
   * switch can dispatch on them. The initial capacity matches the two entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.main.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.main.R.layout.item_message, LAYOUT_ITEMMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, and no local id is 0, so a layout
    // from another module skips the block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view not inflated from a binding layout carries no tag, which is an error once its
      // layout id is known here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          // A known id with any other tag means the view came from a different layout or variant,
          // so it is rejected rather than bound to the wrong class.
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a merge root, so this overload returns null after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unlisted tag, such as one from another module, gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers handle layouts and ids owned by the listed libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the map is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The numbers must agree with BR and with the ids the binding classes use.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tags getDataBinder checks; values are the matching R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_message_list_0", com.ixremex.savingpot.modules.main.R.layout.activity_message_list);
      sKeys.put("layout/item_message_0", com.ixremex.savingpot.modules.main.R.layout.item_message);
    }
  }
}
