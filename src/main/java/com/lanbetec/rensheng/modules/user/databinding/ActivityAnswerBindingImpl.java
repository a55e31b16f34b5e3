/*
 * Renders one question of the answer screen. setQuestions, setAnswered and setHasNext each store a
 * value, set their own dirty bit (0x1, 0x2 or 0x4) and request a rebind, while invalidateAll sets
 * 0x8. executeBindings takes a copy of the bits, clears them and recomputes only the outputs whose
 * mask overlaps them. The question text and the single or multiple label come from questions, the
 * submit button label from hasNext, and the action view's visibility from answered. The
 * constructor's invalidateAll makes the first pass cover every output.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.user.BindingIds;
import com.lanbetec.rensheng.modules.user.R;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views and their slots are toolbar 5, lyt_container 6 and list 7, while slots 0
        // to 4 hold the bound views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.lyt_container, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ezy.ui.background.BackgroundTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (ezy.ui.widget.CenteredTitleBar) bindings[5]
            );
        this.submitButton.setTag(null);
        this.actionView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ezy.ui.background.BackgroundTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of each mask tested in executeBindings (0x9, 0xa and 0xc), so
                // one invalidate refreshes all four outputs.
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
        // The two boolean variables are unboxed from the Object argument, so passing null or a
        // non-Boolean for answered or hasNext throws instead of returning false.
        if (BindingIds.item == variableId) {
            setQuestions((com.lanbetec.rensheng.modules.user.data.Questions) variable);
        }
        else if (BindingIds.answered == variableId) {
            setAnswered((boolean) variable);
        }
        else if (BindingIds.hasNext == variableId) {
            setHasNext((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestions(@Nullable com.lanbetec.rensheng.modules.user.data.Questions Questions) {
        this.mQuestions = Questions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Questions is published under the item id, matching the first branch in setVariable.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setAnswered(boolean Answered) {
        this.mAnswered = Answered;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.answered);
        super.requestRebind();
    }
    @Override
    public void setHasNext(boolean HasNext) {
        this.mHasNext = HasNext;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.hasNext);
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
            mDirtyFlags = 0;
        }
        com.lanbetec.rensheng.modules.user.data.Questions questions = mQuestions;
        java.lang.String questionsQuestion = null;
        // Defaults used when questions is null are no question text and isSingle 0, which selects
        // the multiple-choice label.
        int questionsIsSingle = 0;
        boolean answered = mAnswered;
        boolean hasNext = mHasNext;
        android.content.res.Resources resources = null;
        java.lang.String typeViewAndroidStringAnswerSingleAndroidStringAnswerMultiple = null;
        java.lang.String hasNextAnswerHasNextSubmitButtonAndroidStringAnswerNextSubmitButtonAndroidStringAnswerCommit = null;

        if ((dirtyFlags & 0x9L) != 0) {



                if (questions != null) {
                    // read questions.question
                    questionsQuestion = questions.getQuestion();
                    // read questions.isSingle
                    questionsIsSingle = questions.isSingle();
                }


                // read questions.isSingle == 1
                boolean questionsIsSingle1 = (questionsIsSingle) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(questionsIsSingle1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read questions.isSingle == 1 ? @string/answer_single : @string/answer_multiple
                typeViewAndroidStringAnswerSingleAndroidStringAnswerMultiple = ((questionsIsSingle1) ? (this.mboundView1.getResources().getString(R.string.answer_single)) : (this.mboundView1.getResources().getString(R.string.answer_multiple)));
        }
        // Mask 0xc combines the hasNext bit 0x4 with the invalidate bit 0x8, so the submit label
        // is rebuilt when either is set.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(hasNext) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if(hasNext) {
                    resources = this.submitButton.getResources();
            }
            else {
                    resources = this.submitButton.getResources();
            }

                    // read hasNext ? @string/answer_next : @string/answer_commit
                    hasNextAnswerHasNextSubmitButtonAndroidStringAnswerNextSubmitButtonAndroidStringAnswerCommit = ((hasNext) ? (resources.getString(R.string.answer_next)) : (resources.getString(R.string.answer_commit)));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, hasNextAnswerHasNextSubmitButtonAndroidStringAnswerNextSubmitButtonAndroidStringAnswerCommit);
        }
        // Mask 0xa is answered (0x2) plus invalidate (0x8); the action view gets the negation, so
        // answered true passes false to setVisible.
        if ((dirtyFlags & 0xaL) != 0) {

            me.dradalin.framework.ui.databinding.adapters.ViewAdapters.setVisible(this.actionView, !answered);
        }
        // Both question-driven views share mask 0x9 and are written together from the values
        // computed in the first block.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeViewAndroidStringAnswerSingleAndroidStringAnswerMultiple);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionsQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questions
        flag 1 (0x2L): answered
        flag 2 (0x4L): hasNext
        flag 3 (0x8L): null
        flag 4 (0x10L): hasNext ? @string/answer_next : @string/answer_commit == false
        flag 5 (0x20L): hasNext ? @string/answer_next : @string/answer_commit == true
        flag 6 (0x40L): questions.isSingle == 1 ? @string/answer_single : @string/answer_multiple == false
        flag 7 (0x80L): questions.isSingle == 1 ? @string/answer_single : @string/answer_multiple == true
    flag mapping end*/
}
