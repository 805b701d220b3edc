// Replacement of OkGo 3's API (com.lzy.okgo.request.GetRequest) used by this app.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build() {
        return builder.url(url).get().build();
    }
}
