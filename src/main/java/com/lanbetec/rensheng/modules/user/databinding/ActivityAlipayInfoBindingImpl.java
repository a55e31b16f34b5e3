/*
 * Fills the Alipay info layout from an AlipayUser. The constructor locates the views, clears their
 * binding tags and calls invalidateAll, and setUser stores the user, sets a dirty bit and asks for
 * a rebind. executeBindings then takes and clears the dirty bits under the lock. If a relevant bit
 * was set, it reads avatar, nickname and city from the user and writes them to the avatar view and
 * the two text views. mDirtyFlags is the state shared between these steps and is guarded by
 * synchronizing on the binding.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.user.BindingIds;
import com.lanbetec.rensheng.modules.user.R;

public class ActivityAlipayInfoBindingImpl extends ActivityAlipayInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, with the slot each takes in the bindings
        // array: toolbar at 4 and btn_edit at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btn_edit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityAlipayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the bound avatar and text views, and 4 and 5 are
        // the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAlipayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (ezy.ui.widget.CenteredTitleBar) bindings[4]
            );
        // The tags served mapBindings in finding these views; they are cleared once each view is
        // held in a field.
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag and lies inside the 0x3 mask that
                // executeBindings tests, so the next pass writes all three views even when no user
                // has been set.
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
        // The user is registered under the item variable id, so setVariable with any other id
        // returns false and changes nothing.
        if (BindingIds.item == variableId) {
            setUser((com.lanbetec.rensheng.modules.user.data.AlipayUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lanbetec.rensheng.modules.user.data.AlipayUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed, and setting it under the lock keeps it from being
            // lost while executeBindings is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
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
            // Flags are copied and reset in one locked step, so a setter called during this pass
            // sets fresh bits that schedule another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String userCity = null;
        com.lanbetec.rensheng.modules.user.data.AlipayUser user = mUser;
        java.lang.String userNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all three values stay null and are still passed to the adapters
                // below rather than skipped.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.city
                    userCity = user.getCity();
                    // read user.nickname
                    userNickname = user.getNickname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ImageAdapters.setImageUrl(this.avatarView, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
