/*
 * Resolves this module's six layouts. getLayoutId turns a view's root tag into a layout resource
 * id. getDataBinder checks a resource id against INTERNAL_LAYOUT_ID_LOOKUP, requires the view's
 * tag to equal the expected "layout/<name>_0" string, and then builds the matching Impl. Unknown
 * layouts give null or 0, so that a merging mapper can try the mappers that collectDependencies
 * returns. convertBrIdToString turns a variable id back into its name.
 */
package com.ixremex.savingpot.modules.company;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.databinding.DialogBindInviterBindingImpl;
import com.ixremex.savingpot.modules.company.databinding.DialogInviterInfoBindingImpl;
import com.ixremex.savingpot.modules.company.databinding.DialogQueryInviterBindingImpl;
import com.ixremex.savingpot.modules.company.databinding.FragmentCompanyBindingImpl;
import com.ixremex.savingpot.modules.company.databinding.ItemIncomeLogsBindingImpl;
import com.ixremex.savingpot.modules.company.databinding.ItemInviteLogsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and binding tags to their binding classes, and names the
 * other mappers that cover layouts this one does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 therefore
   * has to mean "not ours".
   */
  private static final int LAYOUT_DIALOGBINDINVITER = 1;

  private static final int LAYOUT_DIALOGINVITERINFO = 2;

  private static final int LAYOUT_DIALOGQUERYINVITER = 3;

  private static final int LAYOUT_FRAGMENTCOMPANY = 4;

  private static final int LAYOUT_ITEMINCOMELOGS = 5;

  private static final int LAYOUT_ITEMINVITELOGS = 6;

  /**
   * Maps a layout resource id to the local code above; the initial capacity matches the six
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.company.R.layout.dialog_bind_inviter, LAYOUT_DIALOGBINDINVITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.company.R.layout.dialog_inviter_info, LAYOUT_DIALOGINVITERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.company.R.layout.dialog_query_inviter, LAYOUT_DIALOGQUERYINVITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.company.R.layout.fragment_company, LAYOUT_FRAGMENTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.company.R.layout.item_income_logs, LAYOUT_ITEMINCOMELOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.company.R.layout.item_invite_logs, LAYOUT_ITEMINVITELOGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a resource id from another module finds no entry, reads 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be bound, so it fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBINDINVITER: {
          // Only the exact tag is accepted; any other tag on a known layout throws instead of
          // returning null.
          if ("layout/dialog_bind_inviter_0".equals(tag)) {
            return new DialogBindInviterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_inviter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITERINFO: {
          if ("layout/dialog_inviter_info_0".equals(tag)) {
            return new DialogInviterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inviter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUERYINVITER: {
          if ("layout/dialog_query_inviter_0".equals(tag)) {
            return new DialogQueryInviterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_query_inviter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANY: {
          if ("layout/fragment_company_0".equals(tag)) {
            return new FragmentCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMELOGS: {
          if ("layout/item_income_logs_0".equals(tag)) {
            return new ItemIncomeLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_income_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITELOGS: {
          if ("layout/item_invite_logs_0".equals(tag)) {
            return new ItemInviteLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_logs is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout is not this module's.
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
      // There is no case, so a known layout with a tagged first view still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag is treated as unknown (0) without a map lookup.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returns 0 for a tag not in the map, and unboxes otherwise.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Null for any id other than 0 and 1.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Gives the mappers to consult for layouts this one does not resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes, so each table is built the first time its lookup is used.
   */
  private static class InnerBrLookup {
    /**
     * Variable id to name; ids 0 and 1 match the constants in this module's BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag to layout resource id; capacity matches the six layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // The keys are the same strings that getDataBinder compares, so getLayoutId and
      // getDataBinder agree on each layout.
      sKeys.put("layout/dialog_bind_inviter_0", com.ixremex.savingpot.modules.company.R.layout.dialog_bind_inviter);
      sKeys.put("layout/dialog_inviter_info_0", com.ixremex.savingpot.modules.company.R.layout.dialog_inviter_info);
      sKeys.put("layout/dialog_query_inviter_0", com.ixremex.savingpot.modules.company.R.layout.dialog_query_inviter);
      sKeys.put("layout/fragment_company_0", com.ixremex.savingpot.modules.company.R.layout.fragment_company);
      sKeys.put("layout/item_income_logs_0", com.ixremex.savingpot.modules.company.R.layout.item_income_logs);
      sKeys.put("layout/item_invite_logs_0", com.ixremex.savingpot.modules.company.R.layout.item_invite_logs);
    }
  }
}
