/*
 * Runs the main merge-game screen. It ties the merge board, the game and user state, and the event
 * bus to views, dialogs and Lottie scenes. onSetupUI registers every observer, starts three
 * lifecycleScope jobs and hands the fragment to the board and button handlers. resetGame clears
 * shared fields such as startTime, lastHour, retireCount and speed on each authorization change.
 * updateDay and updateClockView then rebuild the day counter, year, progress bar and age-based
 * scene from a game time in milliseconds. MessageManager is started or closed on authorization,
 * and paused or resumed with the fragment.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import app.log.core.Logger
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.lanbetec.rensheng.modules.game.GameReporter
import com.lanbetec.rensheng.modules.game.GameState
import com.lanbetec.rensheng.modules.game.MessageManager
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.api.GameApi
import com.lanbetec.rensheng.modules.game.data.AdvertInfo
import com.lanbetec.rensheng.modules.game.data.AdvertPrompt
import com.lanbetec.rensheng.modules.game.data.ChangeTime
import com.lanbetec.rensheng.modules.game.data.CoinPrompt
import com.lanbetec.rensheng.modules.game.data.GridItem
import com.lanbetec.rensheng.modules.game.data.LuckyItem
import com.lanbetec.rensheng.modules.game.data.RewardPrompt
import com.lanbetec.rensheng.modules.game.data.ShopItem
import com.lanbetec.rensheng.modules.game.data.validate
import com.lanbetec.rensheng.modules.game.databinding.GameFragmentGameBinding
import com.lanbetec.rensheng.modules.game.dialog.OfflineGoldDialog
import com.lanbetec.rensheng.modules.game.dialog.OpenRedbagDialog
import com.lanbetec.rensheng.modules.game.event.GridUpdateEvent
import com.lanbetec.rensheng.modules.game.event.LotteryTicketChangeEvent
import com.lanbetec.rensheng.modules.game.event.MergeResultEvent
import com.lanbetec.rensheng.modules.game.event.ToastEvent
import com.lanbetec.rensheng.modules.game.util.ImageResolver
import com.lanbetec.rensheng.modules.game.util.MediaPlayerHelper
import com.lanbetec.rensheng.modules.game.util.PriceFormatter
import com.lanbetec.rensheng.modules.game.widget.merge.MergeChild
import ezy.extension.format
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.extension.intValue
import ezy.ui.widget.countingtextview.CountingAnimator
import java.math.BigDecimal
import java.util.Date
import kotlin.math.min
import kotlinx.android.synthetic.main.game_fragment_game.*
import kotlinx.coroutines.launch
import me.dradalin.framework.AppHolder
import me.dradalin.framework.LiveBus
import me.dradalin.framework.ShareState
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.loadImage
import me.dradalin.framework.extenstion.subscribe
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.dialog.CoinDialog
import me.dradalin.framework.util.DialogQueue
import prefs.delegate.core.SplashState

/**
 * Views are reached both through the data binding and through synthetic ids imported for the same
 * layout.
 */
class GameFragment : BindingFragment<GameFragmentGameBinding>(R.layout.game_fragment_game) { // 页面
    private val bounds1 = Rect()
    private val bounds2 = Rect()
    private val bounds3 = Rect()
    private val bounds4 = Rect()
    /**
     * Set to 1 on every resetGame.
     */
    private var stage = 0

    /**
     * 引导信息, 没有显示才显示
     */
    private var isShowGuide: Boolean by SplashState()
    private val guidePaint: Paint by lazy(GuidePaintInitializer)

    /**
     * Built on first use by a coin update and then replayed on every later coin change.
     */
    private val scaleAnim: Animation by lazy(ScaleAnimInitializer(this))

    private val transAnim: TranslateAnimation by lazy(TransAnimInitializer)
    private val catAnim: TranslateAnimation by lazy(CatAnimInitializer(this))


    /**
     * Released through MediaPlayerHelper in onDestroy, only when it is non-null.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.run {
            MediaPlayerHelper.release(this)
        }
        Logger.log("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.log("页面被销毁了---》")
    }

    /**
     * Pauses the board's visibility-driven work and MessageManager. onResume undoes both.
     */
    override fun onPause() {
        super.onPause()
        binding.lytMerge.setUserVisibleHint(false)
        MessageManager.pause()
    }

