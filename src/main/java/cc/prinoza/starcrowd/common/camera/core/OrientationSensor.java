/*
 * Turns accelerometer events, and magnetometer events where present, into tilt readings and
 * movement callbacks for a MotionListener. The constructor looks up the sensors and marks support
 * only if an accelerometer exists; start registers each sensor found at UI rate, and stop
 * unregisters them. With a magnetometer, each accelerometer event stores gravity, and the next
 * magnetic event combines it into azimuth, pitch and roll in degrees, then clears both. Without
 * one, each accelerometer event reports a tilt scaled from raw gravity. In both modes successive
 * accelerometer samples are differenced to detect sudden movement.
 */
package cc.prinoza.starcrowd.common.camera.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cc.prinoza.starcrowd.common.camera.PhotoId;

public class OrientationSensor implements SensorEventListener {

    private SensorManager sensorManager; // 传感器管理器
    private Sensor accelerometer; // 加速度传感器
    private Sensor magnetometer; // 磁场传感器
    private Sensor gyroscope; // 陀螺仪传感器
    private MotionListener listener;

    private float[] magneticValues = new float[3]; // 磁场传感器参数值
    private float[] accelValues = new float[3]; // 加速度传感器参数值
    /**
     * Holds the last accelerometer sample after accelValues is zeroed, for the rotation matrix; it
     * is zeroed again once a magnetic event uses it.
     */
    private float[] gravity = new float[3];

    /**
     * Time of the previous accelerometer event; the rate of change is measured against it.
     */
    private long lastSensorTime = 0;

    float[] rotationMatrix = new float[9];
    float[] inclinationMatrix = new float[9];
    float[] orientation = new float[3];

    /**
     * Time of the last sample judged as acceleration; decelerate is reported only once 300 ms have
     * passed since then.
     */
    private long lastAccelerateTime = 0;

    /**
     * True only when the sensor service and an accelerometer were both found.
     */
    private boolean supported = false;
    private long startTime = 0;
    PhotoId photoId;

    /**
     * Receives orientation in degrees, or scaled gravity when there is no magnetometer, plus
     * movement start and stop notices.
     */
    public interface MotionListener {
        void onPhoneLevel(float azimuth, float pitch, float roll);

        void onDeviceAccelerate();

        void onDeviceDecelerate();
    }


