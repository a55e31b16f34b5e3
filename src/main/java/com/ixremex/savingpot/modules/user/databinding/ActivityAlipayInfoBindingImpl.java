/*
 * Concrete binding for the Alipay info screen. It pulls the views out of the inflated tree, tracks
 * changed inputs as bits, and on rebind copies avatar, nickname and city from the AlipayUser into
 * the views. setItem ORs in 0x1 and requests a rebind, while invalidateAll replaces the bits with
 * 0x2. executeBindings takes and clears the bits under the lock, then updates only the views whose
 * mask matches. The logout route is applied only on a full invalidation, while the item fields
 * refresh on either bit.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixremex.savingpot.modules.user.BR;
import com.ixremex.savingpot.modules.user.R;

import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter;
import me.dradalin.framework.ui.databinding.adapters.ViewAdapter;

public class ActivityAlipayInfoBindingImpl extends ActivityAlipayInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to a slot in the bindings array.
        // The toolbar gets slot 5, after slots 0 to 4 used by the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout lytRoot;
    @NonNull
    private final ezy.ui.widget.ThreeTextView nicknameView;
    @NonNull
    private final ezy.ui.widget.ThreeTextView cityView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
     * constructor then narrows this through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityAlipayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of six slots, one more than the highest
        // slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAlipayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (ezy.ui.widget.CenteredTitleBar) bindings[5]
            );
        // Bound views carry tags only so mapBindings can find them; once they are stored in
        // fields, the tags are cleared.
        this.btnLogout.setTag(null);
        this.imgAvatar.setTag(null);
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.nicknameView = (ezy.ui.widget.ThreeTextView) bindings[2];
        this.nicknameView.setTag(null);
        this.cityView = (ezy.ui.widget.ThreeTextView) bindings[3];
        this.cityView.setTag(null);
        // Stores this binding on the root so that later bind calls can find it. invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // mask 0x3 in executeBindings covers both bits.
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
        // Only the item id is accepted; any other id returns false and leaves the state untouched.
        // A value that is not an AlipayUser throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixremex.savingpot.modules.user.data.AlipayUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixremex.savingpot.modules.user.data.AlipayUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone refreshes the avatar and texts but not the logout route, because that
            // block tests 0x2.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing in one locked step means a setItem that runs during the bind
            // sets its bit again and gets its own later pass.
            mDirtyFlags = 0;
        }
        com.ixremex.savingpot.modules.user.data.AlipayUser item = mItem;
        java.lang.String itemAvatar = null;
        java.lang.String itemCity = null;
        java.lang.String itemNickname = null;

        // Example: after setItem only, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the item fields
        // are read; 0x1 & 0x2 is zero, so the route is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all three strings stay null, and the views receive null.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.city
                    itemCity = item.getCity();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapter.adapt_route(this.btnLogout, "user/edit/alipay");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewAdapter.adaptAvatar(this.imgAvatar, itemAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityView, itemCity);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
