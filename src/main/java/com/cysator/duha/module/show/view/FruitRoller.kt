/*
 * Runs a slot-machine style reel on a ListView whose adapter repeats the fruit bitmaps almost
 * endlessly, and animates it by scrolling one distance per onDraw and invalidating again.
 * setFruits must come first to fill the arrays and measure the view on layout. startRoll then
 * plays an accelerating run-up from offsets that holds at full speed. Once selectFruit sets
 * isRolling, the next frame that reaches the last offset builds a decelerating stop sequence with
 * a backward bounce, pre-scrolled so the target lands in the center row. Bitmaps are rescaled by
 * speed while moving, and the callback fires when the sequence ends.
 */
package com.cysator.duha.module.show.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import app.anchor.AnchorImage
import image.ImageHelper
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import app.ui.AppActionUtils
import app.ui.RandomUtils
import app.ui.ResourceHelper
import kotlin.math.abs

class FruitRoller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ListView(context, attrs, defStyle) {

    // ==================== 状态 ====================
    private var isRolling = false
    private var isReplacing = false
    private var isFrozen = false
    /**
     * Index into steps when that is set, else into offsets; -1 means idle, which stops onDraw and
     * lets the adapter highlight the center row.
     */
    private var position = -1
    private var targetIndex = -1
    private var centerIndex = 0             // 默认选中倒数第二个
    private var halfHeight = 0
    /**
     * Sum of all scroll distances since startRoll; only its remainder modulo itemHeight matters
     * when aligning the stop.
     */
    private var totalOffset = 0
    /**
     * Holds fruitCount times the item size, the length of one full cycle of the repeating list.
     */
    private var itemHeight = 0
    /**
     * Speed last used for rescaling; replaceOne reuses it so a swapped-in fruit matches the
     * others.
     */
    private var lastScroll = 0

    // ==================== 数据 ====================
    private var fruitCount = 0
    private lateinit var mOrigin: Array<AnchorImage>  // 原始 AnchorImage
    private lateinit var mData: Array<Bitmap?>        // 当前 Bitmap
    /**
     * Scratch buffer filled by the scaling work and copied into mData only once every entry is
     * ready.
     */
    private lateinit var mTemp: Array<Bitmap?>
    private var offsets: IntArray? = null
    private var steps: IntArray? = null
    private var selectedFruit: AnchorImage? = null
    private var stopCallback: StopCallback? = null

    private val fruitAdapter: FruitAdapter

    init {
        setWillNotDraw(false)
        // With the adapter count, the list opens on its last rows, so indices fruitCount-3 to
        // fruitCount-1 show first.
        setStackFromBottom(true)
        fruitAdapter = FruitAdapter()
        setAdapter(fruitAdapter)
    }