    /**
     * The board is re-enabled only when userVisibleHint is true, so a page that is not visible
     * stays paused after resume. MessageManager resumes either way.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            binding.lytMerge.setUserVisibleHint(true)
        }
        MessageManager.resume()
    }

    /**
     * Setup order: idle handler and layout listeners, then state observers, then the three jobs,
     * then board listeners, the guide and buttons. The observers use either the fragment,
     * viewLifecycleOwner or observeForever, so they stop at different times.
     */
    override fun onSetupUI() {
        registerIdleHandler()
        context?.applicationContext?.let {
            Glide.with(it)
                .c()
                .load(R.drawable.ground)
                .into(binding.ivGround)
        }
        observeLayoutChange()
        observeWarehouseLayout()
        // Every emission, including the first, runs resetGame before MessageManager is started or
        // closed. An authorization change therefore always begins from cleared counters. Speed
        // restarts at 1 only when authorized.
        UserData.isAuthorized().observe(this){isAuthorized->
            resetGame() // 重置游戏
            Logger.log(" ====>>>> isAuthorized $isAuthorized ----${this}")
            if (isAuthorized){
                speed = 1
                MessageManager.start()
            }else{
                 MessageManager.close()
            }
        }
        // When hidden is true, income and rank become GONE, while ll_opr becomes INVISIBLE and
        // keeps its space in the layout.
        ShareState.hiddenState().observe(this){
            fl_retire_income.visibility = if (!it) View.VISIBLE else View.GONE
            iv_rank.visibility = if (!it) View.VISIBLE else View.GONE
            ll_opr.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }

        /**
         * 金币
         */
        GameState.coins().observe(this) {
            // resetGame posts ZERO here, so a reset also reformats the label and replays the scale
            // animation.
            tv_gold_icon.text = PriceFormatter.format(it)
            tv_gold_icon.startAnimation(scaleAnim)
        }
        // 抽奖券变化
        LiveBus.get(LotteryTicketChangeEvent::class.java).observe(this) {
            // The ticket marker shows only for a positive count; zero or a negative count hides
            // it.
            sl_point.visibility = if (it.count > 0) View.VISIBLE else View.GONE
        }
        LiveBus.get(CoinPrompt::class.java).observe(this) {
                // The first matching branch wins. Type 6 gets a plain coin dialog. Types 10 and 12
                // get an offline-gold dialog with desc highlighted. Type 7 and prompts with a null
                // or empty desc show nothing. Everything else gets a congratulation dialog. For
                // example, type 3 with desc "x" and change 5 shows "恭喜获得x" with "+" and the
                // formatted 5.
                when {
                    it.type == 6 -> {
                        DialogQueue.get().run {
                            add(
                                CoinDialog(
                                    AppHolder.currentActivity() as AppCompatActivity,
                                    "",
                                    value = "+" + PriceFormatter.format(it.change),
                                    icon = R.mipmap.ic_dialog_gold
                                ).apply {
                                    prepare()
                                    setAction("")
                                }
                            )
                            show()
                        }
                    }
                    it.type == 10 || it.type == 12 -> {
                        DialogQueue.get().run {
                            add(
                                OfflineGoldDialog(
                                    AppHolder.currentActivity() as AppCompatActivity,
                                    "已额外获得<font color='#29A78D'>${it.desc}</font>",
                                    PriceFormatter.format(it.change).toString(),
                                    true
                                ).setAcionRes(
                                    "", listener = ExtraCoinClick
                                )
                            )
                            show()
                        }
                    }
                    it.type == 7 -> {
                    }
                    it.type == 6 -> {
                    }
                    it.desc.isNullOrEmpty() -> {
                    }
                    else -> { // 其他显示恭喜获得
                        DialogQueue.get().run {
                            add(
                                CoinDialog(
                                    AppHolder.currentActivity() as AppCompatActivity,
                                    "恭喜获得<font color='#29A78D'>${it.desc}</font>",
                                    value = "+" + PriceFormatter.format(it.change),
                                    icon = R.mipmap.ic_dialog_gold
                                ).apply {
                                    prepare()
                                    setAction("")
                                }
                            )
                            show()
                        }
                    }
                }

        }
        // Bound to viewLifecycleOwner, so grid updates stop with the view rather than with the
        // fragment.
        LiveBus.get(GridUpdateEvent::class.java).observe(viewLifecycleOwner, GridUpdateObserver(this))
        /**
         * 商店商品
         */
        GameState.shopItems().observe(this) {
            // Speed is reported only while MessageManager runs. It is reported when the board is
            // full, or when more than 30,000 ms have passed since the last report, and each report
            // zeroes speed. lastReportTime starts at 0 (and resetGame does not change it), so the
            // first running update on a board that is not full already passes the 30-second check
            // and reports at once.
            if (MessageManager.isRunning()) {
                val now = System.currentTimeMillis()
                if (binding.lytMerge.isFull()) {
                    GameReporter.reportSpeed(speed)
                    speed = 0
                    lastReportTime = now
                } else if (now - lastReportTime > 30 * 1000) {
                    GameReporter.reportSpeed(speed)
                    speed = 0
                    lastReportTime = now
                }
            }
            // associateBy keeps the last item for a repeated itemId. The board's shop map is
            // replaced wholesale, not merged.
            val map = it.associateBy { item -> item.itemId }
            lyt_merge.shopMap.clear() // 更新商品信息
            lyt_merge.shopMap.putAll(map)
        }
        /**
         * 建议商品
         */
        GameState.maxItemId().observe(this) {
            // If the shop list is missing or has no item with this id, indexOfFirst gives null or
            // -1, and getOrNull(-1) yields null. In either case null is posted as the suggestion.
            GameState.shopItems().value?.indexOfFirst { i -> i.itemId == it }.run {
                this?.let { index -> GameState.shopItems().value?.getOrNull(index) }
            }.run {
                GameState.suggestItem().postValue(this)
            }
        }
        /**
         * 建议商品
         */
        GameState.suggestItem().observe(this) {
            // The suggestion panel changes only for a non-null item whose itemId is at least the
            // current maxItemId. A null price leaves the price text empty.
            if (it != null){
                val maxId = GameState.maxItemId().value ?: return@observe
                if (it.itemId  >= maxId){
                    tv_level.text = "${it.level}"
                    tv_price.text = "${it.price?.let { price -> PriceFormatter.format(price) } ?: ""}"
                    iv_suggest.loadImage(ImageResolver.getItemImage(it.itemId))
                }
            }
        }
        /**
         * 仓库
         */
        GameState.maxLevel().observe(this){
            // Above 37 the warehouse icon shows. Otherwise it hides, and both image variants for
            // the next level are preloaded, clamped to 37: for example, 36 and 37 both preload
            // level 37.
            if (it > 37){
                binding.ivWarehouse.visibility = View.VISIBLE
                // Both branches register another global layout listener and install a fresh
                // release handler on each emission.
                observeWarehouseLayout()
                setupReleaseListener()
            } else {
                binding.ivWarehouse.visibility = View.GONE
                context?.applicationContext?.let { context ->
                    Glide.with(context).load(ImageResolver.getItemImage(min(it + 1, 37), true)).preload()
                    Glide.with(context).load(ImageResolver.getItemImage(min(it + 1, 37))).preload()
                }
                observeWarehouseLayout()
                setupReleaseListener()
            }
            updateCatWalk(it) // 更新移动的猫的状态
        }
        GameState.lifeStage().observe(this){
            // Only value 200 is handled here. It swaps the people scene for the retired one and
            // shows the bonus divided by 100.
            when(it){
                200 ->{

                    binding.flPeople.visibility = View.GONE
                    binding.flRetire.visibility = View.VISIBLE
                    iv_ground.visibility = View.GONE
                    iv_ground_60.visibility = View.VISIBLE
                    playLottie(binding.lavBonus,"anim/game/bonus.json","anim/game/bonus")
                    playLottie(binding.lavHome, "anim/scene/data.json", "anim/scene/scene_60") // 场景
                    tv_time.text = ""
                    tv_amount.text =  "${GameState.bonus().value?.div(100)}"
                    binding.flBonus.startAnimation(transAnim)

                }
            }
        }

        LiveBus.get(MergeResultEvent::class.java).observe(viewLifecycleOwner, MergeResultObserver(this))
        // The countdown arrives in seconds and is scaled to milliseconds for Date. Zero or a
        // negative value clears the text.
        GameState.countdown().observe(this) {// 倒计时
            if (it > 0)
                tv_countdown.text = Date(it * 1000L).format("")
            else
                tv_countdown.text = ""
        }
        /**
         *  离线金币
         */
        GameState.offlineCoin().observe(this){ // 离线金币

            // The share action gets both the offline-coin prompt and the fragment.
            DialogQueue.get().run {
                add(
                    OfflineGoldDialog(
                        AppHolder.currentActivity() as AppCompatActivity,
                        "" + it.desc + "</font>",
                        PriceFormatter.format(it.coin).toString()
                    ).setAcionRes(
                        "", R.mipmap.ic_share, ShareClickListener(
                        it, this@GameFragment)
                    )
                )
                show()
            }
        }
        // observeForever ties these four observers to no lifecycle owner, so they receive events
        // whatever state the fragment is in. The toast goes to whichever activity is current.
        LiveBus.get(ToastEvent::class.java).observeForever {
            AppHolder.currentActivity()?.toast(it.message)
        }
        LiveBus.get(RewardPrompt::class.java).observeForever(RewardPromptObserver)
        LiveBus.get(AdvertInfo::class.java).observeForever(AdvertInfoObserver)
        LiveBus.get(AdvertPrompt::class.java).observeForever(AdvertPromptObserver)
        LiveBus.get(ChangeTime::class.java).observe(viewLifecycleOwner, ChangeTimeObserver(this))
        LiveBus.get(LuckyItem::class.java).observe(viewLifecycleOwner, LuckyItemObserver(this))
        GameState.luckyRedbag().observe(this){
            DialogQueue.get().run {
                add(
                    OpenRedbagDialog(
                        AppHolder.currentActivity() as AppCompatActivity,
                        2,
                        it
                    ).setAcionRes(LuckyRedbagAction)
                )
                show()
            }
        }
        GameState.powerRedbag().observe(this){
            DialogQueue.get().run {
                add(
                    OpenRedbagDialog(
                        AppHolder.currentActivity() as AppCompatActivity,
                        1,
                        it
                    ).setAcionRes(PowerRedbagAction)
                )
                show()
            }
        }
        GameState.catLevel().observe(this){
            // Shares updateCatWalk with the maxLevel observer, so whichever emits last decides the
            // cat shown.
            updateCatWalk(it) // 更新移动的猫的状态
        }
        GameState.bonus().observe(this){
            // Shows the bonus divided by 100.
            tv_bonus.text = "" + it / 100 + ""
        }

        UserData.score().observe(this){
            Logger.log("====>>>> score => ${this}")
            // The score is taken as seconds and used only while startTime is 0, that is, before
            // the day clock is seeded. A score of 86,400 gives 86,400,000 ms and starts the
            // counter at day 1; later scores are ignored here.
            if (startTime == 0L){
                updateDay(it * 1000L)
            }
        }

        // Each job gets the fragment. lifecycleScope cancels all three when the fragment's
        // lifecycle is destroyed.
        this.lifecycleScope.launch(block = StartupJob(this@GameFragment))

        this.lifecycleScope.launch(block = TickerJob(this@GameFragment))

        this.lifecycleScope.launch(block = WatcherJob(this@GameFragment))

        binding.flBuy.setListener(BuyPanelListener(this@GameFragment))

        lyt_merge.setOnMergeListener(MergeHandler(this@GameFragment))
        lyt_merge.setOnLoversMergeListener(LoversMergeHandler)
        lyt_merge.setOnRandomMergeListener(RandomMergeHandler)
        lyt_merge.setOnSuperMergeListener(SuperMergeHandler(this@GameFragment))
        lyt_merge.setOnMoveChangeListener(MoveChangeHandler)
        lyt_merge.setOnScoreAddListener(ScoreAddHandler(this@GameFragment))
        lyt_merge.setOnChildMoveOrReleaseListener(ChildMoveOrReleaseHandler(this@GameFragment))
        // The maxLevel observer replaces this with a new handler on each level emission.
        setupReleaseListener()

        postDelayedLayout()

        // Action bindings
        bindButtons()

        // Binds the day label to the counting animator, starting from "0".
        counter.listen(tv_day, "0")


    }
    /**
     * Sums the board's price for each valid child's level, skipping itemId 100 and levels with no
     * price. It returns "0" when the layout is gone, no child qualifies or the shop map is empty.
     * For example, levels 3 and 5 priced 10 and null give a formatted 10.
     */
    private fun calcMergeTotal(): String {
        if (lyt_merge == null) return "0"
        var total = BigDecimal.ZERO
        val allList = lyt_merge.childList
        val all = ArrayList<MergeChild>()
        allList.forEach {
            if (it.item.validate() && it.item.itemId != 100)all.add(it)
        }
        if (all.isEmpty()) return "0"
        val shopMap = lyt_merge.shopMap
        if (shopMap == null || shopMap.isEmpty()) return "0"

        all.forEach {
            val value = lyt_merge.priceOf(it.item.level)
            if (value != null) {
                total = total.add(value)
            }
        }
        return PriceFormatter.format(total)
    }

