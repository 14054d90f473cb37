/*
 * Wraps one Baidu LocationClient per helper: the constructor creates it with a lazily built
 * default option set, callers register listeners, may swap in another option set, then call start
 * and stop. start and stop check isStarted first, so repeated calls change nothing. setOption
 * stops a running client before applying the new options and leaves restarting to the caller.
 */
package com.dorrilor.zgtt.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务助手
 */

public class LocationHelper {

    /**
     * Created in the constructor and never reassigned, so the listener and option methods use it
     * without a null check.
     */
    private LocationClient locationClient = null;
    private LocationClientOption customOption;
    /**
     * Cached by buildDefaultOption, so every call after the first returns this same object rather
     * than building a new one.
     */
    private LocationClientOption defaultOption;


    private Object lock = new Object();

    public LocationHelper(Context context) {
        super();
        synchronized (lock) {
            if (locationClient == null) {
                // The default options are applied at creation, so a client started without any
                // setOption call still uses them.
                locationClient = new LocationClient(context);
                locationClient.setLocOption(buildDefaultOption());
            }
        }
    }

    /**
     * 添加定位监听
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        // Returns false only for a null listener; any non-null listener is handed to the client
        // and reported as true.
        boolean isSuccess = false;
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 删除定位监听
     */
    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位属性
     */
    public boolean setOption(LocationClientOption option) {
        if (option != null) {
            // A running client is stopped before the options change and is not restarted here, so
            // the caller must call start again to locate with the new options.
            if (locationClient.isStarted())
                locationClient.stop();
            customOption = option;
            locationClient.setLocOption(customOption);
        }
        return false;
    }

    /**
     * 获得默认的定位参数
     */
    public LocationClientOption buildDefaultOption() {
        // Built on first call only; the constructor's call is normally that first one.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            // 设置定位模式为高精度
            defaultOption.setLocationMode(
                    LocationClientOption.LocationMode.Hight_Accuracy);
            // 设置返回经纬度坐标类型：bd09ll，百度经纬度坐标
            defaultOption.setCoorType("bd09ll");
            // 设置发起定位请求的间隔，单位ms，0代表单次定位
            defaultOption.setScanSpan(0);
            // 需要地址信息
            defaultOption.setIsNeedAddress(true);
            // 需要位置描述
            defaultOption.setIsNeedLocationDescribe(true);
            // 不需要设备方向
            defaultOption.setNeedDeviceDirect(false);
            // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
            defaultOption.setLocationNotify(false);
            // stop时不杀死定位进程
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            // 需要POI信息
            defaultOption.setIsNeedLocationPoiList(true);
            // 不忽略缓存异常
            defaultOption.SetIgnoreCacheException(false);
            // 开启gps定位
            defaultOption.setOpenGps(true);
            // 不需要海拔
            defaultOption.setIsNeedAltitude(false);
        }

        return defaultOption;
    }

    /**
     * 开启定位
     */
    public void start() {
        synchronized (lock) {
            // Checking isStarted keeps a second start call from starting the client again.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    /**
     * 取消定位
     */
    public void stop() {
        synchronized (lock) {
            // Stop is only issued to a running client, so calling stop twice, or before start,
            // does nothing.
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }
}
