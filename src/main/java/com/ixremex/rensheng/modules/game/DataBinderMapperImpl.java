/*
 * Turns layout resource ids and root-view tags into the matching binding class for eight layouts.
 * getDataBinder first translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * constant from 1 to 8. It then checks the view's tag against the expected "layout/<name>_0"
 * string before constructing the binding. getLayoutId runs the other way, from tag to resource id,
 * and convertBrIdToString maps a property id to its name. collectDependencies returns three
 * further mappers from other libraries, and every table is static and filled once when its class
 * loads.
 */
package com.ixremex.rensheng.modules.game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.databinding.DialogLotteryBindingImpl;
import com.ixremex.rensheng.modules.game.databinding.GameFragmentGameBindingImpl;
import com.ixremex.rensheng.modules.game.databinding.ItemBagBindingImpl;
import com.ixremex.rensheng.modules.game.databinding.ItemHandbookBindingImpl;
import com.ixremex.rensheng.modules.game.databinding.ItemMergeBindingImpl;
import com.ixremex.rensheng.modules.game.databinding.ItemRankBindingImpl;
import com.ixremex.rensheng.modules.game.databinding.ItemShopBoardBindingImpl;
import com.ixremex.rensheng.modules.game.databinding.ItemShopGoodsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGLOTTERY = 1;

  private static final int LAYOUT_GAMEFRAGMENTGAME = 2;

  private static final int LAYOUT_ITEMBAG = 3;

  private static final int LAYOUT_ITEMHANDBOOK = 4;

  private static final int LAYOUT_ITEMMERGE = 5;

  private static final int LAYOUT_ITEMRANK = 6;

  private static final int LAYOUT_ITEMSHOPBOARD = 7;

  private static final int LAYOUT_ITEMSHOPGOODS = 8;

  /**
   * Keyed by R.layout resource id, with the local constant as the value; the switch statements
   * dispatch on that value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery, LAYOUT_DIALOGLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_fragment_game, LAYOUT_GAMEFRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bag, LAYOUT_ITEMBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_handbook, LAYOUT_ITEMHANDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge, LAYOUT_ITEMMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_board, LAYOUT_ITEMSHOPBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_goods, LAYOUT_ITEMSHOPGOODS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, fails the > 0 test and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the exact layout variant, so a recognised layout inflated without a tag is
      // treated as an error rather than guessed at.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLOTTERY: {
          // Calling equals on the constant lets a null-free but non-String tag simply fail the
          // match and reach the exception, instead of causing a cast error.
          if("layout/dialog_lottery_0".equals(tag)) {
            return new DialogLotteryBindingImpl(component, view);
          }
          // Once the layout id is recognised, a mismatched tag throws instead of returning null.
          throw new IllegalArgumentException("The tag for dialog_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTGAME: {
          if("layout/game_fragment_game_0".equals(tag)) {
            return new GameFragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBAG: {
          if("layout/item_bag_0".equals(tag)) {
            return new ItemBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHANDBOOK: {
          if("layout/item_handbook_0".equals(tag)) {
            return new ItemHandbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_handbook is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGE: {
          if("layout/item_merge_0".equals(tag)) {
            return new ItemMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPBOARD: {
          if("layout/item_shop_board_0".equals(tag)) {
            return new ItemShopBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPGOODS: {
          if("layout/item_shop_goods_0".equals(tag)) {
            return new ItemShopGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_goods is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns before views[0] is read, which would otherwise throw an index
    // or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a recognised layout id with a tagged first view still ends at
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException;
    // absent tags return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 2 are stored, so the other ids from BR, such as 7, give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class it is initialised on first use, so this table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "goods");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder checks; for example, "layout/item_bag_0" gives
     * R.layout.item_bag, which INTERNAL_LAYOUT_ID_LOOKUP maps to local constant 3.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Each layout has one tag ending in _0, so any other suffix for the same layout gives 0 from
      // getLayoutId.
      sKeys.put("layout/dialog_lottery_0", com.ixremex.rensheng.modules.game.R.layout.dialog_lottery);
      sKeys.put("layout/game_fragment_game_0", com.ixremex.rensheng.modules.game.R.layout.game_fragment_game);
      sKeys.put("layout/item_bag_0", com.ixremex.rensheng.modules.game.R.layout.item_bag);
      sKeys.put("layout/item_handbook_0", com.ixremex.rensheng.modules.game.R.layout.item_handbook);
      sKeys.put("layout/item_merge_0", com.ixremex.rensheng.modules.game.R.layout.item_merge);
      sKeys.put("layout/item_rank_0", com.ixremex.rensheng.modules.game.R.layout.item_rank);
      sKeys.put("layout/item_shop_board_0", com.ixremex.rensheng.modules.game.R.layout.item_shop_board);
      sKeys.put("layout/item_shop_goods_0", com.ixremex.rensheng.modules.game.R.layout.item_shop_goods);
    }
  }
}
