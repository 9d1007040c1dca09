/*
 * An EditText that makes its own background transparent and instead draws a row of rounded boxes,
 * four by default, with one typed character centred in each, plus optional underlines and a
 * blinking cursor. The view is its own TextWatcher: every edit stores the text length as the
 * current position and requests a redraw. Text beyond the box count is cut off, and the listener
 * is told when the length equals that count. A Timer toggles the cursor flag every 400 ms while
 * the view is attached. Both onMeasure and onDraw derive a box's width from the height in a 60:75
 * ratio.
 */
package cc.prinoza.starcrowd.ui.user.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import cc.prinoza.starcrowd.R
import java.util.Timer
import java.util.TimerTask

class SoulTalkVerifyCodeEditText @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatEditText(context!!, attrs, defStyle), TextWatcher {

    /**
     * 当前输入位置
     */
    private var mCurrentPosition: Int = 0
    /**
     * 底部选中线条的color
     */
    private var mBottomSelectedColor: Int = 0
    /**
     * 底部未选中线条的color
     */
    private var mBottomNormalColor: Int = 0
    /**
     * 底部选中线条的paint
     */
    private var mBottomSelectedPaint: Paint? = null
    /**
     * 底部未选中线条的paint
     */
    private var mBottomNormalPaint: Paint? = null
    /**
     * 选中方框背景色
     */
    private var mSelectedBackgroundColor: Int = 0
    /**
     * 选中方框背景色的画笔
     */
    private var mSelectedBackgroundPaint: Paint? = null
    /**
     * 非选中方框背景色的画笔
     */
    private var mNormalBackgroundPaint: Paint? = null
    /**
     * 验证码位数
     */
    private var mFigures: Int = 0
    /**
     * 底部线条高度
     */
    private var mBottomLineHeight: Int = 0
    /**
     * 每一项间隔
     */
    private var mVerCodeMargin: Int = 0
    /**
     * 光标定时器
     */
    private var mCursorTimer: Timer? = null
    /**
     * 光标任务
     */
    private var mCursorTimerTask: TimerTask? = null
    /**
     * 光标是否正在显示
     */
    private var isCursorShowing: Boolean = false
    /**
     * 光标宽度
     */
    private var mCursorWidth: Int = 0
    /**
     * 光标高度
     */
    private var mCursorHeight: Int = 0
    /**
     * 光标颜色
     */
    private var mCursorColor: Int = 0
    /**
     * 光标闪烁间隔
     */
    private var mCursorDuration: Int = 0
    /**
     * 光标画笔
     */
    private var mCursorPaint: Paint? = null

    /**
     * 是否显示底部线条
     */
    private var showBottomLine = false

    /**
     * 边框背景颜色
     */
    private var mItemColorBgColor: Int = 0
    /**
     * 边框四个圆角角度
     */
    private var mItemColorBgCorner: Float = 0f
    /**
     * 边框背景画笔
     */
    private var mItemBgPaint: Paint? = null


    /**
     * 每一个方框的边长
     */
    private var mEachRectLength: Int = 0

