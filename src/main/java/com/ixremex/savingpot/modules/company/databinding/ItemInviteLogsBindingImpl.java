/*
 * setItem stores the row's item, sets bit 0x1 and asks for a rebind; setVariable routes BR.item
 * there and refuses other ids. executeBindings later takes and clears the flags under the lock,
 * reads five properties from the item and pushes them to the five bound child views. The avatar
 * goes through ImageViewAdapter.adaptAvatar, the identified flag through ViewAdapter.adapt_visible
 * and the texts through TextViewBindingAdapter. The constructor's invalidateAll sets bit 0x2, so
 * the first pass runs before any item arrives. Changes inside an item are not observed, so only a
 * new setItem redraws the row.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.BR;

/**
 * Binds one InviteLogsItem to an avatar, a nickname, an identified marker, a register time and a
 * level text.
 */
public class ItemInviteLogsBindingImpl extends ItemInviteLogsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so both lookup tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemInviteLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the avatar at 1 and the four text views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInviteLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view as its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; on its own it passes the 0x3 test in
                // executeBindings.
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
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException here; null is accepted.
            setItem((com.ixremex.savingpot.modules.company.data.InviteLogsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixremex.savingpot.modules.company.data.InviteLogsItem item) {
        // The item is written before the flag is set, so the pass that follows reads the new
        // value.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that item changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags inside the lock keeps a concurrent setItem from being lost: its
            // bit lands after the reset and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        java.lang.String itemMaxLevel = null;
        java.lang.String itemRegisterAt = null;
        boolean itemIdentified = false;
        com.ixremex.savingpot.modules.company.data.InviteLogsItem item = mItem;
        java.lang.String itemNickname = null;
        java.lang.String itemMaxLevelLvText = null;

        // 0x3 joins the item bit and the whole-layout bit, so either one refreshes every view. The
        // level text is built by string concatenation: a maxLevel of "3" gives "Lv.3".
        if ((dirtyFlags & 0x3L) != 0) {



                // Without an item the strings stay null and the identified flag stays false.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.identified
                    itemIdentified = item.isIdentified();
                    // read item.maxLevel
                    itemMaxLevel = item.getMaxLevel();
                    // read item.registerAt
                    itemRegisterAt = item.getRegisterAt();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }


                // read "Lv." + item.maxLevel
                itemMaxLevelLvText = "Lv." + itemMaxLevel;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter.adaptAvatar(this.mboundView1, itemAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.mboundView3, itemIdentified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRegisterAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMaxLevelLvText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
