/*
 * Concrete binding for the game screen: it resolves the inflated hierarchy into an array of view
 * slots, hands them to the abstract parent, and applies the few fixed binding values the layout
 * defines. Construction calls mapBindings with 54 slots. Slots 6 to 53 come from the id table
 * built in the static block, and slots 0 to 5 are the root and the bound views found through their
 * tags. invalidateAll and executeBindings share mDirtyFlags under the object's lock. invalidateAll
 * raises bit 0x1 and schedules a rebind. executeBindings takes and clears the flags and, if bit
 * 0x1 was set, applies a click effect and four route strings.
 */
package com.lanbetec.rensheng.modules.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbetec.rensheng.modules.game.R;

import me.dradalin.framework.ui.databinding.adapter.ViewBindingAdapters;

public class GameFragmentGameBindingImpl extends GameFragmentGameBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that carries no binding expression to its slot, and mapBindings places
        // that view at this index. Indexes must stay unique, at least 6 (slots 0 to 5 are taken by
        // tagged views), and below the 54 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_background, 6);
        sViewsWithIds.put(R.id.fl_buy_container, 7);
        sViewsWithIds.put(R.id.fl_buy, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.iv_suggest, 10);
        sViewsWithIds.put(R.id.tv_level, 11);
        sViewsWithIds.put(R.id.lyt_container, 12);
        sViewsWithIds.put(R.id.fl_top, 13);
        sViewsWithIds.put(R.id.iv_sky1, 14);
        sViewsWithIds.put(R.id.lav_sky, 15);
        sViewsWithIds.put(R.id.iv_ground, 16);
        sViewsWithIds.put(R.id.iv_ground_60, 17);
        sViewsWithIds.put(R.id.lav_home, 18);
        sViewsWithIds.put(R.id.fl_people, 19);
        sViewsWithIds.put(R.id.lav_shadow, 20);
        sViewsWithIds.put(R.id.lav_cat_shadow, 21);
        sViewsWithIds.put(R.id.lav_people, 22);
        sViewsWithIds.put(R.id.lav_cat_walk, 23);
        sViewsWithIds.put(R.id.lav_cat_walk_38, 24);
        sViewsWithIds.put(R.id.fl_retire, 25);
        sViewsWithIds.put(R.id.lav_bonus_shadow, 26);
        sViewsWithIds.put(R.id.lav_age_60, 27);
        sViewsWithIds.put(R.id.fl_bonus, 28);
        sViewsWithIds.put(R.id.lav_bonus, 29);
        sViewsWithIds.put(R.id.tv_amount, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(R.id.lyt_middle, 32);
        sViewsWithIds.put(R.id.ll_opr, 33);
        sViewsWithIds.put(R.id.iv_handbook, 34);
        sViewsWithIds.put(R.id.ll_gold, 35);
        sViewsWithIds.put(R.id.tv_gold_icon, 36);
        sViewsWithIds.put(R.id.tv_speed, 37);
        sViewsWithIds.put(R.id.tv_bonus, 38);
        sViewsWithIds.put(R.id.tv_lottery, 39);
        sViewsWithIds.put(R.id.sl_point, 40);
        sViewsWithIds.put(R.id.ll_get_freecoin, 41);
        sViewsWithIds.put(R.id.tv_countdown, 42);
        sViewsWithIds.put(R.id.lav_clock, 43);
        sViewsWithIds.put(R.id.tv_year, 44);
        sViewsWithIds.put(R.id.tv_day, 45);
        sViewsWithIds.put(R.id.progress, 46);
        sViewsWithIds.put(R.id.lyt_merge, 47);
        sViewsWithIds.put(R.id.fl_time_anim, 48);
        sViewsWithIds.put(R.id.lottie_view, 49);
        sViewsWithIds.put(R.id.v, 50);
        sViewsWithIds.put(R.id.btn_company, 51);
        sViewsWithIds.put(R.id.btn_buy, 52);
        sViewsWithIds.put(R.id.btn_me, 53);
    }
    /**
     * The root FrameLayout sits at slot 0. The parent class has no field for it, so it is held
     * here, and its tag is cleared after mapping.
     */
    @NonNull
    private final android.widget.FrameLayout flRoot;

    /**
     * mapBindings walks the root once and returns 54 slots, which the private constructor unpacks.
     * 54 is one more than the highest index used, 53 for btn_me.
     */
    public GameFragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private GameFragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields. Each index must line up with the parent's
        // parameter order; for example, bindings[52] (btn_buy) comes first and lands in btnBuy.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[53]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[43]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[49]
            , (android.widget.FrameLayout) bindings[12]
            , (com.lanbetec.rensheng.modules.game.widget.merge.MergeLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[46]
            , (ezy.ui.background.ShadowedLayout) bindings[40]
            , (ezy.ui.widget.countingtextview.CountingTextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (ezy.ui.background.ShadowedTextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[36]
            , (ezy.ui.background.ShadowedTextView) bindings[11]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[6]
            );
        // Views found by tag have their tag reset so the lookup marker does not remain visible to
        // code that calls getTag.
        this.flHint.setTag(null);
        this.flRetireProof.setTag(null);
        this.ivRank.setTag(null);
        this.tvCatHouse.setTag(null);
        this.tvBag.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1 and schedules the first pass, which
        // applies the fixed bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings reads from, so a flag raised during a
        // pass is seen by the next pass rather than lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag means a pass is still owed. With only bit 0x1 in use, this is true
        // from invalidateAll until the next executeBindings.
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
        // Copies the flags and then zeroes them inside the lock, so the view work runs outside it
        // and a concurrent invalidateAll sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only bit that carries work, and only invalidateAll sets it. These values
        // are therefore reapplied only after construction or an explicit invalidateAll, and since
        // they are constants, repeating them leaves the views in the same state.
        if ((dirtyFlags & 0x1L) != 0) {

                ViewBindingAdapters.setClickEffect(this.flHint, true);
                ViewBindingAdapters.setRoute(this.flRetireProof, "retire/proof");
                ViewBindingAdapters.setRoute(this.ivRank, "game/rank");
                ViewBindingAdapters.setRoute(this.tvCatHouse, "cat/house");
                ViewBindingAdapters.setRoute(this.tvBag, "game/bag");
        }
    }
    // all bits set until the first full binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
