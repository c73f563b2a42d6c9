/*
 * Builds a gzip-compressed JSON report request for one app key and one event. getUrl picks the
 * endpoint: the app's own URL from the config map when one exists, otherwise a configured report
 * URL, otherwise a built-in default. buildSignedPayload encodes the client info and the event with
 * CharMapper and signs them with SignUtils. getGzipBody compresses that JSON as UTF-8, and
 * getHeaders declares gzip and JSON to match. Requests are never cached.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import app.config.AppConfig;
import app.config.ConfigManager;
import app.device.CharMapper;
import app.stats.OaidListener;
import com.anythink.core.common.prefs.PrefsHelper;
import app.event.SignUtils;
import app.remote.AppInfo;
import app.ui2.AppContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报数据请求
 */
public final class ReportRequest extends BaseRequest {

    public Context context;

    /* 应用appId */
    public String appKey;

    /* 通用参数 */
    public JSONObject clientInfo = null;

    /* 上报数据 */
    public JSONObject eventData;

    public ReportRequest(Context context, String appId, JSONObject clientInfo, JSONObject eventData) {
        this.context = context;
        this.appKey = appId;
        this.clientInfo = clientInfo;
        this.eventData = eventData;
    }

    @Override
    public final Object normalizeValue(String value) {
        return value.trim();
    }

    @Override
    public final String getUrl() {
        // When this lookup finds an entry for appKey, its URLs win and the statUrl chosen below is
        // not used.
        AppInfo appInfo = ConfigManager.getInstance(context).getConfig().appInfoMap.get(appKey);

        SignUtils.init();
        String statUrl = "https://pitk.birdgesdk.com/v1/ptk";

        AppConfig appConfig = ConfigManager.getAppConfig(AppContextHolder.getContext());
        // A null or empty reportUrl keeps the built-in default.
        if (appConfig != null && !TextUtils.isEmpty(appConfig.reportUrl)) {
            statUrl = appConfig.reportUrl;
        }

        if (appInfo != null) {
            // area_code defaults to 1 when unset; only the value 2 selects area2Url, anything else
            // selects defaultUrl.
            return PrefsHelper.getInt(AppContextHolder.getContext(), "tramini", "area_code", 1) != 2 ?
                    appInfo.defaultUrl : appInfo.area2Url;
        }
        return statUrl;
    }

    @Override
    public final byte[] getGzipBody() {
        String json = buildSignedPayload();
        // buildSignedPayload always returns a JSON string, at least "{}", so in practice this
        // branch is taken.
        if (json != null && !json.isEmpty()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                // 创建GZIPOutputStream对象
                GZIPOutputStream gzipOos = new GZIPOutputStream(bos);
                // 写数据
                gzipOos.write(json.getBytes("utf-8"));
                // 关闭GZIPOutputStream对象
                gzipOos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The buffer is read only after close(), because close() writes the gzip trailer.
            return bos.toByteArray();
        } else {
            return null;
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        return OaidListener.mapOfTwoPairs("Content-Encoding", "gzip", "Content-Type", "application/json;charset=utf-8");
    }

    @Override
    public final JSONObject getJsonData() {
        // This falls back to the base class's JSON when no client info was given, the same
        // fallback buildSignedPayload uses for cm.
        return clientInfo != null ? clientInfo : super.getJsonData();
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    /**
     * 构建上报数据
     */
    @Override
    public final String buildSignedPayload() {
        JSONObject json = new JSONObject();
        // cm is the encoded client info, and dt below is the encoded event list.
        String cm = (clientInfo != null) ? clientInfo.toString() : super.getJsonData().toString();
        cm = CharMapper.encode(cm);
        JSONArray eventArray = new JSONArray();
        // The single event is wrapped in a one-element array, so dt always encodes a JSON array.
        eventArray.put(eventData);
        String dt = CharMapper.encode(eventArray.toString());

        String dVersion = "1.0";

        // The signed string joins the fields in the fixed order d_version, dt, cm, using the same
        // encoded values put into the JSON. Changing the order or any of these values changes
        // d_sign.
        String raw = "d_version=" + dVersion + "&dt=" + dt + "&cm=" + cm;
        String dSign = SignUtils.sign(raw);

        try {
            json.put("cm", cm);
            json.put("dt", dt);
            json.put("d_version", dVersion);
            json.put("d_sign", dSign);
            // pl_c is sent as the string "2" and is not part of the signed string.
            json.put("pl_c", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}
