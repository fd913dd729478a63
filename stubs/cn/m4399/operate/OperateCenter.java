// Stand-in for the closed operate SDK (no registry serves it): only what the project calls. It
// has no sign-in flow; init logs what it was set up with.
package cn.m4399.operate;

import android.app.Activity;
import android.util.Log;

public class OperateCenter {
    private static OperateCenter instance;
    private OperateCenterConfig config;

    public static synchronized OperateCenter getInstance() {
        if (instance == null) {
            instance = new OperateCenter();
        }
        return instance;
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Activity activity) {
        Log.i("OperateCenter", "init " + activity.getClass().getName() + ": game key " + config.gameKey
                + ", orientation " + config.orientation + ", debug " + config.debugEnabled);
    }
}
