/*
 * Maps this module's twelve layouts to their generated binding classes. getDataBinder turns a
 * framework layout resource id into a local code from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view carries the matching "layout/<name>_0" tag and constructs that
 * layout's BindingImpl. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup; both tables and the switch use the same twelve names, so a new layout must
 * be added to all three. convertBrIdToString names the four binding variables this module knows.
 */
package com.lanbetec.rensheng.modules.company;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.databinding.ActivityAgentBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.ActivityInviteCodeBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.DialogAgentRuleBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.DialogBindInviterBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.DialogInviterInfoBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.DialogQueryInviterBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.DialogStageRewardBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.DialogUpgradeAgentBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.FragmentCompanyBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.ItemAgentIncomeLogsBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.ItemIncomeLogsBindingImpl;
import com.lanbetec.rensheng.modules.company.databinding.ItemInviteLogsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes 1 to 12, one per layout, serve as the switch labels in getDataBinder. 0 is never
   * assigned, because SparseIntArray.get returns 0 for an absent key, and that value marks a
   * layout id this module does not own.
   */
  private static final int LAYOUT_ACTIVITYAGENT = 1;

  private static final int LAYOUT_ACTIVITYINVITECODE = 2;

  private static final int LAYOUT_DIALOGAGENTRULE = 3;

  private static final int LAYOUT_DIALOGBINDINVITER = 4;

  private static final int LAYOUT_DIALOGINVITERINFO = 5;

  private static final int LAYOUT_DIALOGQUERYINVITER = 6;

  private static final int LAYOUT_DIALOGSTAGEREWARD = 7;

  private static final int LAYOUT_DIALOGUPGRADEAGENT = 8;

  private static final int LAYOUT_FRAGMENTCOMPANY = 9;

  private static final int LAYOUT_ITEMAGENTINCOMELOGS = 10;

  private static final int LAYOUT_ITEMINCOMELOGS = 11;

  private static final int LAYOUT_ITEMINVITELOGS = 12;

  /**
   * Maps resource id to local code, with capacity 12 for the twelve entries. The static block
   * fills it during class initialisation, before any method here can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent, LAYOUT_ACTIVITYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_code, LAYOUT_ACTIVITYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agent_rule, LAYOUT_DIALOGAGENTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_inviter, LAYOUT_DIALOGBINDINVITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inviter_info, LAYOUT_DIALOGINVITERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_query_inviter, LAYOUT_DIALOGQUERYINVITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stage_reward, LAYOUT_DIALOGSTAGEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_agent, LAYOUT_DIALOGUPGRADEAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company, LAYOUT_FRAGMENTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_income_logs, LAYOUT_ITEMAGENTINCOMELOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_logs, LAYOUT_ITEMINCOMELOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_logs, LAYOUT_ITEMINVITELOGS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three library mappers with capacity 3; the other app modules' mappers are not among them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.dialog_bind_inviter yields 4 and enters the switch. A layout id not in
    // the table yields 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a layout this module owns throws a RuntimeException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 12 has a case, and each case either returns a binding or throws.
      // Control only leaves the switch for codes outside that range, which the table never
      // produces.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGENT: {
          // Only the exact tag "layout/activity_agent_0" is accepted. Putting the literal first
          // means a non-String tag simply fails the match instead of throwing here, and then
          // reaches the IllegalArgumentException that quotes the received tag. Every later case
          // repeats this pattern for its own layout.
          if ("layout/activity_agent_0".equals(tag)) {
            return new ActivityAgentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECODE: {
          if ("layout/activity_invite_code_0".equals(tag)) {
            return new ActivityInviteCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGENTRULE: {
          if ("layout/dialog_agent_rule_0".equals(tag)) {
            return new DialogAgentRuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agent_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDINVITER: {
          if ("layout/dialog_bind_inviter_0".equals(tag)) {
            return new DialogBindInviterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_inviter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITERINFO: {
          if ("layout/dialog_inviter_info_0".equals(tag)) {
            return new DialogInviterInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inviter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUERYINVITER: {
          if ("layout/dialog_query_inviter_0".equals(tag)) {
            return new DialogQueryInviterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_query_inviter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTAGEREWARD: {
          if ("layout/dialog_stage_reward_0".equals(tag)) {
            return new DialogStageRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stage_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADEAGENT: {
          if ("layout/dialog_upgrade_agent_0".equals(tag)) {
            return new DialogUpgradeAgentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANY: {
          if ("layout/fragment_company_0".equals(tag)) {
            return new FragmentCompanyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTINCOMELOGS: {
          if ("layout/item_agent_income_logs_0".equals(tag)) {
            return new ItemAgentIncomeLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_income_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMELOGS: {
          if ("layout/item_income_logs_0".equals(tag)) {
            return new ItemIncomeLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_income_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITELOGS: {
          if ("layout/item_invite_logs_0".equals(tag)) {
            return new ItemInviteLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_logs is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an owned layout this only checks that views[0] has a tag. No case builds a binding from
    // several root views, so the result is null either way.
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
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of getDataBinder's table. For example, "layout/fragment_company_0" yields
    // R.layout.fragment_company, while a tag with any other name or suffix is absent and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 resolve to names; any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, initialised on first use. Entry 0 is the "_all" id and entries 1 to 3 are this
   * module's variable names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "onClick");
      sKeys.put(3, "invite");
    }
  }

  /**
   * The keys are exactly the twelve tag strings tested in getDataBinder's switch. Each maps to the
   * same resource id that INTERNAL_LAYOUT_ID_LOOKUP starts from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_agent_0", com.lanbetec.rensheng.modules.company.R.layout.activity_agent);
      sKeys.put("layout/activity_invite_code_0", com.lanbetec.rensheng.modules.company.R.layout.activity_invite_code);
      sKeys.put("layout/dialog_agent_rule_0", com.lanbetec.rensheng.modules.company.R.layout.dialog_agent_rule);
      sKeys.put("layout/dialog_bind_inviter_0", com.lanbetec.rensheng.modules.company.R.layout.dialog_bind_inviter);
      sKeys.put("layout/dialog_inviter_info_0", com.lanbetec.rensheng.modules.company.R.layout.dialog_inviter_info);
      sKeys.put("layout/dialog_query_inviter_0", com.lanbetec.rensheng.modules.company.R.layout.dialog_query_inviter);
      sKeys.put("layout/dialog_stage_reward_0", com.lanbetec.rensheng.modules.company.R.layout.dialog_stage_reward);
      sKeys.put("layout/dialog_upgrade_agent_0", com.lanbetec.rensheng.modules.company.R.layout.dialog_upgrade_agent);
      sKeys.put("layout/fragment_company_0", com.lanbetec.rensheng.modules.company.R.layout.fragment_company);
      sKeys.put("layout/item_agent_income_logs_0", com.lanbetec.rensheng.modules.company.R.layout.item_agent_income_logs);
      sKeys.put("layout/item_income_logs_0", com.lanbetec.rensheng.modules.company.R.layout.item_income_logs);
      sKeys.put("layout/item_invite_logs_0", com.lanbetec.rensheng.modules.company.R.layout.item_invite_logs);
    }
  }
}
