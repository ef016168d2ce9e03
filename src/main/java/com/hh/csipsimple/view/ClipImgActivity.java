/*
 * Lets the user crop, to a square, the image whose Uri arrives as the intent data, and returns the
 * result to the caller. Back finishes with RESULT_CANCELED. The "使用" button saves the crop to a
 * file named "cropped" in the cache directory and finishes with RESULT_OK and that file's Uri as
 * data.
 */
package com.hh.csipsimple.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.oginotihiro.cropview.CropUtil;
import com.oginotihiro.cropview.CropView;

import java.io.File;

public class ClipImgActivity extends BaseActivity {
    ImageView mBackImg;
    TextView mTitleView;
    TextView mSaveBtn;
    Uri uri;
    CropView cropView;
    ImageView mImgLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_img);
        uri = getIntent().getData();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleView = (TextView) findViewById(R.id.tv_Title);
        mBackImg = (ImageView) findViewById(R.id.iv_back);
        mSaveBtn = (TextView) findViewById(R.id.ivRightBtn);
        mTitleView.setText("");
        cropView = (CropView) findViewById(R.id.cropView);
        mImgLayout = (ImageView) findViewById(R.id.resultIv);
        mSaveBtn.setText("使用");
    }

    @Override
    protected void initData() {
        super.initData();
        cropView.setVisibility(View.VISIBLE);
        mImgLayout.setVisibility(View.VISIBLE);
        // Uses the Uri read in onCreate, which sets it before calling initData.
        cropView.of(uri).asSquare().initialize(ClipImgActivity.this);
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                Bitmap bitmap = cropView.getOutput();
                if (bitmap != null) {
                    // The file name is the same every time, so each save overwrites the previous
                    // crop; this local uri hides the field holding the source image.
                    Uri uri = Uri.fromFile(new File(getCacheDir(), "cropped"));
                    CropUtil.saveOutput(ClipImgActivity.this, uri, bitmap, 90);
                    it.setData(uri);
                    setResult(Activity.RESULT_OK, it);
                    finish();
                } else {
                    ToastHelper.showToast("保存图片失败！");
                    finish();
                }
            }
        });

    }
}
