/*
 * Maps this module's layout resource ids to their binding classes, so data binding can build the
 * right binding for an inflated view. getDataBinder turns a resource id into a local number 1 to
 * 25 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding, returning null for unknown ids.
 * getLayoutId runs the reverse way, from tag to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. collectDependencies returns three
 * further mappers for layouts and variables not listed here.
 */
package com.lanbetec.rensheng.modules.game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.game.databinding.DialogBagExpandBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogCatIntroduceBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogGetGoldBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogGetRedbagBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogGoodsBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogLotteryBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogLotteryBoxBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogLotteryTicketBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogOfflineGoldBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogOpenRedbagBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogRandomMergeBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogRetireBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogSpecialCatsBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.DialogSuperMergeBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.GameFragmentGameBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemBagBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemHandbookBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemHouseBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemHouseGeneralBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemHouseSeniorBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemMergeBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemRankBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemRetireProofLogsBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemShopBoardBindingImpl;
import com.lanbetec.rensheng.modules.game.databinding.ItemShopGoodsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sized for the 25 layouts registered below. Each key is an R.layout id, and each value is the
   * case number used by the switch in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // reads 0 as "not one of these layouts".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bag_expand, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cat_introduce, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_gold, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_redbag, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery_box, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery_ticket, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_gold, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_redbag, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_random_merge, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retire, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_cats, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_super_merge, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_fragment_game, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bag, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_handbook, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house_general, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house_senior, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merge, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retire_proof_logs, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_board, 24);
    // Adding a layout means three matching edits: an entry here, a switch case with the same
    // number, and its tag in InnerLayoutIdLookup. If any of them disagree, lookups fail or pick
    // the wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_goods, 25);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_rank gives 22, and case 22 then expects the tag "layout/item_rank_0".
    // An id not in the table gives 0 and skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case requires an exact match of its tag string. Any other tag value throws
        // IllegalArgumentException naming the layout and the tag received, rather than falling
        // through to null.
        case  1: {
          if("layout/dialog_bag_expand_0".equals(tag)) {
            return new DialogBagExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bag_expand is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_cat_introduce_0".equals(tag)) {
            return new DialogCatIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cat_introduce is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dialog_get_gold_0".equals(tag)) {
            return new DialogGetGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_gold is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dialog_get_redbag_0".equals(tag)) {
            return new DialogGetRedbagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_redbag is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/dialog_goods_0".equals(tag)) {
            return new DialogGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goods is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/dialog_lottery_0".equals(tag)) {
            return new DialogLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lottery is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_lottery_box_0".equals(tag)) {
            return new DialogLotteryBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lottery_box is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/dialog_lottery_ticket_0".equals(tag)) {
            return new DialogLotteryTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lottery_ticket is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/dialog_offline_gold_0".equals(tag)) {
            return new DialogOfflineGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_gold is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/dialog_open_redbag_0".equals(tag)) {
            return new DialogOpenRedbagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_redbag is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/dialog_random_merge_0".equals(tag)) {
            return new DialogRandomMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_merge is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/dialog_retire_0".equals(tag)) {
            return new DialogRetireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retire is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/dialog_special_cats_0".equals(tag)) {
            return new DialogSpecialCatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_special_cats is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/dialog_super_merge_0".equals(tag)) {
            return new DialogSuperMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_super_merge is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/game_fragment_game_0".equals(tag)) {
            return new GameFragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_game is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_bag_0".equals(tag)) {
            return new ItemBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bag is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_handbook_0".equals(tag)) {
            return new ItemHandbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_handbook is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_house_0".equals(tag)) {
            return new ItemHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_house is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_house_general_0".equals(tag)) {
            return new ItemHouseGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_house_general is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/item_house_senior_0".equals(tag)) {
            return new ItemHouseSeniorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_house_senior is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_merge_0".equals(tag)) {
            return new ItemMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_retire_proof_logs_0".equals(tag)) {
            return new ItemRetireProofLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_retire_proof_logs is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_shop_board_0".equals(tag)) {
            return new ItemShopBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_board is invalid. Received: " + tag);
        }
        // Last case. The table only holds values 1 to 25, so the switch needs no default branch.
        case  25: {
          if("layout/item_shop_goods_0".equals(tag)) {
            return new ItemShopGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_goods is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. A null result lets a merged
    // lookup go on to other mappers, such as those from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is ever built from an array of views
      // here. So for a known layout this either throws on a missing tag or returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_bag_0" returns R.layout.item_bag. A string without the exact "_0"
    // suffix is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give "_all", "item", "onClick" and "goods". Any other id returns null, since
    // SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added: the data binding base adapters mapper and two
    // library mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Indexed by bindable variable id. Id 0, "_all", is the id data binding uses to signal that
     * every property changed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "onClick");
      sKeys.put(3, "goods");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder. Each "layout/<name>_0" key must be spelled
     * exactly as in its switch case, or getLayoutId returns 0 for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/dialog_bag_expand_0", R.layout.dialog_bag_expand);
      sKeys.put("layout/dialog_cat_introduce_0", R.layout.dialog_cat_introduce);
      sKeys.put("layout/dialog_get_gold_0", R.layout.dialog_get_gold);
      sKeys.put("layout/dialog_get_redbag_0", R.layout.dialog_get_redbag);
      sKeys.put("layout/dialog_goods_0", R.layout.dialog_goods);
      sKeys.put("layout/dialog_lottery_0", R.layout.dialog_lottery);
      sKeys.put("layout/dialog_lottery_box_0", R.layout.dialog_lottery_box);
      sKeys.put("layout/dialog_lottery_ticket_0", R.layout.dialog_lottery_ticket);
      sKeys.put("layout/dialog_offline_gold_0", R.layout.dialog_offline_gold);
      sKeys.put("layout/dialog_open_redbag_0", R.layout.dialog_open_redbag);
      sKeys.put("layout/dialog_random_merge_0", R.layout.dialog_random_merge);
      sKeys.put("layout/dialog_retire_0", R.layout.dialog_retire);
      sKeys.put("layout/dialog_special_cats_0", R.layout.dialog_special_cats);
      sKeys.put("layout/dialog_super_merge_0", R.layout.dialog_super_merge);
      sKeys.put("layout/game_fragment_game_0", R.layout.game_fragment_game);
      sKeys.put("layout/item_bag_0", R.layout.item_bag);
      sKeys.put("layout/item_handbook_0", R.layout.item_handbook);
      sKeys.put("layout/item_house_0", R.layout.item_house);
      sKeys.put("layout/item_house_general_0", R.layout.item_house_general);
      sKeys.put("layout/item_house_senior_0", R.layout.item_house_senior);
      sKeys.put("layout/item_merge_0", R.layout.item_merge);
      sKeys.put("layout/item_rank_0", R.layout.item_rank);
      sKeys.put("layout/item_retire_proof_logs_0", R.layout.item_retire_proof_logs);
      sKeys.put("layout/item_shop_board_0", R.layout.item_shop_board);
      // Last of the 25 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_shop_goods_0", R.layout.item_shop_goods);
    }
  }
}
