/*
 * Holds one process-wide Retrofit configured with the Gson converter, the RxJava2 call adapter,
 * the API base URL and a client with 20-second timeouts. getService(false) reuses that Retrofit,
 * while getService(true) copies it with a client using 120-second timeouts. initConfig only
 * forwards the loading dialog to RxHelper, which uses it when building transformers.
 */
package com.alvito.oa.enterprise.net.common;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.converter.GsonConverterFactory;
import com.alvito.oa.enterprise.net.interceptor.HttpHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * @Description：网络请求实现类
 */
public class RetrofitHelper {
    /**
     * 请求超时时长
     */
    private static final int DEFAULT_TIME = 20;

    /**
     * 长请求的超时时长
     */
    private static final int DEFAULT_LONG_TIME = 120;

    /**
     * retrofit 句柄
     */
    private final Retrofit retrofit;

    private RetrofitHelper() {
        // 构建retrofit 实例对象
        retrofit = new Retrofit.Builder()
                // 配置client
                .client(getOkHttpClient(false))
                // json转换器
                .addConverterFactory(GsonConverterFactory.create())
                // 配置Rx适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiService.BASE_URL)
                .build();
    }

    /**
     * SingletonHolder is initialized on the first call, so the Retrofit is built lazily and
     * exactly once; class initialization keeps this thread-safe.
     */
    public static RetrofitHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取网络服务接口具体实现类
     * @return
     */
    public ApiService getService(boolean isLong) {
        // Nothing is cached: each long call builds a new Dispatcher, OkHttpClient and Retrofit, so
        // reuse the returned service.
        if (isLong) {
            return retrofit.newBuilder()
                    .client(getOkHttpClient(true))
                    .build().create(ApiService.class);
        } else {
            return retrofit.create(ApiService.class);
        }
    }

    /**
     * 设置弹窗控件
     * @param loadingDialog
     */
    public static void initConfig(ILoadingDialog loadingDialog) {
        // Until this runs, RxHelper has no dialog and isLoading has no effect.
        RxHelper.setLoadingDialog(loadingDialog);
    }

    //---------------------------------------------------------------------------

    /**
     * OkHttpClient 实例句柄
     * @return
     */
    private OkHttpClient getOkHttpClient(boolean isLong) {
        // 设置分发器
        Dispatcher dispatcher = new Dispatcher();
        // Caps concurrent calls to one host at 10; the overall cap stays at the Dispatcher
        // default.
        dispatcher.setMaxRequestsPerHost(10);   // 单类型地址允许请求的最大并发数量

        // 设置日志记录器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (isLong) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }

        // One value feeds all three timeouts, e.g. isLong gives 120 s for read, connect and write.
        // Interceptors run in the order added, so the logger sees the request after
        // HttpHeaderInterceptor.
        return new OkHttpClient.Builder()
                .readTimeout(isLong ? DEFAULT_LONG_TIME : DEFAULT_TIME, TimeUnit.SECONDS)
                .connectTimeout(isLong ? DEFAULT_LONG_TIME : DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(isLong ? DEFAULT_LONG_TIME : DEFAULT_TIME, TimeUnit.SECONDS)
                // 增加拦截器，用于请求处理
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(interceptor)
                .dispatcher(dispatcher)
                .build();
    }

    /**
     * 实现单例模式
     */
    private static class SingletonHolder {
        private static final RetrofitHelper INSTANCE = new RetrofitHelper();
    }
}
