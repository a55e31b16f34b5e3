/*
 * Declares the public side of the company-screen binding: twenty final view references that any
 * caller can reach, plus one protected CompanyIndex slot. A subclass finds the views in the
 * inflated layout, passes them up through the constructor, and implements setCompanyIndex to store
 * the model and schedule a rebind. Callers hold this type and reach views such as refreshLayout or
 * btnInvite through its fields, while the data flows in only through the setter.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.data.CompanyIndex;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.background.ShadowedTextView;

public abstract class FragmentCompanyBinding extends ViewDataBinding {
    /**
     * Holds the model last passed to setCompanyIndex and may be null; the subclass reads it during
     * its binding pass, not at set time.
     */
    @Bindable
    protected CompanyIndex mCompanyIndex;

    @NonNull
    public final ShadowedTextView agentContact;

    @NonNull
    public final ShadowedTextView agentContactNot;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final TextView btnAgentRule;

    @NonNull
    public final TextView btnInvite;

    @NonNull
    public final ShadowedTextView btnShare;

    @NonNull
    public final TextView btnUpperAgent;

    /**
     * In the shown subclass this view is given the inviter's avatar URL, not the signed-in user's.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llAgent;

    @NonNull
    public final LinearLayout llAgentProfit;

    @NonNull
    public final LinearLayout llAgentRate;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llNotAgent;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from binding slot 0, so it is the layout's root view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvAgentRate;

    @NonNull
    public final TextView tvAgentRule;

    @NonNull
    public final TextView tvAgentRule1;

    @NonNull
    public final TextView tvRate;

    /**
     * Receives views the subclass has already located, in parameter-list order; _localFieldCount
     * is forwarded unchanged, and the shown subclass passes 0 because it observes no fields.
     */
    protected FragmentCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowedTextView agentContact,
            ShadowedTextView agentContactNot, LinearLayout body, TextView btnAgentRule, TextView btnInvite,
            ShadowedTextView btnShare, TextView btnUpperAgent, CircleImageView avatar, ImageView ivHead,
            LinearLayout llAgent, LinearLayout llAgentProfit, LinearLayout llAgentRate, LinearLayout llContent,
            LinearLayout llNotAgent, ProgressBar progressBar, SmartRefreshLayout refreshLayout, TextView tvAgentRate,
            TextView tvAgentRule, TextView tvAgentRule1, TextView tvRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentContact = agentContact;
        this.agentContactNot = agentContactNot;
        this.body = body;
        this.btnAgentRule = btnAgentRule;
        this.btnInvite = btnInvite;
        this.btnShare = btnShare;
        this.btnUpperAgent = btnUpperAgent;
        this.avatar = avatar;
        this.ivHead = ivHead;
        this.llAgent = llAgent;
        this.llAgentProfit = llAgentProfit;
        this.llAgentRate = llAgentRate;
        this.llContent = llContent;
        this.llNotAgent = llNotAgent;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.tvAgentRate = tvAgentRate;
        this.tvAgentRule = tvAgentRule;
        this.tvAgentRule1 = tvAgentRule1;
        this.tvRate = tvRate;
    }

    /**
     * Implementations must accept null; the shown one then clears the bound texts and hides the
     * optional sections.
     */
    public abstract void setCompanyIndex(@Nullable CompanyIndex companyIndex);
}
