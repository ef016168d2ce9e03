/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves. Camera scanning
 * needs a device, so this view only draws the scan frame: startCamera() finds no camera and says
 * so through Delegate.onScanQRCodeOpenCameraError(), as the library does when the camera fails.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final View mScanBox;
    private Delegate mDelegate;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int side = (int) (200 * context.getResources().getDisplayMetrics().density);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), Color.WHITE);
        mScanBox = new View(context);
        mScanBox.setBackground(frame);
        mScanBox.setVisibility(GONE);
        addView(mScanBox, new LayoutParams(side, side, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        mScanBox.setVisibility(GONE);
    }

    public void showScanRect() {
        mScanBox.setVisibility(VISIBLE);
    }

    public void startSpot() {
    }

    public void onDestroy() {
        mDelegate = null;
    }
}
