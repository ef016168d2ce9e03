/*
 * Shows the sign-in result from the launching intent as a translucent card sized to the screen.
 * initView binds the views, wires the close and invite buttons and scales the card, and initData
 * then fills the text from the SignInfoBean extra. The card image comes from a background Glide
 * download, and the downloaded file's path is saved under the shared preference key "ad_card_url";
 * while no path is stored, the bundled card image is shown. The invite button fetches promotion
 * data from the server, hands it to WebViewActivity and then finishes this activity.
 */
package com.hh.csipsimple.view.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.SignInfoBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.StringFormatUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.WaittingDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SignForUserActivity extends BaseActivity {
	LinearLayout sign_main_view;
	LinearLayout sign_remark_view;
	ImageView zst_card_img;
	LinearLayout phone_info_view;
	LinearLayout sign_over_view;
	LinearLayout sign_data_view;
	ImageView sign_close;
	ImageView sign_invite;
	TextView sign_buiness_info;
	TextView sign_data_txt;
	TextView sign_phone_txt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_for_user);
		// initView must run before initData, because initData writes into the views that initView
		// looks up.
		initView();
		initData();
	}

	@Override
	protected void initView() {
		super.initView();
		sign_main_view=(LinearLayout) findViewById(R.id.sign_main_view);
		sign_remark_view=(LinearLayout) findViewById(R.id.sign_remark_view);
		zst_card_img=(ImageView) findViewById(R.id.zst_card_img);
		phone_info_view=(LinearLayout) findViewById(R.id.phone_info_view);
		sign_over_view=(LinearLayout) findViewById(R.id.sign_over_view);
		sign_data_view=(LinearLayout) findViewById(R.id.sign_data_view);
		sign_close=(ImageView)findViewById(R.id.sign_close);
		sign_invite=(ImageView)findViewById(R.id.sign_invite);
		
		sign_buiness_info=(TextView)findViewById(R.id.sign_buiness_info);
		sign_data_txt=(TextView)findViewById(R.id.sign_data_txt);
		sign_phone_txt=(TextView)findViewById(R.id.sign_phone_txt);
		
		sign_close.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				SignForUserActivity.this.finish();
			}
		});
		
		sign_invite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The waiting dialog opened here is closed on every path of the callback: success,
				// JSON error and failure.
				WaittingDialog.loadDialog(SignForUserActivity.this, "我的推广");
				UrlHandle.getMyExtendsInfo(SignForUserActivity.this, new StringMsgParser() {
					
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject js=new JSONObject(result);
							// getString throws JSONException when any of the three keys is
							// missing, which skips the launch below and only closes the waiting
							// dialog.
							String Url=js.getString("playbillUrl");
							
							String expQrUrl=js.getString("expQrUrl");
							String shareUrl=js.getString("shareUrl");
							
							Intent intent=new Intent(SignForUserActivity.this, WebViewActivity.class);
							Bundle bundle=new Bundle();
							bundle.putString(WebViewActivity.WEB_URL, Url);
							bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
							bundle.putString(WebViewActivity.WEB_TITLE,"我的推广");
							bundle.putString(WebViewActivity.WEB_ICO_URL,expQrUrl);
							bundle.putString(WebViewActivity.FOR_SHARE_URL, shareUrl);
							String shareTitle=ProfileDo.getInstance().getNickname() + "邀请您下载助商通，免费领取最高14元淘宝天猫购物券";
							bundle.putString(WebViewActivity.WEB_SHARE_TITLE,shareTitle );
							bundle.putString(WebViewActivity.WEB_REMARK, getResources().getString(R.string.share_description));
							// All values travel in one bundle nested under WEB_ELEMENT rather than
							// as separate intent extras.
							intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
							startActivity(intent);
							WaittingDialog.closeDialog();
							// This activity finishes only after a successful launch; on a parse
							// error or a failed request the card stays open.
							SignForUserActivity.this.finish();
						} catch (JSONException e) {
							e.printStackTrace();
							WaittingDialog.closeDialog();
						}
						
					}
					
					@Override
					public void onFailed(String result) {
						WaittingDialog.closeDialog();
						
					}
				});
				
			}
		});
		
		LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) sign_main_view.getLayoutParams();
		// Worked example: with the inherited screenwidth at 1000 the card is 860 px wide and
		// 860*133/100 = 1143 px high, since integer division drops the remainder; the remark strip
		// is 680 px wide.
		linearParams.width=screenwidth*86/100;
		linearParams.height= (linearParams.width)*133/100;
		sign_main_view.setLayoutParams(linearParams);
		
		LinearLayout.LayoutParams bottomParams=(LinearLayout.LayoutParams)sign_remark_view.getLayoutParams();
		bottomParams.width=screenwidth*68/100;
		sign_remark_view.setLayoutParams(bottomParams);
		
	}

	@Override
	protected void initData() {
		super.initData();
		SignInfoBean bean=(SignInfoBean)getIntent().getParcelableExtra("signInfo");
		
		// Nothing is filled when the extra is missing or has no advert info, so the views keep
		// their layout defaults.
		if(null !=bean && null!=bean.getSignAdvertInfo())
		{
			String strBuinessInfo=String.format(getResources().getString(R.string.sign_buinesss_info),bean.getSignAdvertInfo().getShopName());
			StringFormatUtil stringFormatUtil=new StringFormatUtil(this, strBuinessInfo, bean.getSignAdvertInfo().getShopName(), R.color.sign_buiness_logo).fillColor();
			sign_buiness_info.setText(stringFormatUtil.getResult());
			
			// State 1 shows the reward rows; any other state hides both reward rows and shows
			// sign_over_view instead.
			if(bean.getState() == 1)
			{
				sign_over_view.setVisibility(View.GONE);
				phone_info_view.setVisibility(View.VISIBLE);
				// The reward appears as its String.valueOf text followed by 元; a traffic reward of
				// 0 removes its row with GONE, and any other value is shown with an M suffix.
				sign_phone_txt.setText(String.valueOf(bean.getReward())+"元");
				if(bean.getRewardTraffic() == 0 )
					sign_data_view.setVisibility(View.GONE);
				else
				{
					sign_data_view.setVisibility(View.VISIBLE);
					sign_data_txt.setText(String.valueOf(bean.getRewardTraffic())+"M");
				}
			}
			else
			{
				phone_info_view.setVisibility(View.GONE);
				sign_data_view.setVisibility(View.GONE);
				sign_over_view.setVisibility(View.VISIBLE);
			}
			
			// The bundled card is set only when no cached path has been stored; otherwise the view
			// keeps its layout image until the download below finishes.
			if(TextUtils.isEmpty(CsipSharedPreferences.getString("ad_card_url", "")))
			{
				zst_card_img.setImageResource(R.mipmap.zst_card);
			}
			
			if(!TextUtils.isEmpty(bean.getSignAdvertInfo().getCardEffectUrl()))
			{
				// The download starts on every open that has a card URL, even if a path is already
				// stored, and each successful download overwrites the stored path.
				new getImageCacheAsyncTask(this).execute(bean.getSignAdvertInfo().getCardEffectUrl());
			}
		}
	}
	
    /**
     * Downloads the card image through Glide's cache into a local file off the main thread, then
     * stores the path and shows the image in the enclosing activity's zst_card_img.
     */
    private class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {
    	private final Context context;
    	
        public getImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String imgUrl = params[0];

            FutureTarget<File> future = Glide.with(context)
                    .load(imgUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            try {
                // future.get() blocks this background thread until Glide has the file; any
                // exception yields null, which onPostExecute ignores.
                return future.get();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if (result != null) {
                String path = result.getPath();
                CsipSharedPreferences.putString("ad_card_url", path);
                // Clears the current drawable before the decoded bitmap is set; decodeFile returns
                // null for an undecodable file, which leaves the view empty.
                zst_card_img.setImageResource(0);
                Bitmap bmp = BitmapFactory.decodeFile(path);
        		zst_card_img.setImageBitmap(bmp);
            }
        }
    }
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid,
			boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		// Applied with force true after each theme application, so the translucent, title-less
		// style overrides matching attributes of the activity's declared theme.
		theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);
	}
}
