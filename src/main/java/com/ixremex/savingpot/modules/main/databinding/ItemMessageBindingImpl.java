package com.ixremex.savingpot.modules.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.main.BR;
import com.ixremex.savingpot.modules.main.data.Message;

import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter;
import me.dradalin.framework.ui.databinding.adapters.ViewAdapter;

/**
 * Shows a Message: title, new-message dot, date, content and image (hidden when there is none).
 */
public class ItemMessageBindingImpl extends ItemMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every view is bound by its binding_N tag, so no id is mapped.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final View mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final ImageView mboundView5;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root (0) and the five bound views (1 to 5).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Each bound view's binding tag is cleared so the view tag is left free for other use.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind flag; the item flag is 0x1.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a value that is not a Message throws ClassCastException.
    if (BR.item == variableId) {
      setItem((com.ixremex.savingpot.modules.main.data.Message) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable Message Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.ixremex.savingpot.modules.main.data.Message item = mItem;
    java.lang.String itemTitle = null;
    boolean itemIsNew = false;
    java.lang.String itemCreatedAt = null;
    java.lang.String itemContent = null;
    java.lang.String itemImage = null;
    boolean itemImageJavaLangObjectNull = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item clears the texts and the image and hides the dot and the image.
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.isNew
        itemIsNew = item.isNew();
        // read item.createdAt
        itemCreatedAt = item.getCreatedAt();
        // read item.content
        itemContent = item.getContent();
        // read item.image
        itemImage = item.getImage();
      }
      // item.image != null
      itemImageJavaLangObjectNull = (itemImage) != (null);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
      ViewAdapter.adapt_visible(this.mboundView2, itemIsNew);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCreatedAt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemContent);
      ImageViewAdapter.adaptSrc(this.mboundView5, itemImage);
      ViewAdapter.adapt_visible(this.mboundView5, itemImageJavaLangObjectNull);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
