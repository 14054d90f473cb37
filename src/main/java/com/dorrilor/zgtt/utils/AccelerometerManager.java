/*
 * Singleton SensorEventListener that registers for the device's default gravity sensor. For each
 * axis it keeps the most recent 20 readings that moved by more than threshold since the previous
 * event. startSensor must run first: it creates the history lists the callback writes to and
 * fetches the SensorManager from the weakly held Context. unregisterSensor, also reached through
 * stop, removes the listener and clears the sensor and the manager, so the next startSensor looks
 * them up again.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 传感器工具
 */

public class AccelerometerManager implements SensorEventListener {
    private Sensor accelerometer;
    private float x;
    private float y;
    private float z;
    private float lastX;
    private float lastY;
    private float lastZ;
    //历史数据
    private List<Float> historyX, historyY, historyZ;
    private final String TAG = "SensorUtils";
    /**
     * Minimum change between consecutive readings on an axis for the new value to be recorded.
     */
    private float threshold = 0.1F;   //阈值
    private SensorManager mSensorManager;
    private WeakReference<Context> context;

    private static AccelerometerManager sInstance;

    private AccelerometerManager() {
    }

    public static AccelerometerManager getInstance() {
        if (sInstance == null) {
            sInstance = new AccelerometerManager();
        }
        return sInstance;
    }

    /**
     * 停止
     */
    public void stop() {
        unregisterSensor();
    }

    /**
     * 移除
     */
    public void unregisterSensor() {
        try {
            if (mSensorManager != null && accelerometer != null) {
                Logger.infoWithTag(TAG, "unRegisterSensor: 注销了加速度传感器监听");
                mSensorManager.unregisterListener(this);
            } else {
                Logger.infoWithTag(TAG, "unRegisterSensor: 此设备没有加速度传感器");
            }
        } catch (Exception e) {
            Logger.infoWithTag(TAG, "unRegisterSensor: 传感器异常 ex = " + e.getMessage());
            e.printStackTrace();
        }
        // Cleared even when unregistering threw, because this runs after the try/catch.
        accelerometer = null;
        mSensorManager = null;
    }

    /**
     * 添加传感器监听
     */
    public void startSensor(WeakReference<Context> context) {
        // Each start replaces the history lists, discarding readings from earlier sessions. If the
        // Context has been collected, get() returns null and the resulting exception is caught and
        // printed.
        try {
            historyX = new ArrayList<>();
            historyY = new ArrayList<>();
            historyZ = new ArrayList<>();
            this.context = context;
            if (mSensorManager == null) {
                Logger.infoWithTag(TAG, "startSenserInfo: 传感器初始化 == null,需要初始化");
                mSensorManager = (SensorManager) this.context.get().getSystemService(Context.SENSOR_SERVICE);
            }
            if (mSensorManager != null) {
                accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                if (accelerometer != null) {
                    mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                } else {
                    Logger.infoWithTag(TAG, "startSenserInfo: 此设备没有加速度传感器");
                }
            } else {
                Logger.infoWithTag(TAG, "startSenserInfo: 传感器初始化失败 == null了");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        x = event.values[0];
        y = event.values[1];
        z = event.values[2];
        // lastX starts at 0, so the first event records any x beyond ±0.1. After that lastX is
        // updated on every event, so the test compares with the previous reading, not the last
        // stored one: steps of 0.05 from 9.70 to 9.75 to 9.80 store nothing.
        if (Math.abs(x - lastX) > threshold) {
            // The newest value goes to index 0; past 20 entries the last, oldest one is dropped.
            historyX.add(0, x);
            if (historyX.size() > 20) {
                historyX.remove(historyX.size() - 1);
            }
        }
        if (Math.abs(y - lastY) > threshold) {
            historyY.add(0, y);
            if (historyY.size() > 20) {
                historyY.remove(historyY.size() - 1);
            }
        }
        if (Math.abs(z - lastZ) > threshold) {
            historyZ.add(0, z);
            if (historyZ.size() > 20) {
                historyZ.remove(historyZ.size() - 1);
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
