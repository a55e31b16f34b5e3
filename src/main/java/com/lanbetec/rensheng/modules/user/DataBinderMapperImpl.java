/*
 * Maps this module's layout resources to their binding classes and back. A layout resource id is
 * first turned into a small local code through layoutCodes, and that code selects a case in
 * getDataBinder. The view's tag must then equal the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId does the reverse lookup from tag to resource id through
 * LayoutTags, and convertBrIdToString turns a variable id into its name through BrNames.
 * collectDependencies returns three other modules' mappers so layouts outside this table can be
 * resolved by them, and every table is static and filled once when its class is initialised.
 */
package com.lanbetec.rensheng.modules.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.user.databinding.ActivityAlipayInfoBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityAnswerBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityAnswerResultBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityBalanceCashBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityBalanceCashResultBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityEditAlipayBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityEditPhoneBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityRealNameAuthBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ActivityRealNameBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.DialogCashRuleBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ItemAnswerBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ItemAnswerWrongBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ItemAnswerWrongSubBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ItemCashAmountBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ItemMenusBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ItemPaymentChannelBindingImpl;
import com.lanbetec.rensheng.modules.user.databinding.ItemSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Knows only the seventeen layouts listed below; any other layout id ends in a null result, which
 * leaves it to the dependent mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so in
     * getDataBinder 0 can mean that the layout is not in this table.
     */
    private static final int LAYOUT_ACTIVITYALIPAYINFO = 1;
    private static final int LAYOUT_ACTIVITYANSWER = 2;
    private static final int LAYOUT_ACTIVITYANSWERRESULT = 3;
    private static final int LAYOUT_ACTIVITYBALANCECASH = 4;
    private static final int LAYOUT_ACTIVITYBALANCECASHRESULT = 5;
    private static final int LAYOUT_ACTIVITYEDITALIPAY = 6;
    private static final int LAYOUT_ACTIVITYEDITPHONE = 7;
    private static final int LAYOUT_ACTIVITYREALNAME = 8;
    private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 9;
    private static final int LAYOUT_DIALOGCASHRULE = 10;
    private static final int LAYOUT_ITEMANSWER = 11;
    private static final int LAYOUT_ITEMANSWERWRONG = 12;
    private static final int LAYOUT_ITEMANSWERWRONGSUB = 13;
    private static final int LAYOUT_ITEMCASHAMOUNT = 14;
    private static final int LAYOUT_ITEMMENUS = 15;
    private static final int LAYOUT_ITEMPAYMENTCHANNEL = 16;
    private static final int LAYOUT_ITEMSETTING = 17;
    /**
     * Maps a resource id to its local code and is sized for the seventeen entries added in the
     * static block below.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(17);
    static {
        layoutCodes.put(R.layout.activity_alipay_info, LAYOUT_ACTIVITYALIPAYINFO);
        layoutCodes.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
        layoutCodes.put(R.layout.activity_answer_result, LAYOUT_ACTIVITYANSWERRESULT);
        layoutCodes.put(R.layout.activity_balance_cash, LAYOUT_ACTIVITYBALANCECASH);
        layoutCodes.put(R.layout.activity_balance_cash_result, LAYOUT_ACTIVITYBALANCECASHRESULT);
        layoutCodes.put(R.layout.activity_edit_alipay, LAYOUT_ACTIVITYEDITALIPAY);
        layoutCodes.put(R.layout.activity_edit_phone, LAYOUT_ACTIVITYEDITPHONE);
        layoutCodes.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
        layoutCodes.put(R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
        layoutCodes.put(R.layout.dialog_cash_rule, LAYOUT_DIALOGCASHRULE);
        layoutCodes.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
        layoutCodes.put(R.layout.item_answer_wrong, LAYOUT_ITEMANSWERWRONG);
        layoutCodes.put(R.layout.item_answer_wrong_sub, LAYOUT_ITEMANSWERWRONGSUB);
        layoutCodes.put(R.layout.item_cash_amount, LAYOUT_ITEMCASHAMOUNT);
        layoutCodes.put(R.layout.item_menus, LAYOUT_ITEMMENUS);
        layoutCodes.put(R.layout.item_payment_channel, LAYOUT_ITEMPAYMENTCHANNEL);
        layoutCodes.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    }

    /**
     * Builds a fresh list of new mapper instances on each call; the capacity of 3 matches the
     * three entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
        result.add(new me.dradalin.framework.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0 here, which skips the whole switch and ends at the
        // null return without reading the tag.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper owns, and a known layout whose root has
            // no tag throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. For example, a view for activity_answer
            // tagged "layout/activity_answer_0" gets an ActivityAnswerBindingImpl, while any other
            // tag on that view raises IllegalArgumentException naming the tag it received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALIPAYINFO: {
                    // Calling equals on the literal means a tag of another type simply fails the
                    // match instead of needing a cast.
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
                case  LAYOUT_ACTIVITYREALNAME: {
                    if ("layout/activity_real_name_0".equals(tag)) {
                        return new ActivityRealNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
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
            }
        }
        // Reached only when layoutId is not in layoutCodes, because each case in the switch either
        // returns or throws.
        return null;
    }

    /**
     * Array form for a layout that yields several root views; only the first view's tag is
     * checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a layout in the table, the first view must carry a tag or a RuntimeException is
        // thrown. Past that check there is no switch, so even a known layout ends at the null
        // return.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of getDataBinder's lookup, from tag string to layout resource id, with 0 standing
     * for a null or unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The Integer from the map is unboxed only after the null check, so a tag that is not in
        // the map returns 0 instead of throwing.
        Integer tmpCode = LayoutTags.tagToLayoutId.get(tag);
        return tmpCode == null ? 0 : tmpCode;
    }

    /**
     * Returns the variable name for an id from BrNames, or null when the id is absent, since
     * SparseArray.get yields null for missing keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrNames.brNames.get(localId);
        return tmpVal;
    }

    /**
     * Nested holder whose static table is built the first time convertBrIdToString touches it.
     */
    private static class BrNames {
        private static final SparseArray<String> brNames = new SparseArray<String>(14);
        static {
            // Ids 0 to 12 map to names, and an id outside that range yields null from
            // convertBrIdToString.
            brNames.put(0, "_all");
            brNames.put(1, "item");
            brNames.put(2, "phoneNew");
            brNames.put(3, "isHasPre");
            brNames.put(4, "balance");
            brNames.put(5, "phone");
            brNames.put(6, "fee");
            brNames.put(7, "step");
            brNames.put(8, "isHasNext");
            brNames.put(9, "isAuthenticated");
            brNames.put(10, "phoneOld");
            brNames.put(11, "config");
            brNames.put(12, "hasAlipay");
        }
    }

    /**
     * Holder for the tag-to-layout map used by getLayoutId; it is also built on first use.
     */
    private static class LayoutTags {
        /**
         * Keys are the same "layout/<name>_0" strings that getDataBinder compares against, so a
         * tag accepted there resolves here to the resource id that selects that same case.
         */
        private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(17);
        static {
            tagToLayoutId.put("layout/activity_alipay_info_0", R.layout.activity_alipay_info);
            tagToLayoutId.put("layout/activity_answer_0", R.layout.activity_answer);
            tagToLayoutId.put("layout/activity_answer_result_0", R.layout.activity_answer_result);
            tagToLayoutId.put("layout/activity_balance_cash_0", R.layout.activity_balance_cash);
            tagToLayoutId.put("layout/activity_balance_cash_result_0", R.layout.activity_balance_cash_result);
            tagToLayoutId.put("layout/activity_edit_alipay_0", R.layout.activity_edit_alipay);
            tagToLayoutId.put("layout/activity_edit_phone_0", R.layout.activity_edit_phone);
            tagToLayoutId.put("layout/activity_real_name_0", R.layout.activity_real_name);
            tagToLayoutId.put("layout/activity_real_name_auth_0", R.layout.activity_real_name_auth);
            tagToLayoutId.put("layout/dialog_cash_rule_0", R.layout.dialog_cash_rule);
            tagToLayoutId.put("layout/item_answer_0", R.layout.item_answer);
            tagToLayoutId.put("layout/item_answer_wrong_0", R.layout.item_answer_wrong);
            tagToLayoutId.put("layout/item_answer_wrong_sub_0", R.layout.item_answer_wrong_sub);
            tagToLayoutId.put("layout/item_cash_amount_0", R.layout.item_cash_amount);
            tagToLayoutId.put("layout/item_menus_0", R.layout.item_menus);
            tagToLayoutId.put("layout/item_payment_channel_0", R.layout.item_payment_channel);
            tagToLayoutId.put("layout/item_setting_0", R.layout.item_setting);
        }
    }
}
