/*
 * Concrete binding for the answer screen. It pulls the views out of the inflated tree, records
 * changed inputs as bits, and on rebind fills the answer-type label, question text,
 * previous-button state and main button label. Each setter stores its value, ORs in its bit (item
 * 0x1, isHasPre 0x2, isHasNext 0x4), notifies observers and requests a rebind. invalidateAll sets
 * 0x8, which every mask includes. executeBindings first computes all derived values from a
 * snapshot, then applies each under the same mask, so a view is touched only when one of its
 * inputs changed.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixremex.savingpot.modules.user.BR;
import com.ixremex.savingpot.modules.user.R;

import me.dradalin.framework.ui.databinding.adapters.ViewAdapter;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 5 to 7, after the bound views in slots 0 to
        // 4. That makes eight slots, matching the array size given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.lyt_container, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout lytRoot;
    @NonNull
    private final ezy.ui.background.BackgroundTextView answerTypeView;
    @NonNull
    private final android.widget.TextView questionView;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the main button and slot 3 the previous button, passed in the order the base
        // constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (ezy.ui.widget.CenteredTitleBar) bindings[5]
            );
        this.btn.setTag(null);
        this.btnPre.setTag(null);
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.answerTypeView = (ezy.ui.background.BackgroundTextView) bindings[1];
        this.answerTypeView.setTag(null);
        this.questionView = (android.widget.TextView) bindings[2];
        this.questionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough for a full bind, because each mask in executeBindings
                // (0x9, 0xa, 0xc) contains 0x8.
                mDirtyFlags = 0x8L;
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
            setItem((com.ixremex.savingpot.modules.user.data.Questions) variable);
        }
        else if (BR.isHasPre == variableId) {
            // These casts unbox the value, so it must be a non-null Boolean; null throws
            // NullPointerException.
            setIsHasPre((boolean) variable);
        }
        else if (BR.isHasNext == variableId) {
            setIsHasNext((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixremex.savingpot.modules.user.data.Questions Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setIsHasPre(boolean IsHasPre) {
        this.mIsHasPre = IsHasPre;
        synchronized(this) {
            // Only the btnPre block, with mask 0xa, reacts to this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isHasPre);
        super.requestRebind();
    }
    public void setIsHasNext(boolean IsHasNext) {
        this.mIsHasNext = IsHasNext;
        synchronized(this) {
            // Only the btn label block, with mask 0xc, reacts to this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHasNext);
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
            // Taking and clearing the flags in one locked step lets a setter that runs during
            // binding schedule its own pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.ixremex.savingpot.modules.user.data.Questions item = mItem;
        // The fields are read once into locals, so every view is updated from one consistent set
        // of values.
        boolean isHasPre = mIsHasPre;
        boolean isHasNext = mIsHasNext;
        java.lang.String answerTypeText = null;
        java.lang.String itemQuestion = null;
        int itemIsSingle = 0;
        boolean itemIsSingleOne = false;
        boolean notIsHasPre = false;
        java.lang.String btnText = null;

        // Mask 0x9 means item changed or a full invalidation is pending.
        if ((dirtyFlags & 0x9L) != 0) {

                // If item is null, itemIsSingle stays 0, so the label falls back to
                // answer_multiple and the question text stays null.
                if (item != null) {
                    // read item.question
                    itemQuestion = item.getQuestion();
                    // read item.isSingle
                    itemIsSingle = item.isSingle();
                }
                // read (item.isSingle) == (1)
                itemIsSingleOne = ((itemIsSingle) == (1));
                if((dirtyFlags & 0x9L) != 0) {
                    // Example: isSingle() returning 1 picks answer_single, while 0, 2 or a null
                    // item picks answer_multiple.
                    if(itemIsSingleOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (item.isSingle) == (1) ? @string/answer_single : @string/answer_multiple
                answerTypeText = ((itemIsSingleOne)
                    ? answerTypeView.getResources().getString(R.string.answer_single)
                    : answerTypeView.getResources().getString(R.string.answer_multiple));
        }
        // Mask 0xa means isHasPre changed or a full invalidation is pending. The flag is inverted
        // before it is passed on.
        if ((dirtyFlags & 0xaL) != 0) {

                // read !(isHasPre)
                notIsHasPre = !(isHasPre);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if((dirtyFlags & 0xcL) != 0) {
                    // Example: isHasNext true gives the answer_next string, and false gives
                    // answer_commit.
                    if(isHasNext) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isHasNext ? @string/answer_next : @string/answer_commit
                btnText = ((isHasNext) ? (btn.getResources().getString(R.string.answer_next)) : (btn.getResources().getString(R.string.answer_commit)));
        }
        // The label and the question share mask 0x9 because both come from item.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTypeView, answerTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, itemQuestion);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // adapt_invisible receives true when isHasPre is false. A fresh binding has isHasPre
            // false, so the first bind passes true.
            ViewAdapter.adapt_invisible(this.btnPre, notIsHasPre);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, btnText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isHasPre
        flag 2 (0x4L): isHasNext
        flag 3 (0x8L): null
        flag 4 (0x10L): isHasNext ? @string/answer_next : @string/answer_commit == false
        flag 5 (0x20L): isHasNext ? @string/answer_next : @string/answer_commit == true
        flag 6 (0x40L): item.isSingle == 1 ? @string/answer_single : @string/answer_multiple == false
        flag 7 (0x80L): item.isSingle == 1 ? @string/answer_single : @string/answer_multiple == true
    flag mapping end*/
}
