/*
 * Fills the item_handbook views from a Handbook. setItem stores the item and marks dirty bit 0x1,
 * invalidateAll marks bit 0x2, and either one requests a rebind. executeBindings then reads the
 * item once and writes the name, description and obtains text into two parallel groups of views.
 * Item.first picks which group is visible, and Item.bonus tints one name. mDirtyFlags is shared
 * between the setters and the binding pass and is only touched inside synchronized(this).
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.BR;
import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.data.Handbook;

import ezy.ui.background.ShadowedLayout;

import me.dradalin.framework.ui.databinding.adapters.ViewAdapter;

public class ItemHandbookBindingImpl extends ItemHandbookBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only ivGoods is found by id, at slot 9 of the bindings array. Slots 0 to 8 hold the views
    // that carry bound expressions.
    sViewsWithIds.put(R.id.iv_goods, 9);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ShadowedLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final ShadowedLayout mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll, which narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemHandbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemHandbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observable local fields, so onFieldChange below has nothing to track and always
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[9]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing each tag removes the binding markers left on the views once they have been mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ShadowedLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ShadowedLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough for a full refresh, because executeBindings tests the mask 0x3,
        // which covers it.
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
      // Returns false for any variable id other than BR.item, telling the caller this layout has
      // no such variable.
      if (BR.item == variableId) {
        setItem((Handbook) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Handbook Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered on this binding before the view update is scheduled. The views
    // themselves change only when executeBindings runs.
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
      // The flags are read and cleared under the same lock, so a setItem arriving during this pass
      // leaves its bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean ItemBonus = false;
    java.lang.String ItemName = null;
    boolean ItemFirst = false;
    boolean ItemNotFirst = false;
    int ItemBonusColor = 0;
    java.lang.String ItemDesc = null;
    java.lang.String ItemObtains = null;
    Handbook Item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every value keeps its default. The texts become null, first is false so
        // the first group gets adapt_visible(false) and the second gets true, and bonus is false
        // so color_1f9c82 is picked.
        if (Item != null) {
          // read Item.name
          ItemName = Item.getName();
          // read Item.desc
          ItemDesc = Item.getDesc();
          // read Item.bonus
          ItemBonus = Item.isBonus();
          // read Item.first
          ItemFirst = Item.isFirst();
          // read Item.obtains
          ItemObtains = Item.getObtains();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(ItemBonus) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // read if(Item.bonus) then @color/color_ee4544 else @color/color_1f9c82
          ItemBonusColor = ItemBonus ? getColorFromResource(mboundView6, R.color.color_ee4544) : getColorFromResource(mboundView6, R.color.color_1f9c82);
      // read !Item.first
        ItemNotFirst = !ItemFirst;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      ViewAdapter.adapt_visible(this.mboundView1, ItemFirst);
      // Both groups receive the same name, description and obtains strings. Only mboundView6 also
      // gets the bonus colour, which was read from resources through mboundView6.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ItemObtains);
      ViewAdapter.adapt_visible(this.mboundView5, ItemNotFirst);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ItemName);
      this.mboundView6.setTextColor(ItemBonusColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ItemDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ItemObtains);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): if(Item.bonus) then @color/color_ee4544 else @color/color_1f9c82
      flag 3 (0x8L): if(Item.bonus) then @color/color_ee4544 else @color/color_1f9c82
    flag mapping end*/
}
