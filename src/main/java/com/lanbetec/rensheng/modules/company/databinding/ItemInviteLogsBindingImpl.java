/*
 * Fills one row of an invite log list from a MyInviter: an avatar URL for a circular image view,
 * the nickname, a visibility state from the identified flag, the registration time and a "Lv."
 * level label. setItem and invalidateAll only set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes and clears the bits and pushes the inviter's values into the
 * five child views. setVariable accepts both the inviter and a click listener.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.BindingIds;

public class ItemInviteLogsBindingImpl extends ItemInviteLogsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
        // Six slots, cast by index in the private constructor: the root LinearLayout, the image
        // view, then four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInviteLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields (count 0), so onFieldChange returns false and only the dirty bits
        // drive rebinding.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        setRootTag(root);
        // Starts with every view pending. If no inviter is set, the first pass writes "Lv.0", null
        // texts and image URL, and passes false for visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the refresh-all bit is 0x4, not 0x2. executeBindings checks mask 0x5 (0x1
                // item | 0x4 refresh-all).
                mDirtyFlags = 0x4L;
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
            // Two ids are accepted, item and clickListener. Any other id returns false, and a
            // value of the wrong type throws ClassCastException.
            if (BindingIds.item == variableId) {
                setItem((com.lanbetec.rensheng.modules.company.data.MyInviter) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanbetec.rensheng.modules.company.data.MyInviter Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 and keeps any pending refresh-all bit. notifyPropertyChanged then
            // reports the item property to listeners of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock setItem uses, so a change made mid-pass sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        // These defaults survive a null item: level 0 and identified false, giving the label
        // "Lv.0".
        int itemMaxLevel = 0;
        java.lang.String itemRegisterAt = null;
        java.lang.Boolean itemIdentified = null;
        com.lanbetec.rensheng.modules.company.data.MyInviter item = mItem;
        java.lang.String itemNickname = null;
        boolean itemIdentifiedGetValue = false;
        java.lang.String itemMaxLevelLvText = null;

        // The unboxing and the level text sit outside the null check, so they run for a null item
        // too.
        if ((dirtyFlags & 0x5L) != 0) {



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


                // read item.identified, null counts as false
                itemIdentifiedGetValue = ViewDataBinding.safeUnbox(itemIdentified);
                // read "Lv." + item.maxLevel
                itemMaxLevelLvText = "Lv." + itemMaxLevel;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            me.dradalin.framework.ui.databinding.adapter.ImageAdapter.setImageUrl(this.mboundView1, itemAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
            // Example: identified null or false passes false here, and maxLevel 7 sends "Lv.7" to
            // view 5 below.
            me.dradalin.framework.ui.databinding.adapter.ViewAdapter.setVisible(this.mboundView3, itemIdentifiedGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRegisterAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMaxLevelLvText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