    /**
     * initAttrs must run before initPaint, because each Paint copies the colour and width fields
     * at the moment it is built.
     */
    init {
        initAttrs(attrs)
        setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.transparent))
        initPaint()
        initCursorTimer()
        // Lets the requestFocus in onTouchEvent take focus in touch mode.
        isFocusableInTouchMode = true
        super.addTextChangedListener(this)
    }

    /**
     * Example: 14 dp at density 2.0 gives 28 px. The fraction is truncated.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        mFigures = 4
        mVerCodeMargin = dp2px(14)
        mBottomSelectedColor = Color.parseColor("#141414")
        mBottomNormalColor = Color.parseColor("#c4c8cc")
        mBottomLineHeight = dp2px(1)
        // A colour of 0 is fully transparent ARGB, so by default the box waiting for input gets no
        // visible fill.
        mSelectedBackgroundColor = 0
        mItemColorBgColor = resources.getColor(R.color.colorWhite)
        mItemColorBgCorner = dp2px(6).toFloat()
        mCursorWidth = dp2px(2)
        mCursorColor = resources.getColor(R.color.colorPrimary)
        mCursorDuration = 400
        mCursorHeight = dp2px(18)
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * The task runs on the Timer's own thread, which is why it calls postInvalidate rather than
     * invalidate. onDraw reads the flag it flips on the UI thread.
     */
    private fun initCursorTimer() {
        mCursorTimerTask = object : TimerTask() {
            override fun run() {
                isCursorShowing = !isCursorShowing
                this@SoulTalkVerifyCodeEditText.postInvalidate()
            }
        }
        mCursorTimer = Timer()
    }

    private fun initPaint() {
        mSelectedBackgroundPaint = Paint().apply {
            color = mSelectedBackgroundColor
        }
        mNormalBackgroundPaint = Paint().apply {
            color = getColor(android.R.color.transparent)
        }
        mBottomSelectedPaint = Paint().apply {
            color = mBottomSelectedColor
            strokeWidth = mBottomLineHeight.toFloat()
        }
        mBottomNormalPaint = Paint().apply {
            color = mBottomNormalColor
            strokeWidth = mBottomLineHeight.toFloat()
        }
        mItemBgPaint = Paint().apply {
            color = mItemColorBgColor
        }
        mCursorPaint = Paint().apply {
            isAntiAlias = true
            color = mCursorColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = mCursorWidth.toFloat()
        }
    }

    /**
     * Deleting the excess fires the watcher again. Example: pasting "12345" with four figures
     * deletes index 4 to 5, and the repeat pass sees length 4 and calls onInputCompleted.
     */
    override fun afterTextChanged(s: Editable) {
        mCurrentPosition = text!!.length
        this@SoulTalkVerifyCodeEditText.postInvalidate()
        if (text!!.length == mFigures) {
            if (onCodeChangedListener != null) {
                onCodeChangedListener!!.onInputCompleted(text)
            }
        } else if (text!!.length > mFigures) {
            text!!.delete(mFigures, text!!.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
        mCurrentPosition = text!!.length
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // a cancelled timer cannot be scheduled again, so create a fresh one after a detach
        if (mCursorTimer == null) {
            initCursorTimer()
        }
        // The first toggle runs immediately, and later toggles follow every mCursorDuration ms
        // (400).
        mCursorTimer!!.scheduleAtFixedRate(mCursorTimerTask, 0, mCursorDuration.toLong())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the blinking and ends the Timer thread. The null lets
        // onAttachedToWindow build a new timer.
        mCursorTimer?.cancel()
        mCursorTimer = null
    }

    override fun onDraw(canvas: Canvas) {
        mCurrentPosition = text!!.length
       // Height of the content area, with padding excluded. Every box's vertical geometry is taken
       // from it.
       val height = measuredHeight - paddingTop - paddingBottom
        // Example: a height of 150 gives boxes 120 px wide.
        val singleWidth =  height.toFloat() / 75.0f * 60.0f
        // The white boxes are painted first, so the digits, lines and cursor drawn after them stay
        // on top.
        for (i in 0 until mFigures) {
            canvas.save()
            // Integer division means a 1 px line subtracts 0. With a 4 px line, stopY is 148 and
            // startY is -2.
            val stopY = (height - mBottomLineHeight / 2).toFloat()
            val startY = stopY - height.toFloat()
            // Boxes start at x 0 with paddingLeft not added. Example: with margin 28 and width
            // 120, box 2 starts at 296.
            val left = (mVerCodeMargin.toFloat() * i + i.toFloat() * singleWidth)
            val right = left + singleWidth
            mItemBgPaint?.let {
                canvas.drawRoundRect(left, startY, right, stopY, mItemColorBgCorner, mItemColorBgCorner, it)
            }
            canvas.restore()
        }
        for (i in 0 until mFigures) {
            canvas.save()
            val left = (mVerCodeMargin.toFloat() * i + i.toFloat() * singleWidth)
            val right = left + singleWidth
            // The index equal to the text length is the next box to fill. Once all boxes are
            // filled, no box matches.
            if (i == mCurrentPosition) {
                canvas.drawRect(left, 0f, right, height.toFloat(), mSelectedBackgroundPaint!!)
            } else {
                canvas.drawRect(left, 0f, right, height.toFloat(), mNormalBackgroundPaint!!)
            }
            canvas.restore()
        }
        val array = text.toString()
        val len = array.length
        for (i in 0 until len) {
            canvas.save()
            val left = (i.toFloat() * singleWidth + mVerCodeMargin.toFloat() * i)
            val half = 2f
            // 计算baseline 保证文字居中
            val paint = paint.apply {
                textAlign = Paint.Align.CENTER
                color = currentTextColor
            }
            val fontMetrics =paint.fontMetrics
            val top = fontMetrics.top
            val bottom = fontMetrics.bottom
            // Centres the span from top to bottom of the font. Example: height 150, top -40,
            // bottom 10 gives 90, so the glyphs run from 50 to 100 around the midpoint 75.
            val baseLineY = (height - bottom + top) / half - top
            canvas.drawText(array[i].toString(), left + singleWidth / half, baseLineY, paint)
            canvas.restore()
        }

        // draw underLine
        if (showBottomLine) {
            for (i in 0 until mFigures) {
                canvas.save()
                val startY = (height - mBottomLineHeight / 2).toFloat()
                val stopY = (height - mBottomLineHeight / 2).toFloat()
                val left = (mVerCodeMargin.toFloat() * i + i.toFloat() * singleWidth)
                val right = left + singleWidth
                // Boxes that already hold a character get the selected line colour, and the rest
                // get the normal colour.
                if (i < mCurrentPosition) {
                    canvas.drawLine(left, startY, right, stopY, mBottomSelectedPaint!!)
                } else {
                    canvas.drawLine(left, startY, right, stopY, mBottomNormalPaint!!)
                }
                canvas.restore()
            }
        }

        // The cursor is drawn in the phase where isCursorShowing is false. It appears only while
        // focused and while at least one box is empty.
        if (!isCursorShowing && isCursorVisible && mCurrentPosition < mFigures && hasFocus()) {
            canvas.save()
            val cursorHeight = Math.min(mCursorHeight, height)
            // The variable y holds a horizontal position, the centre of the current box. Example:
            // position 1, width 120 and margin 28 give 148 + 60 = 208.
            val y: Float = mCurrentPosition.toFloat() * (singleWidth + mVerCodeMargin.toFloat()) +
                    singleWidth / 2
            // The cursor is centred vertically, and taking the min keeps it no taller than the
            // content height.
            val startY = (height - cursorHeight) / 2
            val stopY = cursorHeight + startY
            canvas.drawLine(y, startY.toFloat(), y, stopY.toFloat(), mCursorPaint!!)
            canvas.restore()
        }
    }

    /**
     * Example: without an exact width spec on a 1080 px screen with margin 42, each length is
     * (1080 - 126) / 4 = 238. That becomes the height when the height spec is not exact as well.
     * The width is then 190.4 × 4 + 126 = 887 plus padding, so the final width depends on the
     * height rather than on widthSize.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = getScreenWidth(context)
        }
        mEachRectLength = (widthSize - mVerCodeMargin * (mFigures - 1)) / mFigures
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = mEachRectLength
        }
        val singleWidth =  heightSize.toFloat() / 75.0f * 60.0f
        setMeasuredDimension((singleWidth * mFigures + mVerCodeMargin * (mFigures - 1)).toInt() + paddingLeft + paddingRight, heightSize)
    }



    /**
     * Passes on the standard start, before and count arguments of the edit to the listener on
     * every change, including partial ones.
     */
    override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
        mCurrentPosition = text!!.length
        postInvalidate()
        if (onCodeChangedListener != null) {
            onCodeChangedListener!!.onVerCodeChanged(text, i, i1, i2)
        }
    }

    /**
     * Returning false on ACTION_DOWN means the rest of the gesture is not delivered to this view,
     * so the usual caret placement by tapping never happens. The caret always stays at the end.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            setSelection(text!!.length)
            showKeyBoard(context)
            return false
        } else {
            return super.onTouchEvent(event)
        }
    }

    /**
     * set下划线的高度,单位px
     *
     * @param height 底部线条高度
     */
    fun setBottomLineHeight(height: Int) {
        // The value is used as raw pixels, with no dp conversion.
        mBottomLineHeight = height
        this@SoulTalkVerifyCodeEditText.postInvalidate()
    }

    /**
     * set下划线颜色,color资源id
     *
     * @param color 底部线条颜色
     */
    fun setBottomNormalColor(color: Int) {
        // Takes a colour resource id and resolves it through getColor into the colour field.
        mBottomNormalColor = getColor(color)
        this@SoulTalkVerifyCodeEditText.postInvalidate()
    }

    /**
     * 设置下划线选中颜色,color资源id
     *
     * @param color 底部选中颜色
     */
    fun setBottomSelectedColor(color: Int) {
        mBottomSelectedColor = getColor(color)
        this@SoulTalkVerifyCodeEditText.postInvalidate()
    }

    /**
     * 位数
     */
    fun setFigures(figures: Int) {
        // The new count is used by the next draw and by the trimming in afterTextChanged on the
        // next edit.
        mFigures = figures
        this@SoulTalkVerifyCodeEditText.postInvalidate()
    }

    /**
     * 设置光标选中区域的color,color资源id
     *
     * @param color 选中颜色
     */
    fun setSelectedBackgroundColor(color: Int) {
        mSelectedBackgroundColor = getColor(color)
        this@SoulTalkVerifyCodeEditText.postInvalidate()
    }

    /**
     * 设置每一项的margin值,单位px
     *
     * @param margin margin值
     */
    fun setVerCodeMargin(margin: Int) {
        mVerCodeMargin = margin
        this@SoulTalkVerifyCodeEditText.postInvalidate()
    }

    fun showKeyBoard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks the input method to show even though the request did not come from an
        // explicit user action.
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }

    private fun getColor(color: Int): Int {
        // Resolves a colour resource id against this view's context.
        return ContextCompat.getColor(context, color)
    }

    override fun setCursorVisible(visible: Boolean) {
        super.setCursorVisible(visible)
    }

    /**
     * A null listener means changes and completions are not reported to anyone.
     */
    private var onCodeChangedListener: VerificationAction.OnVerificationCodeChangedListener? = null

    /**
     * 监听验证码变化
     */
    fun setOnVerificationCodeChangedListener(listener: VerificationAction.OnVerificationCodeChangedListener?) {
        this.onCodeChangedListener = listener
    }

    companion object {
        private const val DEFAULT_CURSOR_DURATION = 400

        /**
         * 获取屏幕的宽度
         */
        fun getScreenWidth(context: Context): Int {
            // Width in pixels of the default display, used by onMeasure as the fallback when the
            // width spec is not exact.
            val dm = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }
    }

}
