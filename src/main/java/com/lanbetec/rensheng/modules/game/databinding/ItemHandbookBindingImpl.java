/*
 * Fills a handbook row from a Handbook item. A title block and a bonus block both receive the
 * item's name, description and obtains text, and the item's first flag decides which block is
 * visible. setHandbook stores the item, raises bit 0x1 and schedules a rebind, while invalidateAll
 * raises bit 0x2. executeBindings runs the full update when either bit was set, so every rebind
 * rewrites all nine bound views. Slot 9 (iv_goods) is found by id, and slots 0 to 8 are found by
 * tags and kept as private fields because the parent exposes only ivGoods.
 */
package com.lanbetec.rensheng.modules.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbetec.rensheng.modules.game.BR;
import com.lanbetec.rensheng.modules.game.R;

import me.dradalin.framework.ui.databinding.adapter.ViewBindingAdapters;

public class ItemHandbookBindingImpl extends ItemHandbookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the only id-mapped view. It sits at index 9, the last of the 10 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_goods, 9);
    }
    /**
     * These fields are private because the parent class exposes none of the bound views, and
     * executeBindings writes to them directly.
     */
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final ezy.ui.background.ShadowedLayout slTitle;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvDesc;
    @NonNull
    private final android.widget.TextView tvObtains;
    @NonNull
    private final ezy.ui.background.ShadowedLayout slBonus;
    @NonNull
    private final android.widget.TextView tvNameBonus;
    @NonNull
    private final android.widget.TextView tvDescBonus;
    @NonNull
    private final android.widget.TextView tvObtainsBonus;

    public ItemHandbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHandbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            );
        // Each tag-found view has its tag cleared as soon as it is stored.
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.slTitle = (ezy.ui.background.ShadowedLayout) bindings[1];
        this.slTitle.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.tvObtains = (android.widget.TextView) bindings[4];
        this.tvObtains.setTag(null);
        this.slBonus = (ezy.ui.background.ShadowedLayout) bindings[5];
        this.slBonus.setTag(null);
        this.tvNameBonus = (android.widget.TextView) bindings[6];
        this.tvNameBonus.setTag(null);
        this.tvDescBonus = (android.widget.TextView) bindings[7];
        this.tvDescBonus.setTag(null);
        this.tvObtainsBonus = (android.widget.TextView) bindings[8];
        this.tvObtainsBonus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind. It is separate from the item bit 0x1, but
                // executeBindings treats the two alike through its 0x3 mask.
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
        // The layout names the variable item, so BR.item routes to setHandbook. Other ids return
        // false and leave the state unchanged.
        if (BR.item == variableId) {
            setHandbook((com.lanbetec.rensheng.modules.game.data.Handbook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandbook(@Nullable com.lanbetec.rensheng.modules.game.data.Handbook Handbook) {
        // The bit is raised under the lock before requestRebind so the scheduled pass sees it.
        // notifyPropertyChanged tells this binding's observers that item changed.
        this.mHandbook = Handbook;
        synchronized(this) {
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
        java.lang.String itemDesc = null;
        java.lang.String itemName = null;
        int strokeColorTvNameBonus = 0;
        boolean itemFirst = false;
        boolean itemNotFirst = false;
        // The item is read once, outside the lock, so a pass works with a single reference. If
        // setHandbook runs meanwhile, the newer item is picked up by the pass that call schedules.
        com.lanbetec.rensheng.modules.game.data.Handbook item = mHandbook;
        java.lang.String itemObtains = null;
        boolean itemIsBonus = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: the texts are null and first and
                // bonus are false. The title block then hides, the bonus block shows, and the name
                // is coloured with color_1f9c82.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.bonus
                    itemIsBonus = item.isBonus();
                    // read item.first
                    itemFirst = item.isFirst();
                    // read item.obtains
                    itemObtains = item.getObtains();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsBonus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read item.bonus ? @color/color_ee4544 : @color/color_1f9c82
            strokeColorTvNameBonus = itemIsBonus ? getColorFromResource(tvNameBonus, R.color.color_ee4544) : getColorFromResource(tvNameBonus, R.color.color_1f9c82);
            // read !item.first
            itemNotFirst = !itemFirst;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When first is true, slTitle shows and slBonus hides; when first is false, it is the
            // reverse. Both blocks get the same three texts, so they differ only in visibility and
            // in the name colour on the bonus block.
            ViewBindingAdapters.setVisible(this.slTitle, itemFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObtains, itemObtains);
            ViewBindingAdapters.setVisible(this.slBonus, itemNotFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameBonus, itemName);
            this.tvNameBonus.setTextColor(strokeColorTvNameBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescBonus, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObtainsBonus, itemObtains);
        }
    }
    // all bits set until the first full binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
