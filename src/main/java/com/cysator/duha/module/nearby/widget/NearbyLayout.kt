/*
 * Draws a radar-style backdrop of three fixed rings and two expanding, fading pulses, then places
 * ten pairs of item views on the small and medium rings and fills them with entries from a pool.
 * The first placement computes ten random, spaced-out positions on a background thread, moves the
 * first view of each pair there and fades it in, and after a delay hands off to a sequential
 * cycle. Each step of that cycle moves one pair: a new position is computed off the main thread,
 * the alternate view of the pair appears there with fresh data while the other fades out, and the
 * next step is posted a few seconds later. The parts share three kinds of state: the map from view
 * pairs to their current rect, the running flag that every async callback checks, and the
 * disposables and posted runnables that reset() cancels.
 */
package com.cysator.duha.module.nearby.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.cysator.duha.R
import com.cysator.duha.data.model.nearby.NearbyInfo
import com.cysator.duha.data.model.nearby.NearbyResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.abs
import kotlin.math.sqrt
import app.ui.IgnoreErrorConsumer
import app.ui.RandomUtils
import app.ui.ResourceHelper
import app.ui.UiUtils

/**
 * Implements the pool callback so that an empty pool is reported to the host through Callback.
 */
class NearbyLayout constructor(context: Context) :
        ConstraintLayout(context), ItemPool.PoolCallback {

    companion object {
        /**
         * Number of view pairs created, and also the exact number of entries a cycle needs;
         * startNearbyAnimation does nothing when the pool yields fewer.
         */
        const val BUFFER_LOAD_SIZE = 10
    }

    /**
     * Host hooks: apply is called when a response carries no entries, onClickNearbyInfo when a
     * visible item is tapped, and onPoolEmpty when the item pool reports it is empty.
     */
    interface Callback {
        fun apply()

        fun onClickNearbyInfo(nearbyInfo: NearbyInfo?)

        fun onPoolEmpty()
    }

    /**
     * Center of the rings in view coordinates, set in onSizeChanged; both stay 0 until the first
     * size pass.
     */
    var centerX = 0
    var centerY = 0
    /**
     * Subscription of the all-at-once first placement; shuffleAll and reset dispose it.
     */
    var allDisposable: Disposable? = null

    /**
     * Subscription of the current sequential step; each step reassigns it twice, first for the
     * outer chain and then for the inner placement.
     */
    var singleDisposable: Disposable? = null
    var smallCirclePaint: Paint? = null
    var mediumCirclePaint: Paint? = null
    var largeCirclePaint: Paint? = null
    /**
     * Radius and alpha of the two pulses, written by the calculate animators and read in
     * dispatchDraw.
     */
    var currentCircleDistance = 0F
    var currentCircleDistance2 = 0F
    var circleAnimPaint: Paint? = null
    var callBack: Callback? = null
    /**
     * Set when a placement run starts and cleared when it ends or on reset; every async step
     * returns early when it is false, so clearing it stops the sequence.
     */
    var isRunning = false
    /**
     * Entry pool, read with take in startNearbyAnimation and filled with refill from each
     * response; it reports emptiness back through onPoolEmpty.
     */
    var buffer: ItemPool<NearbyInfo> = ItemPool(this)
    var mHeight = 0
    var mWidth = 0
    var currentAplha: Int = 255
    var currentAplha2: Int = 255

    /**
     * Minimum center spacing between points that shuffleAll places on the same ring.
     */
    val distance = ResourceHelper.dp(80F)
    var looperCount = 0
    var enableDrawCircle = true
    /**
     * Ring diameters, of which every placement uses half as the radius; the icon sizes are side
     * lengths of placed rects, and scale is always taken relative to largeIconSize.
     */
    val largeCircleSize = ResourceHelper.dp(480F)
    val largeIconSize = ResourceHelper.dp(80F)
    val mediumCircleSize = ResourceHelper.dp(350F)
    val mediumIconSize = ResourceHelper.dp(60F)
    val smallCircleSize = ResourceHelper.dp(216F)
    val smallIconSize = ResourceHelper.dp(50F)
    /**
     * Outer limit of the pulse radius; pulses grow from startCircleSize up to this value.
     */
    val maxCircleSize = ResourceHelper.dp(550F) / 2
    val startCircleSize = ResourceHelper.dp(23F).toFloat()
    /**
     * The two views of a pair share one slot and take turns showing; the value is the slot's
     * current rect, and all four sides at -1 mean the slot is not yet placed.
     */
    var nearbyItemViews: MutableMap<Pair<NearbyItemView, NearbyItemView>, Rect> = ArrayMap()
    /**
     * Minimum spacing that shuffleSingle keeps between a new point and the existing centers on the
     * same ring.
     */
    val randomDistance = ResourceHelper.dp(80F)
    /**
     * Chooses which view of each pair shows the incoming entry; it is toggled once per sequential
     * cycle.
     */
    var showFirst = true
    /**
     * Layout direction is read once at construction and decides whether horizontal offsets are
     * negated.
     */
    var isRtL = UiUtils.isRtlLayout()

    /**
     * Animators are kept so that onDetachedFromWindow can cancel them and the pulse animators can
     * remove themselves.
     */
    var invalidateAnimator: ValueAnimator? = null
    var calculateAnimator: ValueAnimator? = null
    var calculateAnimator2: ValueAnimator? = null
    /**
     * Last restart and step runnables posted to this view, kept so that reset can remove them from
     * the queue.
     */
    private var pendingRestart: Runnable? = null
    private var pendingStep: Runnable? = null

    init {

        // Views and paints are created before the animators start, because the first invalidation
        // draws with the paints.
        initViews()
        initPaint()
        // The animator's value only triggers postInvalidate on each frame, so that the pulse radii
        // written by the other two animators get redrawn continuously.
        var valueAnimator: ValueAnimator? = ValueAnimator.ofInt(0, 600).apply {
            addUpdateListener { postInvalidate() }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 10000L
            start()
        }
        invalidateAnimator = valueAnimator

        // First pulse: ratio runs from 0 to 3 over 4 s. Alpha is (3 - ratio) * 25.5, which gives
        // 76 at the start, 38 at ratio 1.5 and 0 at the end. The radius grows linearly from
        // startCircleSize to maxCircleSize and reaches the midpoint of the two at ratio 1.5.
        calculateAnimator = ValueAnimator.ofFloat(0F, 3F).apply {
            addUpdateListener {
                val ratio = it.animatedValue as Float
                currentAplha = ((3 - ratio) * 25.5).toInt()
                currentCircleDistance = ((maxCircleSize - startCircleSize) * ratio / 3 + startCircleSize)
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 4000L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // Once placement has begun, enableDrawCircle is false and this pulse is torn down
                // at its next repeat. The teardown is posted to the view's queue, so it runs after
                // this callback returns. The radius and alpha fields keep their last values, with
                // alpha near 0 at a repeat boundary.
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (!enableDrawCircle) {
                        post {
                            if (null != calculateAnimator) {
                                calculateAnimator?.cancel()
                                calculateAnimator?.removeAllListeners()
                                calculateAnimator?.removeAllUpdateListeners()
                            }
                            calculateAnimator = null
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }
            })
            start()
        }

        // Second pulse, identical to the first but started 2 s later, which is half its 4 s
        // period, so the two pulses alternate.
        calculateAnimator2 = ValueAnimator.ofFloat(0F, 3F).apply {
            addUpdateListener {
                val ratio = it.animatedValue as Float
                currentAplha2 = ((3 - ratio) * 25.5).toInt()
                currentCircleDistance2 = ((maxCircleSize - startCircleSize) * ratio / 3 + startCircleSize)
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 4000L
            startDelay = 2000L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // Also checked at start, because placement may already be running when the delayed
                // start fires; in that case this pulse is removed before it ever repeats.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (!enableDrawCircle) {
                        post {
                            if (null != calculateAnimator2) {
                                calculateAnimator2?.cancel()
                                calculateAnimator2?.removeAllListeners()
                                calculateAnimator2?.removeAllUpdateListeners()
                            }
                            calculateAnimator2 = null
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (!enableDrawCircle) {
                        post {
                            if (null != calculateAnimator2) {
                                calculateAnimator2?.cancel()
                                calculateAnimator2?.removeAllListeners()
                                calculateAnimator2?.removeAllUpdateListeners()
                            }
                            calculateAnimator2 = null
                        }
                    }
                }
            })
            start()
        }
    }

    /**
     * The medium and large ring paints copy the small one's stroke settings and change only the
     * color; the pulse paint is filled, and its alpha is set for each pulse at draw time.
     */
    private fun initPaint() {

        smallCirclePaint = Paint().apply {
            strokeCap = Paint.Cap.SQUARE
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = ResourceHelper.getColor(R.color.bb_nearby_s1)
            strokeWidth = ResourceHelper.dp(3F).toFloat()
        }

        mediumCirclePaint = Paint(smallCirclePaint).apply {
            color = ResourceHelper.getColor(R.color.bb_nearby_s2)
        }

        largeCirclePaint = Paint(smallCirclePaint).apply {
            color = ResourceHelper.getColor(R.color.bb_nearby_s3)
        }

        circleAnimPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = resources.getColor(R.color.bb_nearby_s4)
        }
    }


    /**
     * Rings and pulses are drawn before super.dispatchDraw, so the item views appear on top of
     * them. The one pulse paint has its alpha changed between the two pulse draws.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), (smallCircleSize / 2).toFloat(), smallCirclePaint!!)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), (mediumCircleSize / 2).toFloat(), mediumCirclePaint!!)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), (largeCircleSize / 2).toFloat(), largeCirclePaint!!)

        circleAnimPaint?.alpha = currentAplha
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), currentCircleDistance, circleAnimPaint!!)

        circleAnimPaint?.alpha = currentAplha2
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), currentCircleDistance2, circleAnimPaint!!)

        super.dispatchDraw(canvas)
    }

    private fun initViews() {
        // Creates BUFFER_LOAD_SIZE pairs; the two id ranges start at 4097 and 8193, so the ten ids
        // of one range never overlap the other's.
        for (i in 0 until BUFFER_LOAD_SIZE) {

            var nearbyItemView1 = NearbyItemView(context)
            nearbyItemView1.id = 4097 + i
            addView(nearbyItemView1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            var nearbyItemView2 = NearbyItemView(context)
            nearbyItemView2.id = 8193 + i
            addView(nearbyItemView2, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // Every view is pinned to the parent's top-start corner, so its on-screen position
            // comes only from translation.
            constraintSet.connect(nearbyItemView1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.connect(nearbyItemView1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(nearbyItemView2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.connect(nearbyItemView2.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.applyTo(this)
            setConstraintSet(null)
            // New slots start with the all -1 rect, which layoutAll, animateAll and
            // shuffleInSequence treat as unplaced.
            nearbyItemViews.put(Pair(nearbyItemView1, nearbyItemView2), Rect(-1, -1, -1, -1))
        }
    }


    /**
     * Moves both views of every placed pair to its rect. Translation offsets the view from its
     * top-start anchor by the rect's left and top, and scale is rect width over largeIconSize, for
     * example 60 over 80 giving 0.75.
     */
    private fun layoutAll() {
        resetAll()
        for (key in nearbyItemViews.keys) {
            var reRect = nearbyItemViews[key]
            if (null != reRect && (reRect.top != -1 || reRect.bottom != -1 || reRect.left != -1 || reRect.right != -1)) {
                key.first?.apply {
                    // Views are anchored to the start edge, which is the right edge in
                    // right-to-left layouts, so the horizontal offset is negated there.
                    translationX = if (isRtL) (-reRect.left).toFloat() else (reRect.left).toFloat()
                    translationY = (reRect.top).toFloat()
                    val scale = 1.0F * Math.abs(reRect.right - reRect.left) / largeIconSize
                    scaleX = scale
                    scaleY = scale
                }
                key.second?.apply {
                    translationX = if (isRtL) (-reRect.left).toFloat() else (reRect.left).toFloat()
                    translationY = (reRect.top).toFloat()
                    val scale = 1.0F * Math.abs(reRect.right - reRect.left) / largeIconSize
                    scaleX = scale
                    scaleY = scale
                }
            }
        }
    }

    private fun resetAll() {
        for (key in nearbyItemViews.keys) {
            key.first?.reset()
            key.second?.reset()
        }
    }

    /**
     * Picks 4 points on the small ring and 6 on the medium ring on an IO thread, turns them into
     * rects and delivers the list to consumer on the main thread. Running placement subscriptions
     * are disposed of first.
     */
    private fun shuffleAll(consumer: Consumer<List<Rect>>) {
        if (null == allDisposable || !allDisposable!!.isDisposed) {
            allDisposable?.dispose()
        }
        if (null == singleDisposable || !singleDisposable!!.isDisposed) {
            singleDisposable?.dispose()
        }
        allDisposable = Observable.create<List<Rect>> {
            val start = System.currentTimeMillis()

            val points = HashSet<Point>()
            val points1 = HashSet<Point>()
            // The loop runs until both sets are full or 1 s has passed. A timeout can leave fewer
            // than 10 points, and because the sets are HashSets a repeated point is stored only
            // once.
            while (points1.size + points.size != 10 && abs(System.currentTimeMillis() - start) < 1000) {
                if (points.size < 4) {
                    // A random x across the ring's width yields a point on the ring, with y equal
                    // to centerY plus or minus sqrt(r² - dx²). For r = 100 and dx = 60 the offset
                    // is 80.
                    val nextInt = RandomUtils.nextIntInRange(centerX - smallCircleSize / 2, centerX + smallCircleSize / 2)
                    val sqrt = sqrt(Math.pow((smallCircleSize / 2).toDouble(), 2.0) - Math.pow(abs(centerX - nextInt).toDouble(), 2.0)).toInt()
                    val p1 = centerY + sqrt
                    val p2 = centerY - sqrt
                    val boolean = RandomUtils.nextBoolean()
                    val nextInt1 = if (boolean) p1 else p2
                    // A candidate closer than distance to any point already on this ring is
                    // dropped, and the loop draws again.
                    if (!points.any { isConflict(it, Point(nextInt, nextInt1), distance) }) {
                        points.add(Point(nextInt, nextInt1))
                    }
                }
                if (points1.size < 6) {
                    val nextInt = RandomUtils.nextIntInRange(centerX - mediumCircleSize / 2, centerX + mediumCircleSize / 2)
                    // Medium candidates within dp(30) of either screen edge are skipped; continue
                    // restarts the loop, which also gives the small ring another draw.
                    if (nextInt + ResourceHelper.dp(30F) > UiUtils.getScreenWidth(context) || nextInt - ResourceHelper.dp(30F) < 0) {
                        continue
                    }
                    val sqrt = sqrt(Math.pow((mediumCircleSize / 2).toDouble(), 2.0) - Math.pow(abs(centerX - nextInt).toDouble(), 2.0)).toInt()
                    val p1 = centerY + sqrt
                    val p2 = centerY - sqrt
                    val boolean = RandomUtils.nextBoolean()
                    val nextInt1 = if (boolean) p1 else p2
                    if (!points1.any { isConflict(it, Point(nextInt, nextInt1), distance) }) {
                        points1.add(Point(nextInt, nextInt1))
                    }
                }
            }
            // Small-ring points get a full largeIconSize square centered on the point. The points
            // come from a HashSet, so their order is not the order in which they were drawn.
            val realityRects: MutableList<Rect> = mutableListOf()
            for (pc in points) {
                realityRects.add(Rect(
                        pc.x - largeIconSize / 2,
                        pc.y - largeIconSize / 2,
                        pc.x + largeIconSize / 2,
                        pc.y + largeIconSize / 2
                ))
            }
            // Medium-ring rects start at the top-left a large icon would have but are only
            // smallIconSize or mediumIconSize wide, so the point is not their center.
            for (pm in points1) {
                val size = if (RandomUtils.nextBoolean()) smallIconSize else mediumIconSize
                realityRects.add(Rect(
                        pm.x - largeIconSize / 2,
                        pm.y - largeIconSize / 2,
                        pm.x - largeIconSize / 2 + size,
                        pm.y - largeIconSize / 2 + size
                ))
            }
            it.onNext(realityRects)
            it.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer)

    }

    /**
     * Starts a sequential cycle on the main thread. Only placed slots are used, and each slot
     * consumes one info in queue order. An empty slot list ends the run and immediately asks for a
     * new cycle.
     */
    private fun shuffleInSequence(nearbyInfos: MutableList<NearbyInfo>, consumer: Consumer<PlacementWrapper>) {
        if (null == singleDisposable || !singleDisposable!!.isDisposed) {
            singleDisposable?.dispose()
            singleDisposable = null
        }

        val first = Runnable {
            val outer = this@NearbyLayout
            val views: MutableList<Pair<NearbyItemView, NearbyItemView>> = ArrayList()
            for (key in nearbyItemViews.keys) {
                val reRect = nearbyItemViews[key]
                if (null != reRect && (reRect.top != -1 || reRect.bottom != -1 || reRect.left != -1 || reRect.right != -1)) {
                    views.add(key)
                }
            }
            // looperCount counts the steps of this cycle; triggerNext increments it, and
            // shuffleNext passes it to shuffleSingle.
            looperCount = 0
            if (views.isEmpty()) {
                outer.isRunning = false
                startNearbyAnimation(false)
                return@Runnable
            }
            // The first slot is used right away, and the rest are handed along so that each later
            // step removes one more. startNearbyAnimation only gets here with BUFFER_LOAD_SIZE
            // entries, so removeAt(0) has an element.
            val view = views.removeAt(0)
            val rect = nearbyItemViews.get(view)

            rect?.let { s -> outer.shuffleNext(views, view, s, nearbyInfos.removeAt(0), nearbyInfos, consumer) }
        }
        pendingStep = first
        post(first)
    }

    /**
     * One step. The map on the IO thread only builds the placement observable, which does its work
     * later, when accept subscribes to it. The next step is scheduled right after that
     * subscription, without waiting for the placement to finish.
     */
    private fun shuffleNext(views: MutableList<Pair<NearbyItemView, NearbyItemView>>, view: Pair<NearbyItemView, NearbyItemView>, rect: Rect, info: NearbyInfo?, infos: MutableList<NearbyInfo>, consumer: Consumer<PlacementWrapper>) {
        if (!isRunning) {
            return
        }
        singleDisposable = Observable.just(rect)
                .map(object : Function<Rect, Observable<PlacementWrapper>> {
                    override fun apply(t: Rect): Observable<PlacementWrapper> {
                        return shuffleSingle(view, looperCount, t, info)
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Observable<PlacementWrapper>> {
                    override fun accept(rectObservable: Observable<PlacementWrapper>) {
                        if (!isRunning) {
                            return
                        }
                        if (null != consumer) {
                            // A failed placement arrives as an error and is ignored, so the slot
                            // keeps its old view and rect.
                            singleDisposable = rectObservable.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(consumer, IgnoreErrorConsumer.INSTANCE)
                        }
                        triggerNext(views, infos, consumer)

                    }
                }, object : Consumer<Throwable> {
                    // An error in the outer chain does not stop the cycle; the next step is still
                    // scheduled.
                    override fun accept(t: Throwable) {
                        if (!isRunning) {
                            return
                        }
                        Log.getStackTraceString(t)
                        triggerNext(views, infos, consumer)
                    }
                })

    }

    private fun startNearbyAnimation(isFirstPlace: Boolean) {
        // Needs a full batch. When the pool yields fewer than BUFFER_LOAD_SIZE entries, the method
        // returns with no state changed.
        val loadBuffer = buffer.take(BUFFER_LOAD_SIZE)
        if (loadBuffer.size < BUFFER_LOAD_SIZE || loadBuffer.isEmpty()) {
            return
        }
        // From here on, the pulse animators remove themselves at their next start or repeat.
        enableDrawCircle = false
        isRunning = true
        if (isFirstPlace) {
            showFirst = true
            // Writes the new rects into the map in iteration order; if the search timed out with
            // fewer than ten rects, the remaining slots keep their previous rect.
            shuffleAll(Consumer<List<Rect>>(fun(rects: List<Rect>) {
                var index = 0
                for (temp in nearbyItemViews) {
                    if (rects.size == index) {
                        break
                    }
                    val rect = rects[index]
                    nearbyItemViews.put(temp.key, rect)
                    index++
                }

                layoutAll()
                animateAll(loadBuffer)
                // Sequential swapping starts 3700 ms after the first layout, whether or not the
                // appear animations have finished, unless new data has started it sooner.
                val restart = Runnable {
                    startNearbyAnimation(false)
                }
                pendingRestart = restart
                postDelayed(restart, 3700L)
            }))
        } else {
            // A sequential start cancels the delayed restart, so new data that starts a cycle
            // sooner prevents a second cycle from the timer.
            removeCallbacks(pendingRestart)
            pendingRestart = null
            // Each cycle toggles showFirst, so the view that was hidden shows the new entry at the
            // new rect and the visible one fades out. After the first placement showFirst is true
            // and the first views are visible; the next cycle sets it to false, so second views
            // appear and first views disappear.
            showFirst = !showFirst
            shuffleInSequence(loadBuffer, Consumer<PlacementWrapper>(fun(wrapper: PlacementWrapper) {
                // A wrapper with a null targetRect or pair leaves both views unchanged.
                if (wrapper.targetRect == null || wrapper.pair == null) return

                if (showFirst && wrapper.pair?.first != null && wrapper.info != null) {
                    wrapper.pair!!.first.apply {
                        val endRect = wrapper.targetRect
                        translationX = if (isRtL) -endRect!!.left.toFloat() else endRect!!.left.toFloat()
                        translationY = endRect!!.top.toFloat()
                        scaleX = wrapper.scale
                        scaleY = wrapper.scale
                        loadNearbyInfo(wrapper.info!!)
                        // The appear animation is posted to the view's queue, and the click
                        // listener is attached only when it ends, so the item cannot be tapped
                        // while appearing.
                        post {
                            wrapper.pair!!.first.startAppearAnim(1, 800, 1200, 0, object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    wrapper.pair!!.first.setOnClickListener { onItemClick(this@NearbyLayout, wrapper, it) }
                                }
                            })
                        }
                    }
                }
                if (!showFirst && wrapper.pair?.second != null && wrapper.info != null) {
                    wrapper.pair!!.second.apply {
                        val endRect = wrapper.targetRect
                        translationX = if (isRtL) -endRect!!.left.toFloat() else endRect!!.left.toFloat()
                        translationY = endRect!!.top.toFloat()
                        scaleX = wrapper.scale
                        scaleY = wrapper.scale
                        loadNearbyInfo(wrapper.info!!)
                        post {
                            wrapper.pair!!.second.startAppearAnim(1, 800, 1200, 0, object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    wrapper.pair!!.second.setOnClickListener { onItemClick(this@NearbyLayout, wrapper, it) }
                                }
                            })
                        }
                    }
                }
                // The outgoing view loses its listener before it fades, so taps on it stop at
                // once.
                if (showFirst && wrapper.pair?.second != null) {
                    wrapper.pair!!.second.apply {
                        setOnClickListener(null)
                        startDisappearAnim(1, 400, 600, 0, null)
                    }
                }
                if (!showFirst && wrapper.pair?.first != null) {
                    wrapper.pair!!.first.apply {
                        setOnClickListener(null)
                        wrapper.pair!!.first.startDisappearAnim(1, 400, 600, 0, null)
                    }
                }
            }))
        }
    }

    /**
     * Forwards the wrapper's entry, which may be null, to the host callback.
     */
    private fun onItemClick(outer: NearbyLayout, wrapper: PlacementWrapper, v: View?) {
        outer.callBack!!.onClickNearbyInfo(wrapper.info);
    }

    private fun triggerNext(views: MutableList<Pair<NearbyItemView, NearbyItemView>>, infos: MutableList<NearbyInfo>, consumer: Consumer<PlacementWrapper>) {
        // Posts the next step after a delay of 1000 ms plus a random value drawn between 2000 and
        // 3000.
        val next = Runnable {
            val outer = this@NearbyLayout
            looperCount++
            if (views.isNotEmpty()) {
                val view: Pair<NearbyItemView, NearbyItemView> = views.removeAt(0)
                var nearbyInfo: NearbyInfo? = null
                if (infos.isNotEmpty()) {
                    nearbyInfo = infos.removeAt(0)
                }
                // The step count is capped at the number of slots; reaching the cap ends the run
                // without starting a new cycle.
                if (looperCount < 0 || looperCount >= nearbyItemViews.size) {
                    outer.isRunning = false
                    return@Runnable
                }
                val rect = nearbyItemViews[view]
                rect?.let { s -> outer.shuffleNext(views, view, s, nearbyInfo, infos, consumer) }
            } else {
                outer.isRunning = false
                startNearbyAnimation(false)
            }
        }
        // Only the latest step is remembered, and that is the one reset removes from the queue.
        pendingStep = next
        postDelayed(next, RandomUtils.nextIntInRange(2000, 3000) + 1000L)
    }


    /**
     * Fades in the first view of each placed pair in random order, giving the i-th view the i-th
     * entry of loadBuffer. Delays add up: the first view adds 50 to 500 ms, and each later one
     * adds -150 to 350, so a view can start up to 150 ms before the one before it. The end of the
     * last view's animation clears isRunning.
     */
    private fun animateAll(loadBuffer: List<NearbyInfo>) {
        var totalDelay = 0
        val eligibleViews = nearbyItemViews.keys
                .mapNotNull { key ->
                    nearbyItemViews[key]?.takeIf { reRect ->
                        reRect.top != -1 || reRect.bottom != -1 || reRect.left != -1 || reRect.right != -1
                    }?.let { key }
                }
                .toMutableList()
        eligibleViews.shuffle()
        val eligibleSize = eligibleViews.size
        for (i in 0 until eligibleSize) {
            val pair = eligibleViews[i]
            if (null != pair.first) {
                // loadBuffer holds BUFFER_LOAD_SIZE entries and there are at most that many pairs,
                // so the index stays in range.
                val nearbyInfo = loadBuffer[i]
                pair.first?.loadNearbyInfo(nearbyInfo)
                val showOffset = RandomUtils.nextIntInRange(if (i == 0) 50 else -150, if (i == 0) 500 else 350)
                totalDelay += showOffset
                if (i == eligibleViews.size - 1) {
                    pair.first?.startAppearAnim(i, 200, 1200, totalDelay, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            isRunning = false
                        }
                    })
                } else {
                    pair.first?.startAppearAnim(i, 200, 1200, totalDelay, null)
                }
                pair.first?.setOnClickListener { callBack?.onClickNearbyInfo(nearbyInfo) }
            }

        }
    }

    /**
     * Entry point for the first response: stores the callback and runs the all-at-once placement.
     */
    fun apply(nearbyResponse: NearbyResponse, callback: Callback) {
        this.callBack = callback
        apply(nearbyResponse, true)
    }

    /**
     * Stops placement and removes queued runnables through reset, drops the host callback and
     * stops all three animators.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
        callBack = null
        invalidateAnimator?.cancel()
        invalidateAnimator?.removeAllListeners()
        invalidateAnimator?.removeAllUpdateListeners()
        calculateAnimator?.cancel()
        calculateAnimator?.removeAllListeners()
        calculateAnimator?.removeAllUpdateListeners()
        calculateAnimator2?.cancel()
        calculateAnimator2?.removeAllListeners()
        calculateAnimator2?.removeAllUpdateListeners()
    }

    /**
     * The ring center is the middle of the view, because the size is only known here and not at
     * construction.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.mWidth = w
        this.mHeight = h
        centerX = w / 2
        centerY = h / 2
    }

    /**
     * Clearing isRunning makes in-flight callbacks return early. This view's pending step and
     * delayed restart are removed from the queue.
     */
    fun reset() {
        showFirst = true
        isRunning = false
        if (null == allDisposable || !allDisposable!!.isDisposed) {
            allDisposable?.dispose()
        }
        if (null == singleDisposable || !singleDisposable!!.isDisposed) {
            singleDisposable?.dispose()
        }

        resetAll()
        removeCallbacks(pendingRestart)
        removeCallbacks(pendingStep)
    }

    fun stopNearbyAnimation() {
        reset()
    }

    /**
     * A null or empty entry list calls Callback.apply instead of starting anything. Otherwise the
     * entries go to the pool and a run starts whether or not one is already running.
     */
    fun apply(nearbyResponse: NearbyResponse, isFirstPlace: Boolean) {
        if (null == nearbyResponse.nearbyInfos || nearbyResponse.nearbyInfos.isEmpty()) {
            callBack?.apply()
            return
        }

        buffer(nearbyResponse)
        startNearbyAnimation(isFirstPlace)
    }

    /**
     * Like the two-argument apply, but it starts a sequential cycle only when none is running;
     * during a run the entries wait in the pool for the next cycle.
     */
    fun apply(nearbyResponse: NearbyResponse) {
        if (null == nearbyResponse.nearbyInfos || nearbyResponse.nearbyInfos.isEmpty()) {
            callBack?.apply()
            return
        }

        buffer(nearbyResponse)
        if (!isRunning) {
            startNearbyAnimation(false)
        }
    }

    private fun buffer(nearbyResponse: NearbyResponse) {
        buffer.refill(nearbyResponse.nearbyInfos)
    }

    /**
     * Euclidean distance from the ring center, truncated to Int.
     */
    private fun distanceOfCenter(point: Point): Int {
        return sqrt(Math.pow(abs(point.y - centerY).toDouble(), 2.0)
                + Math.pow(abs(point.x - centerX).toDouble(), 2.0)).toInt()
    }

    /**
     * Compares squared distances, so no square root is needed. Offsets of 60 and 50 give 3600 +
     * 2500 = 6100, which is below 80² = 6400, so those points conflict.
     */
    private fun isConflict(point: Point, point1: Point, distance: Int): Boolean {
        return Math.pow(abs(point.y - point1.y).toDouble(), 2.0) + Math.pow(abs(point.x - point1.x).toDouble(), 2.0) < Math.pow(distance.toDouble(), 2.0)
    }

    /**
     * Result of one sequential placement: the slot, its new rect, the scale for that rect and the
     * entry to show.
     */
    inner class PlacementWrapper {
        var pair: Pair<NearbyItemView, NearbyItemView>? = null
        var originRect: Rect? = null
        var targetRect: Rect? = null
        var scale = 0F
        var info: NearbyInfo? = null
    }

    /**
     * Searches on an IO thread, for up to 1 s, for a new rect for one slot. Existing slot centers
     * are sorted by which ring they lie nearer, with ties going to the medium ring, and a
     * candidate must keep randomDistance from every center on its own ring. Small-ring candidates
     * get a large icon and medium-ring ones a small or medium icon, anchored as in shuffleAll.
     */
    private fun shuffleSingle(
            view: Pair<NearbyItemView, NearbyItemView>,
            looperCount: Int,
            originRect: Rect,
            nearbyInfo: NearbyInfo?
    ): Observable<PlacementWrapper> {
        return Observable.create<PlacementWrapper>(fun(it: ObservableEmitter<PlacementWrapper>) {
            val start = System.currentTimeMillis()
            val pointsS = HashSet<Point>()
            val pointsM = HashSet<Point>()
            for (rect in nearbyItemViews.values) {
                val point = Point((rect.right + rect.left) / 2, (rect.bottom + rect.top) / 2)
                if (abs(distanceOfCenter(point) - (smallCircleSize / 2)) >= abs(distanceOfCenter(point) - (mediumCircleSize / 2))) {
                    pointsM.add(point)
                } else {
                    pointsS.add(point)
                }
            }
            var rect: Rect? = null
            while (abs(System.currentTimeMillis() - start) < 1000) {
                // Ends quietly, with no item emitted, once the run has been cleared.
                if (!isRunning) {
                    it.onComplete()
                    return
                }
                val boolean = RandomUtils.nextBoolean()
                val circleSize = if (boolean) smallCircleSize else mediumCircleSize
                val nextInt = RandomUtils.nextIntInRange(centerX - circleSize / 2, centerX + circleSize / 2)
                val sqrt = sqrt(Math.pow((circleSize / 2).toDouble(), 2.0) - Math.pow(abs(centerX - nextInt).toDouble(), 2.0)).toInt()
                val p1 = centerY + sqrt
                val p2 = centerY - sqrt

                // The same dp(30) edge rule as in shuffleAll, applied here to both rings.
                if (nextInt + ResourceHelper.dp(30F) > UiUtils.getScreenWidth(context) || nextInt - ResourceHelper.dp(30F) < 0) {
                    continue
                }

                val boolean1 = RandomUtils.nextBoolean()
                val points = if (boolean) pointsS else pointsM

                if (points.any { isConflict(it, Point(nextInt, if (boolean1) p1 else p2), randomDistance) }) {
                    continue
                }

                val randomIconSize = if (boolean) largeIconSize else if (RandomUtils.nextBoolean()) smallIconSize else mediumIconSize

                val point = Point(nextInt, if (boolean1) p1 else p2)
                rect = Rect(
                        point.x - largeIconSize / 2,
                        point.y - largeIconSize / 2,
                        point.x - largeIconSize / 2 + randomIconSize,
                        point.y - largeIconSize / 2 + randomIconSize
                )

                break
            }
            if (null != rect) {
                val wrapper = PlacementWrapper()
                wrapper.pair = view
                wrapper.targetRect = rect!!
                wrapper.originRect = originRect
                wrapper.scale = 1.0F * Math.abs(rect.right - rect.left) / largeIconSize
                wrapper.info = nearbyInfo
                // The map is updated before emitting, so later steps check conflicts against the
                // new position.
                nearbyItemViews.put(view, rect)
                it.onNext(wrapper)
            } else {
                // Finding no free spot within the time limit is reported as an error.
                it.onError(IllegalArgumentException("failed to place item in position"))
            }
            it.onComplete()
        })
    }


    /**
     * Forwards the pool's empty signal to the host.
     */
    override fun onPoolEmpty() {
        callBack?.onPoolEmpty()
    }

}