    private var lastTotal = ""
    /**
     * Runs GuideRunnable 100 ms later on the merge layout's queue, with a fresh two-int array for
     * a location.
     */
    private fun postDelayedLayout(){
        if (isShowGuide){ // 已经显示过了
            return
        }
        val mergeLoc = IntArray(2)
        lyt_merge.postDelayed(GuideRunnable(this,mergeLoc), 100)

    }
    /**
     * Queued on the current thread's looper, so the handler runs when that queue next goes idle.
     */
    private fun registerIdleHandler() {
        Looper.myQueue().addIdleHandler(SetupIdleHandler(this))
    }
    private fun observeLayoutChange() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener (RootLayoutListener(this))
    }
    /**
     * Calls onCycle on a child only when (now in seconds − birthAt) mod 5 equals 4. With birthAt
     * 1000 it fires at 1004, 1009 and so on, once every five seconds per child. Item 100 is never
     * cycled.
     */
    private fun tickMergeChildren() {
         if (lyt_merge == null) return

        val all = lyt_merge.childList.filter {
            it.item.validate() && it.item.itemId != 100
        }

        if (all.isEmpty()) return
        val shopMap = lyt_merge.shopMap
        if (shopMap == null || shopMap.isEmpty()) return
        all.forEach { item ->
            var ttl = ((System.currentTimeMillis() / 1000 - item.item.birthAt) % 5)
            ttl = 4 - ttl
            if (ttl == 0L){
                item.onCycle()
            }
        }
    }

    /**
     * 重置初始设置
     */
    private  fun resetGame(){
        lastHour = -1
        startTime = 0L
        maxTime = 60L
        bonusTime = 0L
        lastLevel = 0
        retireCount = 0
        GameState.coins().postValue(BigDecimal.ZERO)
        UserData.score().postValue(0)
        gridItems.clear() // 清空格子数据
        tv_day.text = "0"
        stage = 1
        level = 0
        lastTotal = ""
    }

    /**
     * Adds a new listener on each call; it is called from onSetupUI and from every maxLevel
     * emission.
     */
    private fun observeWarehouseLayout() {
        binding.ivWarehouse.viewTreeObserver.addOnGlobalLayoutListener (WarehouseLayoutListener(this))
    }

    /**
     * Each call installs a new ReleaseHandler with its own two-int location buffer, replacing the
     * previous one.
     */
    private fun setupReleaseListener() {
        lyt_merge.setOnReleaseListener(ReleaseHandler(this, IntArray(2)))

    }

    /**
     * 加速动画
     */
    private fun startSpeedAnim(){
        // If tv_speed is null, nothing is posted.
        tv_speed?.postDelayed(SpeedAnimRunnable(this), 100)
    }

    private fun bindButtons() {
        // buy good
        btn_buy.click(350, BuyClickListener(this))

        // get free coins
        ll_get_freecoin.click(listener = FreeCoinClick)
        // lottery
        tv_lottery.click(listener = LotteryClick)

        // 图鉴
        iv_handbook.click(listener = HandbookClick)
        btn_company.click(listener = CompanyClick)
        // go to me
        btn_me.click( listener = MeClick)
    }
    private var level: Int = 0
    private var retireCount = 0
    /**
     * Gives handlers the last age whose scene was loaded, or -1 after a reset.
     */
    fun getLastHour(): Int {
       return lastHour
    }
    private val gridItems = ArrayList<GridItem>()

    /**
     * Sets ttl on the first child with itemId 100 and refreshes it. It does nothing when there is
     * no such child or the layout is gone.
     */
    private fun updateTtl(ttl: Int) {
        if (lyt_merge == null) return
        val index = lyt_merge.childList.indexOfFirst { it.item.itemId == 100 }
        if (index != -1) {
            val child = lyt_merge.childList[index]
            child.item.ttl = ttl
            child.refresh()
        }
    }

    private fun updateClockView(time: Long) {
        // coef is the part of the current 86,400,000 ms day already passed, so 43,200,000 ms into
        // a day gives 0.5. It drives the sky, clock, shadow and home progress.
        val coef: Float = min(time % (3600 * 24 * 1000) / (60 * 60 * 24 * 1000f), 1.0f)
        binding.lavSky.progress = coef
        binding.lavClock.progress = coef
        // hour is time divided by 365 × 86,400,000 ms, the number of whole game years, and is used
        // below as age.
        val hour = time / 31536000000L

        val value = GameState.lifeStage().value
        if (value != null && value == 200){ //　已经退休了
            binding.flPeople.visibility = View.GONE
            binding.flRetire.visibility = View.VISIBLE
            iv_ground.visibility = View.GONE
            iv_ground_60.visibility = View.VISIBLE
            tv_time.text = ""
            tv_amount.text = "${GameState.bonus().value?.div(100)}"
            lav_bonus_shadow.progress = coef
            lav_home.progress = coef

        }else{
            // After an earlier retirement, each call keeps the retired layout and lowers lastHour
            // by one.
            if (retireCount > 0){ // 已经退休过一次
                lastHour--
                binding.flPeople.visibility = View.GONE
                binding.flRetire.visibility = View.VISIBLE
                lav_bonus_shadow.progress = coef
                iv_ground.visibility = View.GONE
                iv_ground_60.visibility = View.VISIBLE

            }else{
                val age = hour.toInt()
                // Scenes load only when age rises above lastHour, once per new age. Otherwise only
                // progress and layout visibility are refreshed.
                if (age > lastHour){
                    lastHour = age
                    Logger.log("" + hour)
                    when(age){
                        in 0..5  -> {
                            playLottie(lav_people, getPeopleDataPath(0), getPeopleImagesPath(0))
                            playLottie(lav_home, "anim/scene/data.json", "anim/scene/scene_0") // 场景
                        }
                        in 6..11 -> {
                            playLottie(lav_people, getPeopleDataPath(6), getPeopleImagesPath(6))
                            playLottie(lav_home, "anim/scene/data.json", "anim/scene/scene_6") // 场景
                        }
                        in 12..17  -> { // 加载人物

                            playLottie(lav_people,getPeopleDataPath(12),getPeopleImagesPath(12))
                            playLottie(lav_home, "anim/scene/data.json", "anim/scene/scene_12") // 场景

                        }
                        in 18..21 ->{
                            playLottie(lav_people,getPeopleDataPath(18),getPeopleImagesPath(18))
                            playLottie(lav_home, "anim/scene/data.json", "anim/scene/scene_18") // 场景
                        }
                        in 22..59 ->{
                            playLottie(lav_people,getPeopleDataPath(18),getPeopleImagesPath(18))
                            playLottie(lav_home, "anim/scene/data.json", "anim/scene/scene_22") // 场景

                        }
                        else ->{ // 退休
                            binding.flPeople.visibility = View.GONE
                            lav_bonus_shadow.progress = coef
                            binding.flRetire.visibility = View.VISIBLE
                            iv_ground.visibility = View.GONE
                            iv_ground_60.visibility = View.VISIBLE
                            playLottie(binding.lavBonus,"anim/game/bonus.json","anim/game/bonus")
                            playLottie(binding.lavHome, "anim/scene/data.json", "anim/scene/scene_60") // 场景
                            tv_time.text = ""
                            tv_amount.text =  "${GameState.bonus().value?.div(100)}"
                            binding.flBonus.startAnimation(transAnim)
                        }
                    }
                    lav_home.a()
                }else{
                    if (age < 60){
                        binding.flRetire.visibility = View.GONE
                        binding.flPeople.visibility = View.VISIBLE
                        lav_shadow.progress = coef
                        lav_cat_shadow.progress = coef
                        iv_ground.visibility = View.VISIBLE
                        iv_ground_60.visibility = View.GONE
                    }else{
                        binding.flPeople.visibility = View.GONE
                        binding.flRetire.visibility = View.VISIBLE
                        lav_bonus_shadow.progress = coef
                        iv_ground.visibility = View.GONE
                        iv_ground_60.visibility = View.VISIBLE
                    }
                    lav_home.progress = coef
                }
            }

        }

    }

    /**
     * 0 means the day clock is not seeded yet; updateDay and the score observer check it.
     */
    private var startTime = 0L
    private  var bonusTime = 0L
    private  var lastHour = -1
    private var gameTime = 0L
    private  var lastLevel = 0
    private fun getAnimJsonPath(index: Int): String {
        // Index 5 gives "5/5.json"; getAnimAssetsFolder(5) gives "5".
        return "$index/$index.json"
    }

    private fun getAnimAssetsFolder(index: Int): String {
        return "" + index
    }

    private var maxTime = 60L
    private var isAnimating = false
    /**
     * Incremented elsewhere between reports, zeroed after each report, and set to 1 on
     * authorization.
     */
    private var speed = 1
    /**
     * Time in milliseconds of the last speed report. 0 makes the first running shop update report
     * at once.
     */
    private var lastReportTime = 0L
    private val counter = CountingAnimator()
    private val rotateTask: Runnable = RotateRunnable(this)

    init {
        // Runs at construction, before onSetupUI binds the counter, so every day animation lasts
        // 1000 ms.
        counter.duration = 1000
    }

    private fun updateDay(gameTime: Long) {
        // For 31,536,000,000 + 172,800,000 ms: year = 1, runTime = 172,800,000 and day = 2.
        val year = gameTime / 31536000000L
        val runTime = gameTime % 31536000000L
        val day = runTime / 86400000L // 天数

        // The first call seeds startTime, draws the clock once and sets the day without animating.
        // Later calls snap when the day falls below the shown value, as when a new year restarts
        // at 0, and otherwise count up.
        if (startTime == 0L){
            Logger.log("初始化设置天数--->${day}")
            startTime = gameTime
            updateClockView(startTime)
            tv_day.text =  "$day"
            counter.count(day.toDouble(),day.toDouble() )
        }else{
            if (day < tv_day.intValue() ) {
                tv_day.text =  "$day"
                counter.count(day.toDouble(), day.toDouble())
            } else {
                counter.countTo(day)
            }

        }

       // The part of the current year passed, as a float. 172,800,000 ms gives about 0.0055, so
       // the bar shows 0; values run from 0 to 99.
       val remainTime = runTime / 3.1536E10f
        tv_year.text = "$year"
        progress.progress = (remainTime * 100).toInt()
    }

    private fun playLottie(view: LottieAnimationView, path: String, pathImages: String) {
        try {
            // The composition is read synchronously through lav_home's context. If it is null, the
            // view keeps its old composition but still has its progress reset. Exceptions are
            // printed and not rethrown.
            val composition = LottieComposition.Factory.fromFileSync(lav_home.context, path)
            view.a()
            view.progress = 0f
            if (composition != null) {
                view.imageAssetsFolder = pathImages
                view.setComposition(composition)
            }
            view.d()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getPeopleDataPath(age: Int): String {
        // Age 12 gives "anim/people/age_12/data.json" and "anim/people/age_12/images".
        return "anim/people/age_$age/data.json"
    }

    private fun getPeopleImagesPath(age: Int): String {
        return "anim/people/age_$age/images"
    }

    /**
     * Synchronized on the fragment and posted to ll_gold, so the runnable runs on that view's UI
     * thread whatever thread calls this.
     */
    @Synchronized
    fun showCoinValue(coinValue: BigDecimal) {
        ll_gold.post(CoinValueRunnable(coinValue))
    }

    private fun playTimeAnim(startX: Float, startY: Float, type: Int) {
        val imageView = ImageView(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.layoutParams = layoutParams
        imageView.setImageResource(R.mipmap.ic_anim_clock)
        imageView.x = startX
        imageView.y = startY

        fl_time_anim.addView(imageView)

        var endX = 0f
        var endY = 0f
        // Picks a random end point within 30 dp. Type 0 moves left, 1 up, 2 right and 3 down, each
        // with random spread on the other axis. Any other type leaves the end at (0, 0).
        when (type) {
            0 -> {
                endX = startX - (0..imageView.dp(30f)).random()
                endY = (-imageView.dp(30f)..imageView.dp(30f)).random() + startY
            }
            1 -> {
                endX = (-imageView.dp(30f)..imageView.dp(30f)).random() + startX
                endY = startY - (0..imageView.dp(30f)).random()
            }
            2 -> {
                endX = (0..imageView.dp(30f)).random() + startX
                endY = (-imageView.dp(30f)..imageView.dp(30f)).random() + startY
            }
            3 -> {
                endX = (-imageView.dp(30f)..imageView.dp(30f)).random() + startX
                endY = (0..imageView.dp(30f)).random() + startY
            }
        }

        val translateAnimatorX = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, startX, endX)
        val translateAnimatorY = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, startY, endY)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnimatorX, translateAnimatorY)
        animatorSet.duration = 300
        animatorSet.start()

        // Fires as the 300 ms move ends and passes the end point and type on for the next stage.
        imageView.postDelayed(ClockFlyRunnable(this,imageView,endX,endY,type), 300)
    }
    private fun requestData(url: String){
        // The url is not part of the request; it only reaches ApiResultCallback.
        ApiClient.create(null, GameApi::class.java).fetch().subscribe(
            this,
            callback = ApiResultCallback(url)
        )
    }

    private fun updateCatWalk(catLevel:Int){
        // Levels below 1 and the values 100 and 200 are ignored. Above 37 a static drawable slides
        // with catAnim; otherwise the Lottie assets for that level play, and the level is tagged
        // on the view.
        if (catLevel < 1 || catLevel == 100 || catLevel == 200){
            return
        }
        try {
            if (catLevel > 37) { // 静态图渲染
                lav_cat_walk.visibility = View.INVISIBLE
                lav_cat_walk_38.visibility = View.VISIBLE
                lav_cat_walk_38.setImageResource(
                    ImageResolver.getItemDrawable(
                        lav_cat_walk.context,
                        catLevel
                    )
                )
                lav_cat_walk_38.startAnimation(catAnim)

            }else{// 加载动态动画
                lav_cat_walk.visibility = View.VISIBLE
                lav_cat_walk_38.visibility = View.INVISIBLE
                lav_cat_walk_38.clearAnimation()
                val index = min(catLevel, 37)
                lav_cat_walk.run {
                    this.setTag(R.id.tag,index)
                    imageAssetsFolder = getAnimAssetsFolder(index)
                    setAnimation(getAnimJsonPath(index))
                    d()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This can be called before the view exists, so each branch checks hasBinding before touching
     * the board.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){ // 获取焦点
            if (hasBinding()){
                binding.lytMerge.setUserVisibleHint(true)
            }
        }else{ // 失去焦点
            if (hasBinding()) {
                binding.lytMerge.setUserVisibleHint(false)
            }
        }
    }


}
