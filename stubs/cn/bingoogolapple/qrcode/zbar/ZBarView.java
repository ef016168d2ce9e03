/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves: the zbar-backed
 * scanner view; see QRCodeView (no camera here, only the scan frame).
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context) {
        super(context);
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
