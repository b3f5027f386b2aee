/*
 * Unwraps the server's BasicResponse envelope for Retrofit. A SUCCESS code returns the data field;
 * any other code becomes an exception that reaches ResponseObserver.onError. Session codes first
 * post a BAD_TOKEN EventBus event.
 */
package com.alvito.oa.enterprise.net.converter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.net.common.BasicResponse;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.net.common.ErrorCode;
import com.alvito.oa.enterprise.net.exception.BadTokenException;
import com.alvito.oa.enterprise.net.exception.NetException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;

/**
 * @Description：响应体业务code码拦截器
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            BasicResponse<T> response = (BasicResponse<T>) adapter.fromJson(value.charStream());
            if (response.getCode() == ErrorCode.SUCCESS) {
                // A null data field becomes EmptyData because RxJava 2 forbids null items; e.g.
                // {"code":1,"data":null} yields EmptyData.
                return response.getData() == null ? new EmptyData() : response.getData();
            } else if (response.getCode() != ErrorCode.SUCCESS) {
                Log.e("==response error==", response.toString());
                // These five session codes raise BadTokenException; any other code, e.g. -1,
                // raises NetException carrying the server msg.
                if (response.getCode() == ErrorCode.TOKEN_EXPIRED || response.getCode() == ErrorCode.KICKED_OFF ||
                        response.getCode() == ErrorCode.NOT_LOGIN || response.getCode() == ErrorCode.LOGIN_TIME_OUT ||
                        response.getCode() == ErrorCode.FORCED_OFFLINE) {
                    // Posted before throwing, so EventBus subscribers learn the session ended
                    // whatever the observer does with the exception.
                    EventBean<?> bean = new EventBean<>("event.action.BAD_TOKEN");
                    bean.setMessage(response.getMsg());
                    EventBus.getDefault().post(bean);
                    // token 过期、未登陆、在其他设备登陆或登陆过期时发出通知，并抛出异常
                    throw new BadTokenException(response.getCode(), response.getMsg());
                }
                throw new NetException(response.getCode(), response.getMsg());
            }
        } finally {
            // Closes the body on every path, including both thrown exceptions.
            value.close();
        }
        return new EmptyData();
    }
}
