/*
 * Shows a GridItem's level as text. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings turns Item.getLevel() into a string for mboundView1. setGoods only
 * stores its value, so the goods variable does not affect what this class draws.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.BR;
import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.data.GridItem;

public class ItemMergeBindingImpl extends ItemMergeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Six views are found by id at slots 2 to 7. Slot 0 is the root container and slot 1 is the
    // level text view.
    sViewsWithIds.put(R.id.iv_goods, 2);
    sViewsWithIds.put(R.id.lyt_profit, 3);
    sViewsWithIds.put(R.id.iv_hb, 4);
    sViewsWithIds.put(R.id.lyt_profit_txt, 5);
    sViewsWithIds.put(R.id.iv_gold, 6);
    sViewsWithIds.put(R.id.tv_profit, 7);
  }
  // views
  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ItemMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots in total, matching the highest index, 7, used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor: ivGold, ivGoods, ivHb, lytContainer,
    // lytProfit, lytProfitTxt, tvProfit, each cast from its slot.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (FrameLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[7]
        );
    this.lytContainer.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full refresh and falls inside the 0x5 mask that executeBindings checks.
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
      if (BR.item == variableId) {
        setItem((GridItem) variable);
      }
      else if (BR.goods == variableId) {
        // The Object is unboxed to int, so passing null here throws NullPointerException.
        setGoods((int) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GridItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setGoods(int Goods) {
    // Only assigns the field. No dirty bit, property notification or rebind follows.
    this.mGoods = Goods;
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
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringOfIntItemLevel = null;
    java.lang.String androidxDatabindingAdapternameString = null;
    int ItemLevel = 0;
    GridItem Item = mItem;

    // 0x5 combines the item bit and the full-refresh bit, and leaves out the goods bit 0x2.
    if ((dirtyFlags & 0x5L) != 0) {



        if (Item != null) {
          // read Item.level
          ItemLevel = Item.getLevel();
        }


        // read (Item.level) + ("")
        javaLangStringOfIntItemLevel = (ItemLevel) + ("");


        androidxDatabindingAdapternameString = javaLangStringOfIntItemLevel;
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingAdapternameString);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): goods
      flag 2 (0x4L): null
    flag mapping end*/
}
