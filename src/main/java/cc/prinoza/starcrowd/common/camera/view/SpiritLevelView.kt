/*
 * Draws a bubble level: an outer limit circle, a smaller center circle and a dot that moves with
 * device tilt. Tilt comes either from accelerometer and magnetometer events passed to
 * onSensorChanged, which turn them into pitch and roll in radians, or from callers of setAngle and
 * setRadius. setRadius maps the angles to pixels, keeps the dot inside the limit circle, smooths
 * it against its last position, updates the center-area state with a vibration on each crossing,
 * and asks for a redraw. onDraw reads that shared state, and onLayout puts the center and the dot
 * back in the middle of the view.
 */
package cc.prinoza.starcrowd.common.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import display.DisplayUtils
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SpiritLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SensorEventListener {

    /**
     * These sizes are passed to drawCircle as radii; the first two are Double for the geometry
     * math.
     */
    private val limitCircleWidth = DisplayUtils.dp2px(context, 50f).toDouble()
    private val centerCircleWidth = DisplayUtils.dp2px(context, 25f).toDouble()
    private val pointCircleWidth = DisplayUtils.dp2px(context, 6f)
    /**
     * Tilt in degrees that carries the dot all the way to the clamp radius; see convertCoordinate.
     */
    private val MAX_CIRCLE_VALUE = 15.0
    private val MIDDLE_CIRCLE_VALUE: Double = MAX_CIRCLE_VALUE / 2
    private val whiteColor = Color.parseColor("#FFFFFF")
    private val grayColor = Color.parseColor("#3DFFFFFF")
    private var paint: Paint? = null
    private var centerPointF = PointF()
    private var currentPointF = PointF()// 当前点的坐标
    private var isInCenter = false // 当前位置是否是中心点的位置
    /**
     * 0 means the dot was last classed inside the center circle and 1 means in the ring outside
     * it; it starts at 0.
     */
    private var isInCenterArea = 0 // 当前点是否已经离开了中心区域

    private var pitchAngle = 0.0
    private var rollAngle = 0.0

    var vibrator: Vibrator? = null

    init {
        paint = Paint()
        paint?.color = whiteColor
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.FILL
        paint?.strokeWidth = DisplayUtils.dp2px(context, 2f)
        // In the layout editor preview no vibrator is fetched, and the null-safe calls below then
        // do nothing.
        if (!isInEditMode) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Each event carries only one sensor, so the latest reading of each is kept for the next
     * orientation update.
     */
    private val mAccelerometerReading = FloatArray(3)
    private val mMagnetometerReading = FloatArray(3)
    private val mOrientationAngles = FloatArray(3)
    private val mRotationMatrix = FloatArray(9)

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // An event from either sensor triggers a recompute with whatever the other last reported;
        // until it has reported, its array still holds zeros.
        if (event != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, mAccelerometerReading, 0, mAccelerometerReading.size)
        } else if (event != null && event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, mMagnetometerReading, 0, mMagnetometerReading.size)
        }

        updateOrientationAngles()
    }


    private var sensor: SensorManager? = null

    fun onLifeResume() {
    }

    fun onLifePause() {
    }

    fun onLifeStart() {
    }

    // Compute the three orientation angles based on the most recent readings from
