/*
 * Application subclass that sets up, once per process, the libraries the app relies on before any
 * screen runs. The static block registers global SmartRefreshLayout header and footer builders
 * when the class loads. onCreate then starts the LitePal database and sets its encryption key, and
 * configures utility logging, MobSDK, Bugly reporting, the Baidu map SDK, QuickInit's base URL and
 * save path, screen metrics and FileDownloader.
 */
package com.privaria.hshlife.base;

import android.support.multidex.MultiDexApplication;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.privaria.hshlife.MainActivity;
import com.privaria.hshlife.R;
import com.privaria.hshlife.utils.ScreenUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sdwfqin.quicklib.QuickInit;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.litepal.LitePal;

public class BaseApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 数据库
        LitePal.initialize(this);
        // The key is set directly after initialize and before any database access in this method.
        LitePal.aesKey("YOUR_LITEPAL_AES_KEY");
        initUtils();
        MobSDK.init(this);
        //设置可以显示弹窗的界面
        Beta.canShowUpgradeActs.add(MainActivity.class);
        //腾讯Bugly,appid
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 百度地图初始化
        SDKInitializer.initialize(this);

        QuickInit.setBaseUrl("http://203.0.113.10:8091/HSH/");
        QuickInit.setRealPath(Constants.SAVE_REAL_PATH);
        ScreenUtil.init(this);

        FileDownloader.setupOnApplicationOnCreate(this);
    }

    /**
     * 设置SmartRefreshLayout全局的Header与Footer
     */
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Every new header and footer gives the layout a gray primary color and a black
            // accent; Translate makes the header move along with the content.
            layout.setPrimaryColorsId(R.color.gray, R.color.black);//全局设置主题颜色
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.gray, R.color.black);//全局设置主题颜色
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
    }

    private void initUtils() {
        Utils.init(this);
        // Turns off both the log switch and console output, so LogUtils calls print nothing to
        // logcat.
        LogUtils.getConfig()
                .setLogSwitch(false) // 关闭日志
                .setConsoleSwitch(false);
    }
}
