/*
 * Keeps one process-wide instance that asks the ad API for the device's IP address and caches it.
 * refreshIp starts a request, and getIp2 returns the last IP received, or null before the first
 * success.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.ixvotix.sdk.Onet.bean.zmt.response.IPRes;

import java.util.concurrent.TimeUnit;

public class DeviceInfoRecorder {
    private static DeviceInfoRecorder instance;
    private String ip;

    private DeviceInfoRecorder() {
    }

    /**
     * The lock and the second null check stop two racing threads from creating two instances.
     */
    public static DeviceInfoRecorder getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoRecorder.class) {
                if (instance == null) {
                    instance = new DeviceInfoRecorder();
                }
            }
        }
        return instance;
    }

    public void refreshIp() {
        requestIp();
    }

    public String getIp2() {
        return ip;
    }

    /**
     * The request runs on an io thread and the IP is stored on the main thread. A failed request
     * only logs, so any earlier IP is kept, and throttleFirst passes only the first result in any
     * 500 ms window.
     */
    private void requestIp() {
        AdApiClient.getApi().fetchIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<IPRes>() {
                    @Override
                    public void accept(IPRes res) {
                        if (null != res) {
                            Logger.log("DeviceInfoRecorder", "get IP success, IP: " + res.getData().getIp());
                            ip = res.getData().getIp();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.log("DeviceInfoRecorder", "get IP error, info:" + throwable);
                    }
                });
    }
}
