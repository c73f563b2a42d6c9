/*
 * Retrofit call that fetches the app config for a code, inserted into the URL path, and delivers
 * an ApiRes<AppConfig> through the coroutine continuation.
 */
package app.config;

import cn.solroto.config.model.ApiRes;
import cn.solroto.config.model.AppConfig;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigApi {
    @GET("/config/by_code/{code}")
    Object getAppConfig(@Path("code") String code, Continuation<? super ApiRes<AppConfig>> continuation);
}
