/*
 * Serves as Retrofit's body converter. Responses parse into the BasicResponse envelope, and
 * request bodies become JSON, both through one shared Gson.
 */
package com.alvito.oa.enterprise.net.converter;

import com.alvito.oa.enterprise.net.common.BasicResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description：Gson 转换器：响应体按 BasicResponse&lt;T&gt; 解析后交给 GsonResponseBodyConverter 校验业务 code，
 * 请求体转为 JSON
 */
public final class GsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Wraps the declared return type in BasicResponse, so a method declared to return
        // LoginBean parses {code, msg, data} with data read as LoginBean.
        return new GsonResponseBodyConverter<>(gson.getAdapter(TypeToken.getParameterized(BasicResponse.class, type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialises with the declared parameter type instead of the runtime class, so the JSON
        // follows the declared type's fields.
        return value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
    }
}
