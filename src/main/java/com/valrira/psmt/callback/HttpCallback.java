package com.valrira.psmt.callback;

import com.valrira.psmt.baseclass.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onSuccess for an answer with code 0; onError with the server's code and message for any other
 * code, with the HTTP status for an HTTP error, and with -1 when the call failed.
 */
public abstract class HttpCallback<T extends BaseResponse> implements Callback<T> {
    public static final int NETWORK_ERROR = -1;

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError(response.code(), "服务器错误(" + response.code() + ")");
        } else if (body.getCode() == 0) {
            onSuccess(call, body);
        } else {
            onError(body.getCode(), body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(NETWORK_ERROR, "网络连接失败，请检查网络");
    }
}
