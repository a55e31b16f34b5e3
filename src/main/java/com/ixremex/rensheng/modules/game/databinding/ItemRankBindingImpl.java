/*
 * Fills the item_rank row from a RankItem. setItem stores the item, marks bit 0x1 and requests a
 * rebind. executeBindings then loads the avatar into a circular image through
 * ImageViewAdapter.adaptSrc and writes the nickname and description into two text views. The other
 * views are exposed as fields but not changed here. Dirty bits live in mDirtyFlags and are read
 * and cleared under synchronized(this).
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.BR;
import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.data.RankItem;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.background.ShadowedLayout;

import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter;

public class ItemRankBindingImpl extends ItemRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Four views are found by id at slots 4 to 7. Slots 1 to 3 are the bound avatar and text
    // views, and slot 0 is the root.
    sViewsWithIds.put(R.id.sl_bg, 4);
    sViewsWithIds.put(R.id.iv_rank, 5);
    sViewsWithIds.put(R.id.tv_rank, 6);
    sViewsWithIds.put(R.id.tv_gold, 7);
  }
  // views
  @NonNull
  private final CircleImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ShadowedLayout) bindings[0]
        , (ShadowedLayout) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.mboundView1 = (CircleImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    // The root ShadowedLayout also has its binding tag cleared before setRootTag marks it with
    // this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces a full refresh and falls inside the 0x3 mask tested in executeBindings.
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
      // Returns false for any id other than BR.item.
      if (BR.item == variableId) {
        setItem((RankItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable RankItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set before the rebind request, so the scheduled pass sees it.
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
      // Clearing in the same lock means bits set by a concurrent setItem are kept for the next
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String ItemAvatar = null;
    java.lang.String ItemDesc = null;
    RankItem Item = mItem;
    java.lang.String ItemNickname = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, adaptSrc receives a null avatar string and both text views receive
        // null text.
        if (Item != null) {
          // read Item.avatar
          ItemAvatar = Item.getAvatar();
          // read Item.desc
          ItemDesc = Item.getDesc();
          // read Item.nickname
          ItemNickname = Item.getNickname();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      ImageViewAdapter.adaptSrc(this.mboundView1, ItemAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemNickname);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemDesc);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