// the device's accelerometer and magnetometer.


    private val ROLL = 2
    /**
     * getOrientation writes azimuth, pitch and roll at indices 0, 1 and 2.
     */
    private val PITCH = 1


    private fun updateOrientationAngles() {
        // Update rotation matrix, which is needed to update orientation angles.
        SensorManager.getRotationMatrix(
            mRotationMatrix,
            null,
            mAccelerometerReading,
            mMagnetometerReading
        )

        // The angles are radians; roll is negated, so the dot moves horizontally against the sign
        // of the reported roll.
        SensorManager.getOrientation(mRotationMatrix, mOrientationAngles)
        setRadius(
            -mOrientationAngles[ROLL].toDouble(),
            mOrientationAngles[PITCH].toDouble()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dot is drawn last so it sits on top of both circles.
        drawLimitCircle(canvas)
        drawCenterCircle(canvas)
        drawPoint(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Every layout pass recenters the view and snaps the dot back to the middle.
        centerPointF.x = (width / 2).toFloat()
        centerPointF.y = (height / 2).toFloat()
        currentPointF.x = centerPointF.x
        currentPointF.y = centerPointF.y

    }

    /**
     *  设置当前气泡的位置
     *  roll、pitch 旋转角度值
     */
    fun setAngle(roll: Double, pitch: Double) {
        // setRadius expects radians, so degrees are converted first.
        setRadius(Math.toRadians(roll), Math.toRadians(pitch));
    }

    /**
     *  设置当前气泡的位置
     *  rollAngle 旋转弧度值
     */
    fun setRadius(rollAngle: Double, pitchAngle: Double) {
        this.pitchAngle = pitchAngle
        this.rollAngle = rollAngle
        var pointF = convertCoordinate(rollAngle, pitchAngle) //获取当前气泡的位置
        if (outLimit(pointF)) {//当前气泡超出最大限制，获取气泡最大限制时候的坐标
            pointF = calculateMaxLimitPoint(pointF)
        }
        //对位实时数据进行平滑处理
        currentPointF.x = calculate(currentPointF.x.toDouble(), pointF.x.toDouble()).toFloat()
        currentPointF.y = calculate(currentPointF.y.toDouble(), pointF.y.toDouble()).toFloat()

        // The center-area state and vibration are judged on the smoothed position, not the raw
        // target.
        shouldVibrator(currentPointF)
        invalidate()
    }

    private fun isCenterPoint(pointF: PointF): Boolean {
        val radius = getCurrentRadius(pointF)
        // True only when the dot is within 5 px of the center.
        return (radius in 0.0..5.0) && (radius in 0.0..5.0)
    }

    /**
     * 是否需要震动
     */
    private fun shouldVibrator(pointF: PointF): Boolean {
        var shouldVibrator = false
        // The inside test uses the center radius minus 5 px and the ring test plus 5 px, so in
        // that 10 px band neither the state nor the vibration changes, and jitter at the edge
        // cannot buzz repeatedly. Entering the center gives the double pulse, leaving it the
        // single pulse.
        if (isInCenterCircle(pointF)) {
            if (isInCenterArea == 1) {
                shouldVibrator = true
                onVibrator(2)
            }
            isInCenterArea = 0
        }
        if (isOutCenterCircle(pointF)) {
            if (isInCenterArea == 0) {
                shouldVibrator = true
                onVibrator(1)
            }
            isInCenterArea = 1
        }
        isInCenter = isCenterPoint(pointF)
        return shouldVibrator
    }

    fun isInCenterArea(): Boolean {
        return isInCenterArea == 0
    }

    fun closeVibrator() {
        vibrator?.cancel()
    }

    fun onVibrator() {
        onVibrator(1)
    }

    fun onVibrator(type: Int) {
        // Timings alternate off and on in milliseconds: type 1 is one 10 ms pulse, type 2 is two
        // 10 ms pulses 100 ms apart; repeat -1 plays the pattern once.
        var vibrator = longArrayOf(0, 10)
        if (type == 2) {
            vibrator = longArrayOf(0, 10, 100, 10)
        }
        // VibrationEffect exists from API 26; older devices take the raw pattern.
        if (Build.VERSION.SDK_INT >= 26) {
            this.vibrator?.vibrate(VibrationEffect.createWaveform(vibrator, -1))
        } else {
            this.vibrator?.vibrate(vibrator, -1)
        }
    }

    /**
     *  计算对位圆的最大偏移点坐标
     */
    private fun calculateMaxLimitPoint(pointF: PointF): PointF {
        // Subtracting the dot's radius keeps the whole dot inside the drawn limit circle.
        val radius = limitCircleWidth - pointCircleWidth //减少像素点突破圆的限制
        val cx = pointF.x.toDouble() - centerPointF.x
        val cy = pointF.y.toDouble() - centerPointF.y
        // Adding 2π to a negative angle leaves its cos and sin unchanged. Example: center
        // (100,100), radius 88, target (300,100) gives alpha 0 and (188,100). The passed point is
        // changed in place and returned.
        var alpha = atan2(cy, cx)
        alpha = if (alpha >= 0) alpha else alpha + 2 * Math.PI
        pointF.set(
            (centerPointF.x + radius * cos(alpha)).toFloat(),
            (centerPointF.y + radius * sin(alpha)).toFloat()
        )
        return pointF
    }

    private fun convertCoordinate(
        rollAngle: Double,
        pitchAngle: Double
    ): PointF {
        // Pixels per radian, so 15° reaches the clamp radius. Example: limit 100 px, dot 12 px
        // gives 88 / 0.2618 ≈ 336, and a 5° roll (0.0873 rad) moves the dot about 29 px.
        val ratio = (limitCircleWidth - pointCircleWidth) / Math.toRadians(MAX_CIRCLE_VALUE)
        val translationX = -(ratio * rollAngle).toFloat()
        val translationY = -(ratio * pitchAngle).toFloat()
        // Subtracting the negated offset means positive roll moves the dot right and positive
        // pitch moves it down.
        val toX = centerPointF.x - translationX
        val toY = centerPointF.y - translationY
        return PointF(toX, toY)
    }

    /**
     * 绘制水平仪的中心圆
     */
    private fun drawCenterCircle(canvas: Canvas?) {
        paint?.style = Paint.Style.STROKE
        // The paint is shared, so each draw sets style and color; the two circles swap white and
        // translucent white with the center-area state.
        paint?.color = if (isInCenterArea == 0) whiteColor else grayColor
        canvas?.drawCircle(
            centerPointF.x, centerPointF.y,
            centerCircleWidth.toFloat(),
            paint!!
        )
    }

    /**
     * 绘制水平仪的限制圆
     */
    private fun drawLimitCircle(canvas: Canvas?) {
        paint?.style = Paint.Style.STROKE
        paint?.color = if (isInCenterArea == 0) grayColor else whiteColor
        canvas?.drawCircle(
            centerPointF.x, centerPointF.y,
            limitCircleWidth.toFloat(),
            paint!!
        )
    }

    /**
     * 绘制一个水平仪的点
     */
    fun drawPoint(canvas: Canvas?) {
        paint?.style = Paint.Style.FILL
        paint?.color = whiteColor
        canvas?.drawCircle(currentPointF.x, currentPointF.y, pointCircleWidth, paint!!)
    }

    /**
     * 计算两点之间的距离
     */
    private fun getCurrentRadius(pointF: PointF): Double {
        val cx = abs(pointF.x - centerPointF.x)
        val cy = abs(pointF.y - centerPointF.y)
        return sqrt((cx * cx + cy * cy).toDouble())
    }

    /**
     * 判断当前点是否在中心小圆
     */
    private fun isInCenterCircle(pointF: PointF): Boolean {
        val centerCircleRadius = centerCircleWidth - 5
        val radius = getCurrentRadius(pointF)
        return radius in 0.0..centerCircleRadius
    }

    /**
     * 判断当前点是否在外圆和里圆之间
     */
    private fun isOutCenterCircle(pointF: PointF): Boolean {
        val radius = limitCircleWidth - pointCircleWidth
        val centerCircleRadius = centerCircleWidth + 5
        val position = getCurrentRadius(pointF)
        return centerCircleRadius <= position && position <= radius
    }

    /**
     * 判断当前点是否超出了圆的范围
     */
    private fun outLimit(pointF: PointF): Boolean {
        val radius = limitCircleWidth - pointCircleWidth
        // Squared distance against squared radius avoids a square root; the order of the y
        // subtraction does not matter once squared.
        return (pointF.x - centerPointF.x) * (pointF.x - centerPointF.x) +
                (centerPointF.y - pointF.y) * (centerPointF.y - pointF.y) - radius * radius > 0
    }

    /**
     * 数据平滑处理
     */
    private fun lowPass(oldC: Double, newC: Double, factor: Double): Double {
        // factor is the weight kept from the old value.
        return oldC * factor + (1 - factor) * newC
    }

    private fun calculate(oldC: Double, newC: Double): Double {
        // The two passes reduce to 0.85 × old + 0.15 × new. Example: old 100, new 200 gives an
        // inner 130, then 115.
        return lowPass(oldC, lowPass(oldC, newC, 0.7), 0.5)
    }
}
