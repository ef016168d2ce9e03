/*
 * Scans a code with the camera and acts on the result. Mode 0, the default, shows a ZXing view and
 * any other mode a ZBar view. On a non-empty result, mode 1 returns the text as the "cardid"
 * result extra, while other modes open it in the web view. The camera runs between onStart and
 * onStop, and a successful scan vibrates and finishes the screen.
 */
package com.hh.csipsimple.account.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;

/**
 * scan 扫描类型
 * 0: 二维码（ QR_CODE）
 * 1: 一维码 (ONE_DIMENSION)
 */

/**
 * 调用系统默认摄像头
 */
public class QrScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Intent extra key for the scan mode; when it is missing, the mode is 0.
     */
    public static final String SCARTYPE = "sacrType";
    private QRCodeView mQRCodeView;
    private int scanType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanType = getIntent().getIntExtra(SCARTYPE, 0);
        if (scanType == 0) {
            setContentView(R.layout.activity_qr_scan);
            // Both layouts use the same view id, so only the cast differs between modes.
            mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        } else {
            setContentView(R.layout.activity_qr_scan_barcode);
            mQRCodeView = (ZBarView) findViewById(R.id.zxingview);
        }
        verfypermision(Manifest.permission.CAMERA);//权限认证
        mQRCodeView.setDelegate(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("扫一扫");
        ivRight.setVisibility(View.GONE);
        if (scanType == 1) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started in onStart and stopped in onStop, so the camera is held only while the screen is
        // visible.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty decode only shows a toast and leaves the screen open.
        if (result.equals("")) {
            ToastHelper.showToast("扫描失败！");
        } else {
            if (scanType == 1) {
                Intent it = new Intent();
                it.putExtra("cardid", result);
                // The caller receives the scanned text under "cardid" with RESULT_OK.
                setResult(RESULT_OK, it);
                finish();
            } else {
                ToolUtils.toOpenForWebView(this, result, 0);
            }
            vibrate();
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}
