// Replacement of OkGo 3's API (com.lzy.okgo.model.Progress) used by this app.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long currentSize;
    public long totalSize;
    public long speed;
}
