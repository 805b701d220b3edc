/*
 * Scans a QR code with the legacy Camera API and returns its text to the caller through the
 * activity result. initView sets the default result, wires the close button and the surface
 * callback, and starts a decode thread; surfaceCreated opens and starts the camera and asks for
 * one preview frame. Each frame is decoded with ZXing on the decode thread. The outcome comes back
 * on the main thread, where a hit ends the screen and a miss requests one more frame. closeCamera
 * and onDestroy release the camera and stop the thread.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.base.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * QR scanner. The result Intent always has "change": "yes" with the text in "number" after a
 * decode, "no" when the user leaves without one.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Carries decode outcomes back to the main thread, where the camera field and the activity
     * result are touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Camera camera;
    /**
     * Set by the first decoded code, so a later decode cannot set the result or call finish() a
     * second time.
     */
    private boolean done;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        super.initView();
        // Placed before the camera starts, so every exit without a decode, including a failed
        // camera, returns this default; onDecoded later overwrites it.
        setResult(RESULT_CANCELED, new Intent().putExtra("change", "no"));
        findViewById(R.id.iv_capture_out).setOnClickListener(v -> finish());
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // Must exist before the first preview frame arrives, because onPreviewFrame posts every
        // decode to this handler.
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With no usable back camera this either throws or returns null, which then fails on
            // the next call; both cases end in the catch below.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when the device lists it, because setParameters throws
            // on a value the device does not support.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // One-shot: only the next frame is delivered, so at most one decode runs at a time;
            // after a miss, onPreviewFrame asks for the next frame.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // No usable camera: the preview stays empty.
            e.printStackTrace();
            // Releases whatever was opened, so the later surfaceDestroyed and onDestroy calls find
            // camera already null.
            closeCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the preview surface goes away, so it is never held
        // without a display.
        closeCamera();
    }

    // Each preview frame is decoded off the main thread; without a result the next one is asked for.
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The size is read here, while the camera is open, because the lambda below runs later on
        // the decode thread.
        Camera.Size size = cam.getParameters().getPreviewSize();
        decodeHandler.post(() -> {
            String text = decode(data, size.width, size.height);
            mainHandler.post(() -> {
                if (text != null) {
                    onDecoded(text);
                } else if (camera != null) {
                    camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    /**
     * Decodes one NV21 (or plain luminance) frame; on a QR code returns its text to the caller
     * and finishes. Returns whether a code was found.
     */
    public boolean decodeFrame(byte[] data, int width, int height) {
        // The same decode as the preview path, but it runs on the calling thread.
        String text = decode(data, width, height);
        if (text != null) {
            onDecoded(text);
        }
        return text != null;
    }

    private static String decode(byte[] data, int width, int height) {
        // Uses the first width*height bytes as the luminance plane, which in NV21 is the Y plane,
        // and ignores the chroma bytes that follow. Example: a 640x480 frame reads bytes 0 to
        // 307199, unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // TRY_HARDER spends more time per frame to find a code; any ReaderException, such as
            // no code found or a bad checksum, becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onDecoded(String text) {
        if (done) {
            return;
        }
        // Set before finish(), so a frame decoded in the meantime is dropped.
        done = true;
        setResult(RESULT_OK, new Intent().putExtra("change", "yes").putExtra("number", text));
        finish();
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before the preview stops, so no frame is delivered for a
            // camera that has been released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling marks the camera as closed for the checks in onPreviewFrame's reply and in
            // later calls here.
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        closeCamera();
        // Ends the decode looper; decode tasks still waiting in its queue are dropped.
        decodeThread.quit();
        super.onDestroy();
    }
}
