/*
 * OkHttp interceptor that adds a stored header to outgoing requests. The header name and value are
 * read from MMKV under the keys tokenName and tokenValue. Requests whose URL contains one of the
 * login, SMS code or forget-password paths pass through unchanged.
 */
package com.alvito.oa.enterprise.net.interceptor;

import android.text.TextUtils;

import com.alvito.oa.enterprise.utils.MMKVUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {

    public HttpHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder builder = originRequest.newBuilder();
        /*获取请求的域名,过滤掉该方法不适用的请求,如验证码请求*/
        if (!originRequest.url().toString().contains("/login/withPwd") && !originRequest.url().toString().contains("/send/smsCode") && !originRequest.url().toString().contains("/login/withCode") && !originRequest.url().toString().contains("/login/withMobile") && !originRequest.url().toString().contains("/forgetPW")) {
            //获取MMKV中的请求头
            String headerName = MMKVUtil.getInstance().decodeString("tokenName");
            // With no stored name nothing is added; builder.header replaces any existing header of
            // the same name rather than adding a second one.
            if (!TextUtils.isEmpty(headerName)) {
                builder.header(headerName, MMKVUtil.getInstance().decodeString("tokenValue"));
            }
        }
        return chain.proceed(builder.build());
    }
}
