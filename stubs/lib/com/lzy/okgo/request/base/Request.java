// Replacement of OkGo 3's API (com.lzy.okgo.request.base.Request) used by this app: self-typed builder, async execute.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public Request(String url) {
        this.url = url;
    }

    // No cache: the key and mode are accepted and ignored.
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public R tag(Object tag) {
        builder.tag(tag);
        return (R) this;
    }

    public R headers(String key, String value) {
        builder.header(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request build();

    /** Sends asynchronously; every callback except convertResponse runs on the main thread. */
    public void execute(final Callback<T> callback) {
        ui(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = build();
            } catch (Throwable e) {
                fail(callback, null, e);
                return;
            }
            OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, null, e);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    if (raw.code() == 404 || raw.code() >= 500) {
                        raw.close();
                        // OkGo reports these with its own HttpException; here it is an
                        // IOException.
                        fail(callback, raw, new IOException("HTTP " + raw.code()));
                        return;
                    }
                    try {
                        // The body is buffered here so the main thread can still read it.
                        okhttp3.Response r = raw;
                        if (!(callback instanceof FileCallback)) {
                            ResponseBody body = raw.body();
                            r = raw.newBuilder().body(ResponseBody.create(body.contentType(), body.bytes())).build();
                        }
                        T result = callback.convertResponse(r);
                        Response<T> response = new Response<>(result, r, null);
                        ui(() -> {
                            callback.onSuccess(response);
                            callback.onFinish();
                        });
                    } catch (Throwable e) {
                        raw.close();
                        fail(callback, raw, e);
                    }
                }
            });
        });
    }

    private static <T> void fail(Callback<T> callback, okhttp3.Response raw, Throwable e) {
        ui(() -> {
            callback.onError(new Response<>(null, raw, e));
            callback.onFinish();
        });
    }

    private static void ui(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