    public OrientationSensor(Context context, PhotoId id) {
        photoId = id;
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            if (sensorManager != null) {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer != null) {
                    supported = true;
                }
            }
        } catch (Exception ex) {
            supported = false;
        }

        // Magnetometer and gyroscope are optional; failing here leaves them null without clearing
        // supported.
        try {
            if (sensorManager != null) {
                magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            }
        } catch (Exception ignored) {

        }
    }

    public void start() {
        if (sensorManager != null) {
            if (accelerometer != null)
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            if (magnetometer != null)
                sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
            if (gyroscope != null)
                sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_UI);
        }

        startTime = System.currentTimeMillis();


    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager.unregisterListener(this, magnetometer);
            sensorManager.unregisterListener(this, gyroscope);

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The presence of a magnetometer picks the branch for every event, accelerometer events
        // included.
        if (hasMagnetometer()) {
            long now = System.currentTimeMillis();
            // lastSensorTime is set only by accelerometer events, so duration runs from the last
            // accelerometer reading.
            long duration = now - lastSensorTime;

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                lastSensorTime = now;
                for (int i = 0; i < 3; i++) {
                    accelValues[i] = event.values[i];
                }
                float x = accelValues[0];
                float y = accelValues[1];
                float z = accelValues[2];


                float dX = x - lastAccelX;
                float dY = y - lastAccelY;
                float dZ = z - lastAccelZ;

                lastAccelX = x;
                lastAccelY = y;
                lastAccelZ = z;

                double dA = Math.sqrt(dX * dX + dY * dY + dZ * dZ);
                // Change magnitude per millisecond, scaled by 8000; e.g. a change of 0.5 over 60
                // ms gives 0.5/60*8000 ≈ 66.7, just under the 70 threshold.
                double force = dA / duration * 8000;


                if (force >= 70) {
                    if (listener != null) {
                        listener.onDeviceAccelerate();
                    }
                    this.lastAccelerateTime = System.currentTimeMillis();

                } else {
                    now = System.currentTimeMillis();
                    // Fires on every quiet sample once 300 ms have passed since the last
                    // acceleration, so it repeats while the phone stays still.
                    if (listener != null && (now - lastAccelerateTime) > 300) {
                        listener.onDeviceDecelerate();
                    }
                }

                // Copies the sample into gravity for the next magnetic event and zeroes the
                // working buffer.
                for (int i = 0; i < 3; i++) {
                    gravity[i] = accelValues[i];
                    accelValues[i] = 0;
                }

            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                for (int i = 0; i < 3; i++) {
                    magneticValues[i] = event.values[i];
                }

                // Returns false when the gravity vector is too weak, e.g. still zero after the
                // last reset; then no orientation is reported for this magnetic event.
                if (!SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity,
                        magneticValues)) { // 计算旋转矩阵
                    return;
                }

                // Fills azimuth, pitch and roll in radians; they are converted to degrees in place
                // below.
                SensorManager.getOrientation(rotationMatrix, orientation); // 计算手机朝向

                orientation[0] = (float) Math.toDegrees(orientation[0]); // 获取azimuth
                orientation[1] = (float) Math.toDegrees(orientation[1]); // 获取pitch
                orientation[2] = (float) Math.toDegrees(orientation[2]); // 获取roll


                if (listener != null) {
                    listener.onPhoneLevel(orientation[0], orientation[1], orientation[2]);

                }


                // Clearing both means each orientation report pairs a fresh accelerometer sample
                // with a fresh magnetic one.
                for (int i = 0; i < 3; i++) {
                    magneticValues[i] = gravity[i] = 0;
                }

            }
        } else {
            long now = System.currentTimeMillis();
            long duration = now - lastSensorTime;
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                lastSensorTime = now;
                for (int i = 0; i < 3; i++) {
                    accelValues[i] = event.values[i];
                }
                float x = accelValues[0];
                float y = accelValues[1];
                float z = accelValues[2];


                float dX = x - lastAccelX;
                float dY = y - lastAccelY;
                float dZ = z - lastAccelZ;

                lastAccelX = x;
                lastAccelY = y;
                lastAccelZ = z;

                double dA = Math.sqrt(dX * dX + dY * dY + dZ * dZ);
                double force = dA / duration * 8000;


                if (force >= 70) {
                    if (listener != null) {
                        listener.onDeviceAccelerate();
                    }
                    this.lastAccelerateTime = System.currentTimeMillis();

                } else {
                    now = System.currentTimeMillis();
                    if (listener != null && (now - lastAccelerateTime) > 300) {
                        listener.onDeviceDecelerate();
                    }
                }

                for (int i = 0; i < 3; i++) {
                    gravity[i] = accelValues[i];
                    accelValues[i] = 0;
                }

                // without a magnetometer, the tilt is estimated from gravity alone
                if (listener != null) {
                    // Gravity z, y and x fill the azimuth, pitch and roll slots; e.g. 9.81 on z
                    // becomes 98.1 and is capped to 90.
                    listener.onPhoneLevel(clampTilt(gravity[2]), clampTilt(gravity[1]), clampTilt(gravity[0]));
                }
            }
        }
    }

    /**
     * Previous accelerometer sample, differenced with each new one; all three start at zero.
     */
    private float lastAccelX, lastAccelY, lastAccelZ;

    /**
     * Multiplies by 10 and caps only the upper side at 90, so -9.81 gives -98.1 unchanged.
     */
    private float clampTilt(float v) {
        final double max = 90;
        float result = 10 * v;
        if (result > max)
            result = (float) max;
        return result;
    }

    /**
     * Also selects the processing branch in onSensorChanged.
     */
    public boolean hasMagnetometer() {
        return magnetometer != null;
    }

    public boolean isSupported() {
        return supported;
    }


    /**
     * Can be set before or after start, since every callback checks the listener for null.
     */
    public void setListener(MotionListener listener) {
        this.listener = listener;
    }


}
