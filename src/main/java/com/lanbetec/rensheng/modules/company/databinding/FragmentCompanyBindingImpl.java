/*
 * Binds a CompanyIndex model onto the company screen's views. Construction maps fifty view slots
 * from the inflated layout, keeps the views that have bindings in private fields and passes the
 * rest to the inherited public fields, then marks everything dirty. setCompanyIndex and
 * invalidateAll set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the whole model once with a null check
 * at every level, and pushes text, image URLs, visibility and routes through the adapter classes.
 * Several setter calls before a pass collapse into one, which uses the latest model.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbetec.rensheng.modules.company.R;
import com.lanbetec.rensheng.modules.company.BindingIds;
import com.lanbetec.rensheng.modules.company.data.Agent;
import com.lanbetec.rensheng.modules.company.data.CompanyIndex;
import com.lanbetec.rensheng.modules.company.data.Inviter;
import com.lanbetec.rensheng.modules.company.data.ProfitStage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.background.ShadowedLayout;
import ezy.ui.background.ShadowedTextView;

import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapters;
import me.dradalin.framework.ui.databinding.adapters.TextViewAdapters;
import me.dradalin.framework.ui.databinding.adapters.ViewAdapters;

public class FragmentCompanyBindingImpl extends FragmentCompanyBinding {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that carry no binding expression to slots 32–49 of the bindings array;
     * slots 0–31 are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indices the private constructor casts; for example
        // R.id.body lands in slot 32, which becomes the inherited body field.
        sViewsWithIds.put(R.id.body, 32);
        sViewsWithIds.put(R.id.iv_head, 33);
        sViewsWithIds.put(R.id.ll_content, 34);
        sViewsWithIds.put(R.id.tv_rate, 35);
        sViewsWithIds.put(R.id.progressbar, 36);
        sViewsWithIds.put(R.id.btn_share, 37);
        sViewsWithIds.put(R.id.ll_not_agent, 38);
        sViewsWithIds.put(R.id.tv_agent_rule, 39);
        sViewsWithIds.put(R.id.tv_agent_rule1, 40);
        sViewsWithIds.put(R.id.ll_agent_profit, 41);
        sViewsWithIds.put(R.id.ll_agent, 42);
        sViewsWithIds.put(R.id.agent_contact, 43);
        sViewsWithIds.put(R.id.agent_contact_not, 44);
        sViewsWithIds.put(R.id.btn_agent_rule, 45);
        sViewsWithIds.put(R.id.ll_agent_rate, 46);
        sViewsWithIds.put(R.id.tv_agent_rate, 47);
        sViewsWithIds.put(R.id.btn_invite, 48);
        sViewsWithIds.put(R.id.btn_upper_agent, 49);
    }

    // 0x1: companyIndex changed, 0x2: full rebind requested by invalidateAll()
    private long mDirtyFlags = -1L;

    /**
     * Private fields are the views whose content comes from the model; each is assigned once in
     * the constructor.
     */
    @NonNull
    private final TextView inactivateText;

    @NonNull
    private final TextView targetText;

    @NonNull
    private final TextView profitText;

    @NonNull
    private final TextView target;

    @NonNull
    private final TextView rateText;

    @NonNull
    private final TextView percentText;

    /**
     * Shown only when the model has an agent.
     */
    @NonNull
    private final ShadowedLayout agentLayout;

    @NonNull
    private final TextView agentProfitText;

    @NonNull
    private final TextView agentDescText;

    @NonNull
    private final TextView agentMemberCountText;

    @NonNull
    private final TextView agentTodayProfitText;

    /**
     * Shown only when the model has an inviter.
     */
    @NonNull
    private final ShadowedLayout inviterLayout;

    @NonNull
    private final TextView inviterNickname;

    @NonNull
    private final TextView inviterDesc;

    /**
     * Shown only when the model has an upper agent.
     */
    @NonNull
    private final ShadowedLayout upperAgentLayout;

    @NonNull
    private final CircleImageView upperAgentAvatar;

    @NonNull
    private final TextView memberCountText;

    @NonNull
    private final TextView upperAgentNickname;

    @NonNull
    private final TextView upperAgentDesc;

    /**
     * Shows newMemberAvatars[0]; newMemberAvatar shows index 1 and newMemberAvatar2 shows index 2.
     */
    @NonNull
    private final CircleImageView newMemberAvatar1;

    @NonNull
    private final CircleImageView newMemberAvatar;

    @NonNull
    private final CircleImageView newMemberAvatar2;

    @NonNull
    private final TextView activeUsersText;

    @NonNull
    private final TextView todayProfitText;

    @NonNull
    private final TextView todayDirectProfitText;

    @NonNull
    private final TextView todaySpreadProfitText;

    /**
     * Its route comes from CompanyIndex.getH5Rule on every data pass, unlike the three log layouts
     * whose routes are fixed strings.
     */
    @NonNull
    private final LinearLayout h5RuleLayout;

    /**
     * Gets both a visibility tied to inactivateText and a fixed route.
     */
    @NonNull
    private final LinearLayout inactiveInvitesLayout;

    @NonNull
    private final LinearLayout inviteLogsLayout;

    @NonNull
    private final LinearLayout incomeLogsLayout;

    /**
     * mapBindings walks root and fills a 50-slot array, indices 0–49, which the private
     * constructor then unpacks.
     */
    public FragmentCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root SmartRefreshLayout and slot 25 the avatar; each cast must match the view
     * type in the layout or construction fails with ClassCastException.
     */
    private FragmentCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShadowedTextView) bindings[43], (ShadowedTextView) bindings[44], (LinearLayout) bindings[32], (TextView) bindings[45], (TextView) bindings[48], (ShadowedTextView) bindings[37], (TextView) bindings[49], (CircleImageView) bindings[25], (ImageView) bindings[33], (LinearLayout) bindings[42], (LinearLayout) bindings[41], (LinearLayout) bindings[46], (LinearLayout) bindings[34], (LinearLayout) bindings[38], (ProgressBar) bindings[36], (SmartRefreshLayout) bindings[0], (TextView) bindings[47], (TextView) bindings[39], (TextView) bindings[40], (TextView) bindings[35]);
        // The tag used to locate a view is cleared once the view is stored, leaving the tag free
        // for other use.
        this.avatar.setTag(null);
        this.h5RuleLayout = (LinearLayout) bindings[1];
        this.h5RuleLayout.setTag(null);
        this.inactivateText = (TextView) bindings[13];
        this.inactivateText.setTag(null);
        this.inactiveInvitesLayout = (LinearLayout) bindings[12];
        this.inactiveInvitesLayout.setTag(null);
        this.inviteLogsLayout = (LinearLayout) bindings[2];
        this.inviteLogsLayout.setTag(null);
        this.target = (TextView) bindings[16];
        this.target.setTag(null);
        this.activeUsersText = (TextView) bindings[7];
        this.activeUsersText.setTag(null);
        this.agentDescText = (TextView) bindings[21];
        this.agentDescText.setTag(null);
        this.agentLayout = (ShadowedLayout) bindings[19];
        this.agentLayout.setTag(null);
        this.agentMemberCountText = (TextView) bindings[22];
        this.agentMemberCountText.setTag(null);
        this.agentProfitText = (TextView) bindings[20];
        this.agentProfitText.setTag(null);
        this.agentTodayProfitText = (TextView) bindings[23];
        this.agentTodayProfitText.setTag(null);
        this.incomeLogsLayout = (LinearLayout) bindings[8];
        this.incomeLogsLayout.setTag(null);
        this.inviterDesc = (TextView) bindings[27];
        this.inviterDesc.setTag(null);
        this.inviterLayout = (ShadowedLayout) bindings[24];
        this.inviterLayout.setTag(null);
        this.inviterNickname = (TextView) bindings[26];
        this.inviterNickname.setTag(null);
        this.memberCountText = (TextView) bindings[3];
        this.memberCountText.setTag(null);
        this.newMemberAvatar1 = (CircleImageView) bindings[4];
        this.newMemberAvatar1.setTag(null);
        this.newMemberAvatar = (CircleImageView) bindings[5];
        this.newMemberAvatar.setTag(null);
        this.newMemberAvatar2 = (CircleImageView) bindings[6];
        this.newMemberAvatar2.setTag(null);
        this.percentText = (TextView) bindings[18];
        this.percentText.setTag(null);
        this.profitText = (TextView) bindings[15];
        this.profitText.setTag(null);
        this.rateText = (TextView) bindings[17];
        this.rateText.setTag(null);
        this.targetText = (TextView) bindings[14];
        this.targetText.setTag(null);
        this.todayDirectProfitText = (TextView) bindings[10];
        this.todayDirectProfitText.setTag(null);
        this.todayProfitText = (TextView) bindings[9];
        this.todayProfitText.setTag(null);
        this.todaySpreadProfitText = (TextView) bindings[11];
        this.todaySpreadProfitText.setTag(null);
        this.upperAgentAvatar = (CircleImageView) bindings[29];
        this.upperAgentAvatar.setTag(null);
        this.upperAgentDesc = (TextView) bindings[31];
        this.upperAgentDesc.setTag(null);
        this.upperAgentLayout = (ShadowedLayout) bindings[28];
        this.upperAgentLayout.setTag(null);
        this.upperAgentNickname = (TextView) bindings[30];
        this.upperAgentNickname.setTag(null);
        this.refreshLayout.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass writes both
        // model-derived values and fixed routes even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any pending 0x1 bit, which loses nothing because 0x2 alone
        // already triggers every model read and view write.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since flags start at -1 and
            // then become 2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.variable is accepted; any other id returns false so the caller knows
        // this binding did not take the value.
        if (BindingIds.variable == variableId) {
            // Throws ClassCastException if an object other than a CompanyIndex arrives under this
            // id.
            setCompanyIndex((CompanyIndex) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCompanyIndex(@Nullable CompanyIndex CompanyIndex) {
        // Stored before the flag is raised, so a pass that sees 0x1 also sees this model.
        this.mCompanyIndex = CompanyIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own bindable property.
        notifyPropertyChanged(BindingIds.variable);
        // Repeated setter calls before the rebind runs end in one pass that uses the most recent
        // model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind; updates
        // arrive only through the setter or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called while this pass runs
        // raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every value below comes from this single reference.
        CompanyIndex companyIndex = mCompanyIndex;

        // These defaults are what the views receive when the model or a nested object is null:
        // null text and hidden optional sections.
        String todayProfit = null;
        String todayDirectProfit = null;
        String todaySpreadProfit = null;
        String activeUsersText = null;
        String inactivateText = null;
        String h5Rule = null;
        String memberCountString = null;
        String agentTodayProfit = null;
        String agentDesc = null;
        String agentMemberCountString = null;
        String agentTodayProfitString = null;
        String inviterAvatarUrl = null;
        String inviterNickname = null;
        String inviterDesc = null;
        String upperAgentAvatarUrl = null;
        String upperAgentNickname = null;
        String upperAgentDesc = null;
        String newMemberAvatarUrl0 = null;
        String newMemberAvatarUrl1 = null;
        String newMemberAvatarUrl2 = null;
        String stageTargetText = null;
        String stageTarget = null;
        String stagePercentText = null;
        String stageProfit = null;
        String stageRateText = null;
        boolean hasAgent = false;
        boolean hasInviter = false;
        boolean hasUpperAgent = false;
        boolean hasAgentDesc = false;
        boolean hasActiveUsersText = false;
        boolean hasInactivateText = false;
        boolean hasNewMemberAvatar0 = false;
        boolean hasNewMemberAvatar1 = false;
        boolean hasNewMemberAvatar2 = false;

        // Either bit, 0x1 for a new model or 0x2 for a full rebind, forces all model reads; there
        // is no per-property tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            Agent agent = null;
            Inviter inviter = null;
            Inviter upperAgent = null;
            // Stays 0 for a null model, so memberCountText then shows "0" rather than staying
            // blank.
            int memberCount = 0;
            ProfitStage stage = null;
            String[] newMemberAvatars = null;
            Integer agentMemberCount = null;

            if (companyIndex != null) {
                // read companyIndex.todayProfit
                todayProfit = companyIndex.getTodayProfit();
                // read companyIndex.agent
                agent = companyIndex.getAgent();
                // read companyIndex.activeUsersText
                activeUsersText = companyIndex.getActiveUsersText();
                // read companyIndex.todayDirectProfit
                todayDirectProfit = companyIndex.getTodayDirectProfit();
                // read companyIndex.inviter
                inviter = companyIndex.getInviter();
                // read companyIndex.upperAgent
                upperAgent = companyIndex.getUpperAgent();
                // read companyIndex.memberCount
                memberCount = companyIndex.getMemberCount();
                // read companyIndex.todaySpreadProfit
                todaySpreadProfit = companyIndex.getTodaySpreadProfit();
                // read companyIndex.inactivateText
                inactivateText = companyIndex.getInactivateText();
                // read companyIndex.newMemberAvatars
                newMemberAvatars = companyIndex.getNewMemberAvatars();
                // read companyIndex.stage
                stage = companyIndex.getStage();
                // read companyIndex.H5Rule
                h5Rule = companyIndex.getH5Rule();
            }

            // agent, inviter, upperAgent and stage are each checked on their own, so a model
            // lacking any one of them still binds the rest.
            if (agent != null) {
                // read companyIndex.agent.memberCount
                agentMemberCount = agent.getMemberCount();
                // read companyIndex.agent.desc
                agentDesc = agent.getDesc();
                // read companyIndex.agent.todayProfit
                agentTodayProfit = agent.getTodayProfit();
            }
            // These flags drive section visibility: a model with an inviter but no agent shows
            // inviterLayout and hides agentLayout.
            hasAgent = agent != null;
            hasInviter = inviter != null;
            hasUpperAgent = upperAgent != null;
            // Concatenation turns the int into text, so 12 becomes "12".
            memberCountString = "" + memberCount;

            if (inviter != null) {
                inviterAvatarUrl = inviter.getAvatar();
                inviterDesc = inviter.getDesc();
                inviterNickname = inviter.getNickname();
            }

            if (upperAgent != null) {
                upperAgentAvatarUrl = upperAgent.getAvatar();
                upperAgentDesc = upperAgent.getDesc();
                upperAgentNickname = upperAgent.getNickname();
            }

            // With only two URLs, index 2 gives null, so newMemberAvatar2 is hidden below.
            if (newMemberAvatars != null) {
                // out-of-range indexes yield null
                newMemberAvatarUrl2 = ViewDataBinding.getFromArray(newMemberAvatars, 2);
                newMemberAvatarUrl0 = ViewDataBinding.getFromArray(newMemberAvatars, 0);
                newMemberAvatarUrl1 = ViewDataBinding.getFromArray(newMemberAvatars, 1);
            }

            if (stage != null) {
                // read companyIndex.stage.targetText
                stageTargetText = stage.getTargetText();
                // read companyIndex.stage.target
                stageTarget = stage.getTarget();
                // read companyIndex.stage.percentText
                stagePercentText = stage.getPercentText();
                // read companyIndex.stage.profit
                stageProfit = stage.getProfit();
                // read companyIndex.stage.rateText
                stageRateText = stage.getRateText();
            }

            agentMemberCountString = "" + agentMemberCount;
            agentTodayProfitString = "" + agentTodayProfit;
            // TextUtils.isEmpty treats null and "" alike, so each flag is false for a missing or
            // blank value.
            hasActiveUsersText = !TextUtils.isEmpty(activeUsersText);
            hasNewMemberAvatar2 = !TextUtils.isEmpty(newMemberAvatarUrl2);
            hasNewMemberAvatar0 = !TextUtils.isEmpty(newMemberAvatarUrl0);
            hasAgentDesc = !TextUtils.isEmpty(agentDesc);
            hasNewMemberAvatar1 = !TextUtils.isEmpty(newMemberAvatarUrl1);
            hasInactivateText = !TextUtils.isEmpty(inactivateText);
        }

        // Same mask as the read block, so every view is rewritten whenever either bit is set, even
        // when its value is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // The inherited avatar view gets the inviter's picture URL.
            ImageViewAdapters.setImageUrl(this.avatar, inviterAvatarUrl);
            ViewAdapters.setRoute(this.h5RuleLayout, h5Rule);
            TextViewBindingAdapter.setText(this.todayDirectProfitText, todayDirectProfit);
            TextViewBindingAdapter.setText(this.todaySpreadProfitText, todaySpreadProfit);
            // The inactive-invites row is hidden when its text is null or empty.
            ViewAdapters.setVisible(this.inactiveInvitesLayout, hasInactivateText);
            TextViewAdapters.setFormattedText(this.inactivateText, inactivateText);
            TextViewBindingAdapter.setText(this.targetText, stageTargetText);
            TextViewBindingAdapter.setText(this.profitText, stageProfit);
            TextViewBindingAdapter.setText(this.target, stageTarget);
            TextViewBindingAdapter.setText(this.rateText, stageRateText);
            TextViewBindingAdapter.setText(this.percentText, stagePercentText);
            // The agent card follows agent presence; its texts are still written, as null, while
            // it is hidden.
            ViewAdapters.setVisible(this.agentLayout, hasAgent);
            TextViewBindingAdapter.setText(this.agentProfitText, agentTodayProfit);
            TextViewBindingAdapter.setText(this.agentDescText, agentDesc);
            // The description is hidden on its own when empty, even inside a visible agent card.
            ViewAdapters.setVisible(this.agentDescText, hasAgentDesc);
            TextViewBindingAdapter.setText(this.agentMemberCountText, agentMemberCountString);
            TextViewBindingAdapter.setText(this.agentTodayProfitText, agentTodayProfitString);
            ViewAdapters.setVisible(this.inviterLayout, hasInviter);
            TextViewBindingAdapter.setText(this.inviterNickname, inviterNickname);
            TextViewAdapters.setFormattedText(this.inviterDesc, inviterDesc);
            ViewAdapters.setVisible(this.upperAgentLayout, hasUpperAgent);
            ImageViewAdapters.setImageUrl(this.upperAgentAvatar, upperAgentAvatarUrl);
            TextViewBindingAdapter.setText(this.memberCountText, memberCountString);
            TextViewBindingAdapter.setText(this.upperAgentNickname, upperAgentNickname);
            TextViewAdapters.setFormattedText(this.upperAgentDesc, upperAgentDesc);
            // URL 0 goes to newMemberAvatar1, URL 1 to newMemberAvatar and URL 2 to
            // newMemberAvatar2; each view is shown only when its own URL is non-empty.
            ImageViewAdapters.setImageUrl(this.newMemberAvatar1, newMemberAvatarUrl0);
            ViewAdapters.setVisible(this.newMemberAvatar1, hasNewMemberAvatar0);
            ImageViewAdapters.setImageUrl(this.newMemberAvatar, newMemberAvatarUrl1);
            ViewAdapters.setVisible(this.newMemberAvatar, hasNewMemberAvatar1);
            ImageViewAdapters.setImageUrl(this.newMemberAvatar2, newMemberAvatarUrl2);
            ViewAdapters.setVisible(this.newMemberAvatar2, hasNewMemberAvatar2);
            TextViewAdapters.setFormattedText(this.activeUsersText, activeUsersText);
            ViewAdapters.setVisible(this.activeUsersText, hasActiveUsersText);
            TextViewBindingAdapter.setText(this.todayProfitText, todayProfit);
        }
        // static routes only need to be bound on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // setCompanyIndex raises only 0x1, so these routes are written at construction and
            // after invalidateAll but not on a plain model change.
            ViewAdapters.setRoute(this.inactiveInvitesLayout, "invite/logs?tab=unactive");
            ViewAdapters.setRoute(this.inviteLogsLayout, "invite/logs");
            ViewAdapters.setRoute(this.incomeLogsLayout, "company/incomelogs");
        }
    }
}
