/*
 * Maps the user module's layout resource ids and view tags to their binding classes for Android
 * data binding. For a root view, getDataBinder turns an R.layout id into a local id 1..17 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag string, and builds the matching binding. Two
 * nested tables, filled the first time they are used, map tag strings back to R.layout ids and BR
 * ids to property names. Unknown layouts give null or 0, and collectDependencies names three
 * further mappers. All tables are static and filled once, so the ids, tag strings and switch cases
 * must be kept in step.
 */
package com.ixremex.savingpot.modules.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.databinding.ActivityAlipayInfoBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ActivityAnswerBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ActivityAnswerResultBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ActivityBalanceCashBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ActivityBalanceCashResultBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ActivityEditAlipayBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ActivityEditPhoneBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ActivityRealNameAuthBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.DialogCashRuleBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemAnswerBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemAnswerWrongBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemAnswerWrongSubBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemCashAmountBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemLogBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemMenusBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemPaymentChannelBindingImpl;
import com.ixremex.savingpot.modules.user.databinding.ItemSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean an unknown layout. Each value must be unique and must match exactly one case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYALIPAYINFO = 1;

  private static final int LAYOUT_ACTIVITYANSWER = 2;

  private static final int LAYOUT_ACTIVITYANSWERRESULT = 3;

  private static final int LAYOUT_ACTIVITYBALANCECASH = 4;

  private static final int LAYOUT_ACTIVITYBALANCECASHRESULT = 5;

  private static final int LAYOUT_ACTIVITYEDITALIPAY = 6;

  private static final int LAYOUT_ACTIVITYEDITPHONE = 7;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 8;

  private static final int LAYOUT_DIALOGCASHRULE = 9;

  private static final int LAYOUT_ITEMANSWER = 10;

  private static final int LAYOUT_ITEMANSWERWRONG = 11;

  private static final int LAYOUT_ITEMANSWERWRONGSUB = 12;

  private static final int LAYOUT_ITEMCASHAMOUNT = 13;

  private static final int LAYOUT_ITEMMENUS = 14;

  private static final int LAYOUT_ITEMPAYMENTCHANNEL = 15;

  private static final int LAYOUT_ITEMSETTING = 16;

  /**
   * LAYOUT_ITEMLOG takes 17 even though it is declared after LAYOUT_ITEMSETTING; only uniqueness
   * and positivity matter, not declaration order.
   */
  private static final int LAYOUT_ITEMLOG = 17;

  /**
   * Translates R.layout ids, which are not small or contiguous, into the local ids 1..17 so the
   * switch can dispatch on them. The initial capacity matches the seventeen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs one layout resource with its local id. A layout left out here makes
    // getDataBinder return null for it, even if its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_alipay_info, LAYOUT_ACTIVITYALIPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_answer_result, LAYOUT_ACTIVITYANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_balance_cash, LAYOUT_ACTIVITYBALANCECASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_balance_cash_result, LAYOUT_ACTIVITYBALANCECASHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_edit_alipay, LAYOUT_ACTIVITYEDITALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_edit_phone, LAYOUT_ACTIVITYEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.dialog_cash_rule, LAYOUT_DIALOGCASHRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_answer, LAYOUT_ITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_answer_wrong, LAYOUT_ITEMANSWERWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_answer_wrong_sub, LAYOUT_ITEMANSWERWRONGSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_cash_amount, LAYOUT_ITEMCASHAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_menus, LAYOUT_ITEMMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_payment_channel, LAYOUT_ITEMPAYMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixremex.savingpot.modules.user.R.layout.item_log, LAYOUT_ITEMLOG);
  }

  /**
   * Returns the binding for a single root view. Unknown layouts give null, a null tag throws
   * RuntimeException, and a known layout with any other tag throws IllegalArgumentException.
   * Example: the R.layout id of item_log looks up 17, so the view's tag must equal
   * "layout/item_log_0" to produce an ItemLogBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns 0, which the check below sends straight to the null return at the end of the
    // method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every known layout requires a tagged root view; only
      // the exact string with the _0 suffix is accepted in each case.
      final Object tag = view.getTag();
      // A view with no tag can't be checked against its layout, so this throws instead of
      // returning null as unknown layouts do.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals so a tag of another type
      // never matches. The switch and both lookup tables must use the same spellings.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALIPAYINFO: {
          if ("layout/activity_alipay_info_0".equals(tag)) {
            return new ActivityAlipayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alipay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERRESULT: {
          if ("layout/activity_answer_result_0".equals(tag)) {
            return new ActivityAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCECASH: {
          if ("layout/activity_balance_cash_0".equals(tag)) {
            return new ActivityBalanceCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCECASHRESULT: {
          if ("layout/activity_balance_cash_result_0".equals(tag)) {
            return new ActivityBalanceCashResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_cash_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITALIPAY: {
          if ("layout/activity_edit_alipay_0".equals(tag)) {
            return new ActivityEditAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHONE: {
          if ("layout/activity_edit_phone_0".equals(tag)) {
            return new ActivityEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTH: {
          if ("layout/activity_real_name_auth_0".equals(tag)) {
            return new ActivityRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCASHRULE: {
          if ("layout/dialog_cash_rule_0".equals(tag)) {
            return new DialogCashRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cash_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWER: {
          if ("layout/item_answer_0".equals(tag)) {
            return new ItemAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERWRONG: {
          if ("layout/item_answer_wrong_0".equals(tag)) {
            return new ItemAnswerWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERWRONGSUB: {
          if ("layout/item_answer_wrong_sub_0".equals(tag)) {
            return new ItemAnswerWrongSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_wrong_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHAMOUNT: {
          if ("layout/item_cash_amount_0".equals(tag)) {
            return new ItemCashAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUS: {
          if ("layout/item_menus_0".equals(tag)) {
            return new ItemMenusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTCHANNEL: {
          if ("layout/item_payment_channel_0".equals(tag)) {
            return new ItemPaymentChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOG: {
          if ("layout/item_log_0".equals(tag)) {
            return new ItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because each stored local id 1..17 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Handles layouts given as several root views. Null or empty arrays give null, and only views[0]
   * supplies the tag. The switch has no cases, so for any layout here the result is null once the
   * tag check passes; a known layout whose first view lacks a tag still throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses a view tag to its R.layout id; null and unknown tags both give 0. Example:
   * "layout/item_setting_0" returns R.layout.item_setting. The first call loads
   * InnerLayoutIdLookup and runs its static block.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException for
    // tags missing from the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null for any id without an entry, such as 13 or a
   * negative value, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on; the data binding library merges them so that layouts
   * and BR ids unknown here can be answered by them. A new list holding three new mapper instances
   * is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first reads sKeys.
   * Ids 0 to 12 are filled: 0 is "_all", the data binding id that stands for a change to every
   * property, and the rest are bindable property names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "phoneNew");
      sKeys.put(3, "isHasPre");
      sKeys.put(4, "balance");
      sKeys.put(5, "phone");
      sKeys.put(6, "fee");
      sKeys.put(7, "step");
      sKeys.put(8, "isHasNext");
      sKeys.put(9, "phoneOld");
      sKeys.put(10, "isAuthenticated");
      sKeys.put(11, "config");
      sKeys.put(12, "hasAlipay");
    }
  }

  /**
   * Built on first use by getLayoutId. Its keys are the same tag strings the switch in
   * getDataBinder accepts, and its values are the R.layout ids put into INTERNAL_LAYOUT_ID_LOOKUP,
   * so adding a layout means updating this table, that lookup and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_alipay_info_0", com.ixremex.savingpot.modules.user.R.layout.activity_alipay_info);
      sKeys.put("layout/activity_answer_0", com.ixremex.savingpot.modules.user.R.layout.activity_answer);
      sKeys.put("layout/activity_answer_result_0", com.ixremex.savingpot.modules.user.R.layout.activity_answer_result);
      sKeys.put("layout/activity_balance_cash_0", com.ixremex.savingpot.modules.user.R.layout.activity_balance_cash);
      sKeys.put("layout/activity_balance_cash_result_0", com.ixremex.savingpot.modules.user.R.layout.activity_balance_cash_result);
      sKeys.put("layout/activity_edit_alipay_0", com.ixremex.savingpot.modules.user.R.layout.activity_edit_alipay);
      sKeys.put("layout/activity_edit_phone_0", com.ixremex.savingpot.modules.user.R.layout.activity_edit_phone);
      sKeys.put("layout/activity_real_name_auth_0", com.ixremex.savingpot.modules.user.R.layout.activity_real_name_auth);
      sKeys.put("layout/dialog_cash_rule_0", com.ixremex.savingpot.modules.user.R.layout.dialog_cash_rule);
      sKeys.put("layout/item_answer_0", com.ixremex.savingpot.modules.user.R.layout.item_answer);
      sKeys.put("layout/item_answer_wrong_0", com.ixremex.savingpot.modules.user.R.layout.item_answer_wrong);
      sKeys.put("layout/item_answer_wrong_sub_0", com.ixremex.savingpot.modules.user.R.layout.item_answer_wrong_sub);
      sKeys.put("layout/item_cash_amount_0", com.ixremex.savingpot.modules.user.R.layout.item_cash_amount);
      sKeys.put("layout/item_menus_0", com.ixremex.savingpot.modules.user.R.layout.item_menus);
      sKeys.put("layout/item_payment_channel_0", com.ixremex.savingpot.modules.user.R.layout.item_payment_channel);
      sKeys.put("layout/item_setting_0", com.ixremex.savingpot.modules.user.R.layout.item_setting);
      sKeys.put("layout/item_log_0", com.ixremex.savingpot.modules.user.R.layout.item_log);
    }
  }
}
