/*
 * Concrete binding for game_fragment_game. mapBindings collects 35 view slots; the constructor
 * passes 33 of them to the parent and keeps the root FrameLayout and one unnamed TextView
 * privately. Views found by id get slots 7 to 34 from sViewsWithIds. Slots 1 to 6 are not in that
 * map; they hold the views the rebind writes to, located by their binding tags. On each full
 * rebind the class hands constant values to ViewAdapter: one view goes to adapt_invisible and five
 * views get route strings through adapt_route.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.R;

import me.dradalin.framework.ui.databinding.adapters.ViewAdapter;

public class GameFragmentGameBindingImpl extends GameFragmentGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 5 has no id entry and no public field; it is kept so executeBindings can give it the
     * "game/rank" route.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    static {
        sIncludes = null;
        // Id-mapped slots start at 7 because slot 0 is the root and slots 1 to 6 hold tagged
        // views; for example R.id.fl_buy maps to 30, which the constructor casts to FrameLayout
        // and passes as flBuy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_container, 7);
        sViewsWithIds.put(R.id.fl_top, 8);
        sViewsWithIds.put(R.id.fl_botany, 9);
        sViewsWithIds.put(R.id.iv_sky1, 10);
        sViewsWithIds.put(R.id.iv_sky, 11);
        sViewsWithIds.put(R.id.iv_ground, 12);
        sViewsWithIds.put(R.id.lyt_middle, 13);
        sViewsWithIds.put(R.id.ll_gold, 14);
        sViewsWithIds.put(R.id.tv_speed, 15);
        sViewsWithIds.put(R.id.tv_gold_icon, 16);
        sViewsWithIds.put(R.id.tv_lottery, 17);
        sViewsWithIds.put(R.id.ll_get_freecoin, 18);
        sViewsWithIds.put(R.id.tv_countdown, 19);
        sViewsWithIds.put(R.id.tv_year, 20);
        sViewsWithIds.put(R.id.progress, 21);
        sViewsWithIds.put(R.id.tv_day, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.lyt_merge, 24);
        sViewsWithIds.put(R.id.iv_anim1, 25);
        sViewsWithIds.put(R.id.iv_anim2, 26);
        sViewsWithIds.put(R.id.fl_time_anim, 27);
        sViewsWithIds.put(R.id.lottie_view, 28);
        sViewsWithIds.put(R.id.fl_buy_container, 29);
        sViewsWithIds.put(R.id.fl_buy, 30);
        sViewsWithIds.put(R.id.tv_price, 31);
        sViewsWithIds.put(R.id.iv_suggest, 32);
        sViewsWithIds.put(R.id.tv_level, 33);
        sViewsWithIds.put(R.id.v, 34);
    }

    public GameFragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 35: root slot 0, six tagged slots 1 to 6, and 28 id slots 7 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private GameFragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump around;
        // for example the fourth argument, flGarbage, is slot 6, and the fifth, flRetireIncome, is
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.FrameLayout) bindings[7]
            , (com.ixremex.rensheng.modules.game.widget.merge.MergeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[21]
            , (ezy.ui.background.ShadowedTextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (ezy.ui.background.ShadowedTextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[34]
            );
        // Clears the tags on the tagged views in slots 1 to 6 and on the root, the tags that
        // mapBindings read to place them.
        this.flGarbage.setTag(null);
        this.flRetireIncome.setTag(null);
        this.ivHandbook.setTag(null);
        this.ivShop.setTag(null);
        this.ivWarehouse.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // invalidateAll comes last, so the first rebind sees every field, including mboundView5,
        // already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so any invalidation reruns all six adapter calls in
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so an invalidateAll during the
            // adapter calls sets the flag again for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Runs when bit 0x1 is set, as it is after construction and after each invalidateAll.
            // The values are constants, so repeating the block gives the same result.
            if ((dirtyFlags & 0x1L) != 0) {
                    ViewAdapter.adapt_invisible(this.flGarbage, true);
                    ViewAdapter.adapt_route(this.flRetireIncome, "retire/proof");
                    ViewAdapter.adapt_route(this.ivHandbook, "game/handbook");
                    ViewAdapter.adapt_route(this.ivShop, "game/shop");
                    ViewAdapter.adapt_route(this.ivWarehouse, "game/bag");
                    ViewAdapter.adapt_route(this.mboundView5, "game/rank");
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
