/*
 * Implements the agent screen binding. It pulls eighteen views out of the inflated layout once,
 * then copies figures from a CompanyIndex and its ProfitStage into eleven TextViews.
 * setCompanyIndex and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, and if either bit was
 * set it reads every value again and sets all eleven texts. A missing CompanyIndex or stage leaves
 * its values at null or zero rather than failing.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.R;

public class ActivityAgentBindingImpl extends ActivityAgentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids go to bindings slots 12 to 17, after slots 0 to 11 used for the root and the
   * eleven TextViews without ids. The super call reads those six slots back.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 12);
    sViewsWithIds.put(R.id.refresh, 13);
    sViewsWithIds.put(R.id.ll_content, 14);
    sViewsWithIds.put(R.id.btn_profit_logs, 15);
    sViewsWithIds.put(R.id.progressbar, 16);
    sViewsWithIds.put(R.id.btn_share, 17);
  }
  /**
   * The slot 0 root and the slot 1 to 11 TextViews are reachable only through the bindings array;
   * mboundView1 to mboundView11 receive their texts in executeBindings.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;

  /**
   * Bit 0x1 marks a new companyIndex and bit 0x2 a full invalidate. Starting at -1 sets every bit,
   * so a bind is pending even before the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityAgentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the number of slots, 0 to 17, that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityAgentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order must follow the base constructor's parameters: slot 15 is btnProfitLogs, 17
    // btnShare, 14 llContent, 16 progressbar, 13 refresh and 12 toolbar.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (ezy.ui.background.ShadowedTextView) bindings[17]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.ProgressBar) bindings[16]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
        , (ezy.ui.widget.CenteredTitleBar) bindings[12]
        );
    // Each bound view's layout tag is cleared to null, and setRootTag then attaches this binding
    // to the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Forces a first bind, so the texts are set even if setCompanyIndex is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so any earlier bits are replaced by 0x2, which the 0x3
      // mask in executeBindings still matches.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero while a change or invalidate has not yet been bound.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only the companyIndex id is accepted; any other id returns false without touching the binding.
   * A value of the wrong type fails the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.lanbetec.rensheng.modules.company.BindingIds.companyIndex == variableId) {
      setCompanyIndex((com.lanbetec.rensheng.modules.company.data.CompanyIndex) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCompanyIndex(@Nullable com.lanbetec.rensheng.modules.company.data.CompanyIndex CompanyIndex) {
    // The field is assigned before the flag is set, so the next executeBindings sees the new
    // object. The bit is ORed in, so a pending 0x2 survives.
    this.mCompanyIndex = CompanyIndex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.notifyPropertyChanged(com.lanbetec.rensheng.modules.company.BindingIds.companyIndex);
    super.requestRebind();
  }

  /**
   * Always false: with a local field count of 0 no observable is registered, so there are no field
   * changes to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed in one locked step. A setCompanyIndex arriving during binding
    // therefore sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer companyIndexMonthNewMemberCount = null;
    com.lanbetec.rensheng.modules.company.data.CompanyIndex companyIndex = mCompanyIndex;
    java.lang.String companyIndexTodayProfit = null;
    java.lang.String companyIndexMonthNewMemberCountJavaLangObjectStringStringIntegerStringResourcesGetStringR_String_people_str = null;
    java.lang.String targetFloatGetRateText = null;
    int companyIndexMemberCount = 0;
    java.lang.String tartgetNameTextViewAndroidStringTargetBigDecimalGetTargetText = null;
    java.lang.String companyIndexHistoryProfitJavaLangObjectStringStringProfitBigDecimalGetProfit = null;
    java.lang.String companyIndexMonthProfit = null;
    java.lang.String companyIndexTodayNewMemberCountJavaLangObjectStringStringIntegerStringResourcesGetStringR_String_people_str = null;
    java.lang.String companyIndexHistoryProfit = null;
    com.lanbetec.rensheng.modules.company.data.ProfitStage companyIndexStage = null;
    java.lang.Integer companyIndexTodayNewMemberCount = null;
    java.lang.String floatPercentFloatGetPercentText = null;
    java.lang.String companyIndexMemberCountText = null;
    java.lang.String target = null;
    java.lang.String companyIndexStageProfit = null;
    java.lang.String targetFloat = null;

    // Both bits share one path: either a new companyIndex or invalidateAll recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {



        // With companyIndex null, the boxed counts stay null and memberCount stays 0. The
        // concatenations below then read "0" + people_str, a null count counting as 0.
        if (companyIndex != null) {
          // read companyIndex.todayProfit
          companyIndexTodayProfit = companyIndex.getTodayProfit();
          // read companyIndex.monthProfit
          companyIndexMonthProfit = companyIndex.getMonthProfit();
          // read companyIndex.monthNewMemberCount
          companyIndexMonthNewMemberCount = companyIndex.getMonthNewMemberCount();
          // read companyIndex.stage
          companyIndexStage = companyIndex.getStage();
          // read companyIndex.todayNewMemberCount
          companyIndexTodayNewMemberCount = companyIndex.getTodayNewMemberCount();
          // read companyIndex.historyProfit
          companyIndexHistoryProfit = companyIndex.getHistoryProfit();
          // read companyIndex.memberCount
          companyIndexMemberCount = companyIndex.getMemberCount();
        }


        // read (companyIndex.monthNewMemberCount) + (@string/people_str)
        companyIndexMonthNewMemberCountJavaLangObjectStringStringIntegerStringResourcesGetStringR_String_people_str = (companyIndexMonthNewMemberCount != null ? companyIndexMonthNewMemberCount : 0) + (mboundView4.getResources().getString(R.string.people_str));
        // read (companyIndex.todayNewMemberCount) + (@string/people_str)
        companyIndexTodayNewMemberCountJavaLangObjectStringStringIntegerStringResourcesGetStringR_String_people_str = (companyIndexTodayNewMemberCount != null ? companyIndexTodayNewMemberCount : 0) + (mboundView2.getResources().getString(R.string.people_str));
        // read (companyIndex.memberCount) + (@string/people_str)
        companyIndexMemberCountText = (companyIndexMemberCount) + (mboundView6.getResources().getString(R.string.people_str));


        // With no stage, the five stage values stay null. String concatenation then renders null
        // as the text "null", so mboundView8 and mboundView9 show "null", while mboundView7, 10
        // and 11 get null.
        if (companyIndexStage != null) {
          // read companyIndex.stage.targetText
          tartgetNameTextViewAndroidStringTargetBigDecimalGetTargetText = companyIndexStage.getTargetText();
          // read companyIndex.stage.target
          target = companyIndexStage.getTarget();
          // read companyIndex.stage.percentText
          floatPercentFloatGetPercentText = companyIndexStage.getPercentText();
          // read companyIndex.stage.profit
          companyIndexStageProfit = companyIndexStage.getProfit();
          // read companyIndex.stage.rateText
          targetFloatGetRateText = companyIndexStage.getRateText();
        }


        // read ("") + (companyIndex.stage.target)
        targetFloat = ("") + (target);
        // read ("") + (companyIndex.stage.profit)
        companyIndexHistoryProfitJavaLangObjectStringStringProfitBigDecimalGetProfit = ("") + (companyIndexStageProfit);
    }
    // Views map to sources as follows: 1 todayProfit, 2 todayNewMemberCount plus people_str, 3
    // monthProfit, 4 monthNewMemberCount plus people_str, 5 historyProfit, 6 memberCount plus
    // people_str, 7 stage targetText, 8 stage profit, 9 stage target, 10 stage rateText and 11
    // stage percentText.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, companyIndexTodayProfit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, targetFloatGetRateText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, floatPercentFloatGetPercentText);
      // For example, a todayNewMemberCount of 3 makes mboundView2 read "3" followed by the
      // people_str string, and a null count reads as 0.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, companyIndexTodayNewMemberCountJavaLangObjectStringStringIntegerStringResourcesGetStringR_String_people_str);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, companyIndexMonthProfit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, companyIndexMonthNewMemberCountJavaLangObjectStringStringIntegerStringResourcesGetStringR_String_people_str);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, companyIndexHistoryProfit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, companyIndexMemberCountText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tartgetNameTextViewAndroidStringTargetBigDecimalGetTargetText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, companyIndexHistoryProfitJavaLangObjectStringStringProfitBigDecimalGetProfit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, targetFloat);
    }
  }
}
