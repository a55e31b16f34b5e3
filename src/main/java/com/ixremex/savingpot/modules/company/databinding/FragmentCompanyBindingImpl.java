/*
 * Concrete binding for the company screen. It resolves 26 view slots, keeps two dirty bits, and on
 * each rebind copies a CompanyIndex into text, image, visibility and route adapters. setItem sets
 * bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and
 * clears the bits, then reads the item, its stage, its inviter and up to three new-member avatars,
 * checking for null at each level. It derives strings and booleans and applies them. Item views
 * refresh on either bit, while the two fixed routes are applied only on a 0x2 pass.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.BR;
import com.ixremex.savingpot.modules.company.R;
import com.ixremex.savingpot.modules.company.data.CompanyIndex;

public class FragmentCompanyBindingImpl extends FragmentCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists views that carry no expressions. Their slots, 19 to 25, sit above the tag-located
        // slots 0 to 18. The constructor passes slot 19 to body, slot 20 to ivHead and slot 25 to
        // btnInvite.
        sViewsWithIds.put(R.id.body, 19);
        sViewsWithIds.put(R.id.iv_head, 20);
        sViewsWithIds.put(R.id.ll_content, 21);
        sViewsWithIds.put(R.id.tv_rate, 22);
        sViewsWithIds.put(R.id.progressbar, 23);
        sViewsWithIds.put(R.id.btn_share, 24);
        sViewsWithIds.put(R.id.btn_invite, 25);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Each mboundViewN holds bindings slot N. Slot 16 has no private field because it is the
     * public imgAvatar.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Slot 15 receives the inviter-present flag through adapt_visible.
     */
    @NonNull
    private final ezy.ui.background.ShadowedLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView3;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView4;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the SmartRefreshLayout root, slots 1 to 18 are views with bound expressions,
        // and slots 19 to 25 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no Observable is watched, so changes arrive only through
        // setItem.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (ezy.ui.background.ShadowedTextView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[23]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tag mapBindings used to locate imgAvatar. Every expression slot below
        // gets the same treatment, while the id-only slots 19 to 25 are left alone.
        this.imgAvatar.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ezy.ui.background.ShadowedLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refresh.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the item views (with a null item at this point)
        // and the fixed routes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1, which loses nothing because 0x2 also matches the 0x3
                // mask that refreshes the item views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item. Any other id returns false, which tells a generic caller the
        // variable was ignored.
        if (BR.item == variableId) {
            setItem((CompanyIndex) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CompanyIndex item) {
        // mItem is written before the bit is set. executeBindings reads mItem only after taking
        // the flags, so the pass this bit triggers sees the new item.
        this.mItem = item;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of running it now. Several setItem calls before that
        // pass collapse into one rebind that uses the latest item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setItem that arrives after this point sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults let a missing item, stage or inviter flow through: strings stay null and
        // the member count stays 0.
        java.lang.String itemStageTargetText = null;
        java.lang.String itemStagePercentText = null;
        java.lang.String[] itemNewMemberAvatars = null;
        java.lang.String itemTodaySpreadProfit = null;
        java.lang.String itemTodayProfit = null;
        java.lang.String itemNewMemberAvatars2 = null;
        java.lang.String itemH5Rule = null;
        int itemMemberCount = 0;
        boolean itemInviterNotNull = false;
        java.lang.String itemTodayDirectProfit = null;
        java.lang.String itemStageRateText = null;
        java.lang.String itemStageTarget = null;
        boolean itemNewMemberAvatars2NotEmpty = false;
        com.ixremex.savingpot.modules.company.data.ProfitStage itemStage = null;
        com.ixremex.savingpot.modules.company.data.Inviter itemInviter = null;
        boolean itemNewMemberAvatars0NotEmpty = false;
        java.lang.String itemInviterNickname = null;
        com.ixremex.savingpot.modules.company.data.CompanyIndex item = mItem;
        java.lang.String itemMemberCountText = null;
        java.lang.String itemNewMemberAvatars0 = null;
        java.lang.String itemInviterDesc = null;
        java.lang.String itemInviterAvatar = null;
        java.lang.String itemStageProfit = null;
        java.lang.String itemStageProfitText = null;
        boolean itemNewMemberAvatars1NotEmpty = false;
        java.lang.String itemNewMemberAvatars1 = null;

        // Either 0x1 or 0x2 recomputes every item-derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.todaySpreadProfit
                    itemTodaySpreadProfit = item.getTodaySpreadProfit();
                    // read item.todayProfit
                    itemTodayProfit = item.getTodayProfit();
                    // read item.newMemberAvatars
                    itemNewMemberAvatars = item.getNewMemberAvatars();
                    // read item.stage
                    itemStage = item.getStage();
                    // read item.h5Rule
                    itemH5Rule = item.getH5Rule();
                    // read item.todayDirectProfit
                    itemTodayDirectProfit = item.getTodayDirectProfit();
                    // read item.inviter
                    itemInviter = item.getInviter();
                    // read item.memberCount
                    itemMemberCount = item.getMemberCount();
                }


                // getFromArray returns null for an index past the end, so a two-avatar array
                // yields a null third entry.
                if (itemNewMemberAvatars != null) {
                    // read item.newMemberAvatars[2]
                    itemNewMemberAvatars2 = getFromArray(itemNewMemberAvatars, 2);
                    // read item.newMemberAvatars[0]
                    itemNewMemberAvatars0 = getFromArray(itemNewMemberAvatars, 0);
                    // read item.newMemberAvatars[1]
                    itemNewMemberAvatars1 = getFromArray(itemNewMemberAvatars, 1);
                }


                if (itemStage != null) {
                    // read item.stage.target
                    itemStageTarget = itemStage.getTarget();
                    // read item.stage.percentText
                    itemStagePercentText = itemStage.getPercentText();
                    // read item.stage.profit
                    itemStageProfit = itemStage.getProfit();
                    // read item.stage.rateText
                    itemStageRateText = itemStage.getRateText();
                }


                if (itemInviter != null) {
                    // read item.inviter.avatar
                    itemInviterAvatar = itemInviter.getAvatar();
                    // read item.inviter.nickname
                    itemInviterNickname = itemInviter.getNickname();
                    // read item.inviter.desc
                    itemInviterDesc = itemInviter.getDesc();
                }

            // Feeds the visibility input of slot 15.
            itemInviterNotNull = (itemInviter) != (null);
            // For example, a null item leaves the count at 0, which gives the text "0".
            itemMemberCountText = ""+itemMemberCount;
            // TextUtils.isEmpty counts both null and "" as empty.
            boolean itemNewMemberAvatars2Empty = android.text.TextUtils.isEmpty(itemNewMemberAvatars2);
            boolean itemNewMemberAvatars0Empty = android.text.TextUtils.isEmpty(itemNewMemberAvatars0);
            boolean itemNewMemberAvatars1Empty = android.text.TextUtils.isEmpty(itemNewMemberAvatars1);
            // A target of 500 gives "500", while a missing stage gives the text "null" because of
            // string concatenation.
            itemStageTargetText = ""+itemStageTarget;
            itemStageProfitText = ""+itemStageProfit;
            // Trace for avatars ["a.png", ""]: slot 3 gets true, slot 4 gets false because the
            // entry is "", and slot 5 gets false because the entry is out of range.
            itemNewMemberAvatars1NotEmpty = !itemNewMemberAvatars1Empty;
            itemNewMemberAvatars2NotEmpty = !itemNewMemberAvatars2Empty;
            itemNewMemberAvatars0NotEmpty = !itemNewMemberAvatars0Empty;
        }
        // Uses the same mask as the block above, so views are written exactly when their inputs
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptAvatar(this.imgAvatar, itemInviterAvatar);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.mboundView15, itemInviterNotNull);
            me.dradalin.framework.ui.databinding.adapters.TextViewAdapter.adaptHtml(this.mboundView18, itemInviterDesc);
            // Each avatar slot receives its URL as well as its visibility flag, even when the URL
            // is null or empty.
            me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptSrc(this.mboundView3, itemNewMemberAvatars0);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.mboundView3, itemNewMemberAvatars0NotEmpty);
            me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptSrc(this.mboundView4, itemNewMemberAvatars1);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.mboundView4, itemNewMemberAvatars1NotEmpty);
            me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptSrc(this.mboundView5, itemNewMemberAvatars2);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.mboundView5, itemNewMemberAvatars2NotEmpty);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_route(this.mboundView6, itemH5Rule);
            // Slots 10 to 14 show spread profit and the stage's profit, target, rate and percent.
            // Slots 8 and 9 show today's profit and today's direct profit, slot 2 shows the member
            // count and slot 17 the inviter's nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemTodaySpreadProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemStageProfitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemStageTargetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemStageRateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemStagePercentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, itemInviterNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMemberCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemTodayProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemTodayDirectProfit);
        }
        // The route targets do not depend on item, so they are set only on invalidateAll passes,
        // starting with the one the constructor requests.
        if ((dirtyFlags & 0x2L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_route(this.mboundView1, "invite/logs");
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_route(this.mboundView7, "company/incomelogs");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