    // ==================== 布局 ====================

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            halfHeight = height / 2
            itemHeight = fruitCount * ImageHelper.itemSize()
            // If the view is exactly three items tall this scrolls by 0, leaving the middle row,
            // index fruitCount-2, in the center.
            scrollStep((ImageHelper.itemSize() * 3 - height) / 2, false)
        }
    }

    // ==================== 停止 ====================

    private fun buildSteps() {
        position = 0

        // -1 here means selectFruit got a fruit not in mOrigin, so a random slot is chosen and
        // that fruit's bitmap is put into it.
        if (targetIndex == -1) {
            targetIndex = RandomUtils.nextInt(fruitCount)
            selectedFruit?.let { fruit ->
                if (fruit.bitmap != null) {
                    replaceOne(fruit, targetIndex)
                }
            }
        }

        val up = buildNegativeSteps(10, 20)
        val down = buildAccelSteps(RandomUtils.nextInt(50) + 100, halfHeight)

        // The decelerating steps run first and the backward steps after them, so the reel slows to
        // 1 pixel per frame and then bounces back 55 pixels in total.
        val merged = IntArray(up.size + down.size)
        for (i in down.indices) {
            merged[i] = down[i]
            totalOffset += down[i]
        }
        var start = down.size
        for (i in up.indices) {
            merged[start + i] = up[i]
            totalOffset += up[i]
        }
        steps = merged

        if (itemHeight != 0) {
            // totalOffset plus diff is congruent to (centerIndex - targetIndex) item sizes modulo
            // one cycle, moving the target to the current center. Example: 6 fruits of 100,
            // centerIndex 4, targetIndex 1, totalOffset 12345 gives 900 + 600 - 345 = 1155.
            var diff = (centerIndex + fruitCount - targetIndex) * ImageHelper.itemSize() +
                    itemHeight - totalOffset % itemHeight
            centerIndex = targetIndex
            // Pre-scrolls in chunks no larger than halfHeight, the same cap the frame steps use,
            // without rescaling bitmaps.
            while (diff > halfHeight) {
                scrollStep(halfHeight, false)
                diff -= halfHeight
            }
            scrollStep(diff, false)
        }
    }

    // ==================== 开始滚动 ====================

    fun startRoll() {
        // Waits a random delay under 300 ms; clearing steps makes onDraw take the run-up branch.
        postDelayed(Runnable {
            position = 0
            totalOffset = 0
            offsets = buildOffsets(100, halfHeight)
            steps = null
            invalidate()
        }, RandomUtils.nextInt(300).toLong())
    }

    // ==================== 滚轮 ====================

    private fun scrollStep(distance: Int, isStepsWheel: Boolean) {
        if (isStepsWheel) {
            // Only animation frames rescale; layout and alignment scrolls pass false.
            replaceBitmaps(abs(distance))
        }
        scrollListBy(-distance)
    }

    private fun replaceBitmaps(step: Int) {
        // Skipped while a rescale is running or when speed changed by less than 30, except for
        // the final call with 0.
        if (step != 0 && (isReplacing || abs(step - lastScroll) < 30)) return

        lastScroll = step
        isReplacing = true

        // Every fruit is rescaled from its original into mTemp; on success all are copied to mData
        // at once, and either outcome clears isReplacing so later calls can run.
        AppActionUtils.subscribeWithHandlers(
            Observable.just("").map { _ ->
                for (i in 0 until fruitCount) {
                    mTemp[i] = ImageHelper.scaleBitmap(mOrigin[i].bitmap!!, lastScroll, false)
                }
                ""
            },
            { _ ->
                System.arraycopy(mTemp, 0, mData, 0, fruitCount)
                fruitAdapter.notifyDataSetChanged()
                isReplacing = false
            },
            { _ -> isReplacing = false }
        )
    }

    private fun replaceOne(fruit: AnchorImage, index: Int) {
        // Replaces the source first so later full rescales use it too, then scales just this slot
        // at the current lastScroll.
        mOrigin[index] = fruit
        AppActionUtils.subscribeWithHandlers(
            Observable.just("").map { _ ->
                mTemp[index] = ImageHelper.scaleBitmap(mOrigin[index].bitmap!!, lastScroll, false)
                ""
            },
            { _ ->
                mData[index] = mTemp[index]
                fruitAdapter.notifyDataSetChanged()
            },
            { _ -> Logger.e("Roller", "replace one error") }
        )
    }

    // ==================== onDraw ====================

    override fun invalidate() {
        // onDraw requests each next frame through this, so while isFrozen is true the animation
        // stops advancing.
        if (!isFrozen) {
            super.invalidate()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        if (position < 0) return
        if (steps != null) {
            // position is advanced after reading, so when it equals the size the last step has
            // just run.
            scrollStep(steps!![position++], true)
            invalidate()
            if (position == steps!!.size) {
                // replaceBitmaps(0) bypasses the speed threshold for a final rescale, whose
                // notifyDataSetChanged rebinds rows while position is -1, giving the center one
                // full alpha.
                position = -1
                isRolling = false
                replaceBitmaps(0)
                stopCallback?.onStop()
            }
            return
        }

        // The stop sequence is built only once a selection exists and the run-up holds its final,
        // top speed.
        if (isRolling && position == offsets!!.size - 1) {
            buildSteps()
            invalidate()
            return
        }

        scrollStep(offsets!![position], true)
        invalidate()
        totalOffset += offsets!![position]

        // position stays on the last index, so that speed repeats until stopping.
        if (position < offsets!!.size - 1) {
            position++
        }
    }

    /**
     * Consumes every touch so the user cannot scroll the reel.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean = true

    // ==================== 公开方法 ====================

    fun setFruits(fruits: Array<AnchorImage>, callback: StopCallback) {
        this.stopCallback = callback
        mOrigin = fruits
        fruitCount = fruits.size
        centerIndex = fruits.size - 2
        mData = Array(fruitCount) { fruits[it].bitmap!! }
        mTemp = arrayOfNulls(fruitCount)
        fruitAdapter.notifyDataSetChanged()
        // halfHeight and itemHeight stay 0 until this listener runs after the next layout.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun selectFruit(fruit: AnchorImage?) {
        selectedFruit = fruit
        isRolling = true
        targetIndex = -1
        if (fruit != null) {
            for (i in mOrigin.indices) {
                // TextUtils.equals treats two nulls as equal; with no match targetIndex stays -1
                // and buildSteps picks a random slot.
                if (TextUtils.equals(mOrigin[i].imageUri, fruit.imageUri)) {
                    targetIndex = i
                    break
                }
            }
        } else {
            // With no fruit the reel stops on the row already centered.
            targetIndex = centerIndex
        }
    }

    // ==================== 辅助方法 ====================

    private fun buildNegativeSteps(initial: Int, count: Int): IntArray {
        val result = IntArray(initial)
        result.fill(-count)
        var step = 0
        var idx = initial - 1
        // With 10 and 20 the fill is fully overwritten: idx 9 down to 0 get -1 to -10, so the
        // bounce starts at 10 pixels and eases to 1.
        while (idx > -1 && ++step <= count) {
            result[idx] = -step
            idx--
        }
        return result
    }

    private fun buildAccelSteps(initial: Int, count: Int): IntArray {
        val result = IntArray(initial)
        result.fill(count)
        var i = initial - 1
        while (i > -1) {
            // Values grow toward the front: the last entry is 1 and index initial-11 gets 100/50+1
            // = 3; once a value would exceed count, earlier entries keep count, capping the speed.
            val v = (initial - 1 - i) * (initial - 1 - i) / 50 + 1
            if (v <= count) { result[i] = v; i-- } else break
        }
        return result
    }

    private fun buildOffsets(initial: Int, count: Int): IntArray {
        val result = IntArray(initial)
        result.fill(count)
        for (i in 0 until initial) {
            // Example with count 300: i = 54 gives 2916/10+1 = 292, i = 55 gives 303 and stops, so
            // entries 55 onward stay 300.
            val v = i * i / 10 + 1
            if (v <= count) result[i] = v else break
        }
        return result
    }

    // ==================== 内部 ====================

    companion object

    interface StopCallback {
        fun onStop()
    }

    inner class FruitAdapter : BaseAdapter() {

        override fun getCount(): Int {
            if (fruitCount == 0) return 0
            // Largest multiple of fruitCount not above Int.MAX_VALUE, so the last position maps to
            // index fruitCount-1; 6 fruits give 2147483646.
            return Int.MAX_VALUE - Int.MAX_VALUE % fruitCount
        }

        override fun getItem(position: Int): Any? {
            return mData[position % fruitCount]
        }

        override fun getItemId(position: Int): Long {
            if (fruitCount == 0) return 0L
            return (position % fruitCount).toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var holder: FruitAdapter.ViewHolder
            if (convertView == null) {
                val iv = SafeImageView(parent.context)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                iv.layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    ImageHelper.itemSize()
                )
                val padding = ResourceHelper.dp(3f)
                iv.setPadding(0, padding, 0, padding)
                iv.setCornerRadius(ResourceHelper.dp(6f).toFloat())
                holder = ViewHolder(iv)
                iv.tag = holder
            } else {
                // Reuses the holder stored in a recycled view's tag.
                holder = convertView.tag as FruitAdapter.ViewHolder
            }
            val bmp = getItem(position) as? Bitmap
            holder.imageView.setImageBitmap(bmp)
            // Only while idle does the row at centerIndex get full opacity; every other row, and
            // every row while moving, is at half.
            holder.imageView.alpha = if (this@FruitRoller.position < 0 && position % fruitCount == centerIndex) 1.0f else 0.5f
            return holder.imageView
        }

        inner class ViewHolder(val imageView: ImageView)
    }
}
