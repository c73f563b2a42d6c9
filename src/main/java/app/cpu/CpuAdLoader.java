/*
 * Builds and sends a content ad request through the Baidu NativeCPUManager, with results going to
 * the given CpuAdCallback through a CpuAdListener. Each call makes a new manager and sets
 * landing-page options, a persisted user id, a list scene for two specific index values and a
 * five-second timeout, then loads the requested page.
 */
package app.cpu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.UUID;

import app.cpuad.CpuAdCallback;
import app.ui2.ActionUtils;
import app.ui2.AppContextHolder;
import app.ui2.PreferenceStore;

public class CpuAdLoader {

    public static volatile CpuAdLoader instance;

    /**
     * Loads with the application context when no activity is in the foreground.
     */
    public void loadAd(String appSid, int index, int pageIndex, CpuAdCallback callback) {
        Context activity = ActionUtils.getForegroundActivity();
        if (activity == null) {
            activity = AppContextHolder.getContext();
        }
        NativeCPUManager mCpuLpAdManager = new NativeCPUManager(activity, appSid, new CpuAdListener(this, callback));
        //构造请求参数CPUAdRequest
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        //设置落地页新闻详情页字体大小
        builder.setLpFontSize(CpuLpFontSize.REGULAR);
        //设置落地页是否开启夜间黑暗模式
        builder.setLpDarkMode(false);
        //设置下载安装app时的确认弹窗策略
        builder.setDownloadAppConfirmPolicy(1);
        //读取持久化的外部用户ID，没有则生成并保存
        if (PreferenceStore.instance == null) {
            // Double-checked creation of the shared PreferenceStore, so concurrent callers end up
            // with one instance.
            synchronized (PreferenceStore.class) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                }
            }
        }
        PreferenceStore store = PreferenceStore.instance;
        String outerId = store.prefs.getString("outerId", "");
        if (TextUtils.isEmpty(outerId)) {
            // A UUID string has 36 characters including four hyphens; removing them leaves 32 hex
            // digits, of which the first 16 are kept. The id is saved and committed, so later
            // calls reuse it instead of generating a new one.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            store.editor.putString("outerId", outerId);
            store.editor.commit();
        }
        builder.setCustomUserId(outerId);

        // Only index values 1090 and 1022 get a list scene; any other index sends the builder's
        // defaults.
        if (index == 1090) {
            //设置列表场景
            builder.setListScene(19);
        } else if (index == 1022) {
            //设置列表场景
            builder.setListScene(15);
            //设置关键词
            builder.setKeyWords("");
        }
        //构造请求参数
        mCpuLpAdManager.setRequestParameter(builder.build());
        //设置请求超时时长
        mCpuLpAdManager.setRequestTimeoutMillis(5000);
        // The manager was built with the callback wrapper, so the result of this page load arrives
        // there.
        mCpuLpAdManager.loadAd(pageIndex, index, true);
    }
}
