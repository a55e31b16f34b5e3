/*
 * Acts as the application-level data binding mapper and owns no layouts of its own. Its layout
 * table is empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every
 * input. collectDependencies supplies seven other mappers to be consulted instead. Its one filled
 * table turns binding variable ids 0 to 16 into their names for convertBrIdToString.
 */
package com.lanbetec.rensheng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, and SparseIntArray.get returns 0 for an absent key, so localizedLayoutId is always 0
   * and neither tag check below can throw.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanbetec.rensheng.modules.company.DataBinderMapperImpl());
    result.add(new com.lanbetec.rensheng.modules.game.DataBinderMapperImpl());
    result.add(new com.lanbetec.rensheng.modules.main.DataBinderMapperImpl());
    result.add(new com.lanbetec.rensheng.modules.user.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This map is empty, so a non-null tag also falls through to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 17 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Nested holder class: the JVM initialises it, and so fills the table, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "onClick");
      sKeys.put(3, "invite");
      sKeys.put(4, "goods");
      sKeys.put(5, "url");
      sKeys.put(6, "phoneNew");
      sKeys.put(7, "isHasPre");
      sKeys.put(8, "balance");
      sKeys.put(9, "phone");
      sKeys.put(10, "fee");
      sKeys.put(11, "step");
      sKeys.put(12, "isHasNext");
      sKeys.put(13, "isAuthenticated");
      sKeys.put(14, "phoneOld");
      sKeys.put(15, "config");
      sKeys.put(16, "hasAlipay");
    }
  }
}
