package cn.veltelio.marketing.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.veltelio.MWConfiguration;
import cn.veltelio.common.util.Util;
import cn.veltelio.marketing.share.domain.ShareData;

import java.lang.ref.WeakReference;

class ShareHandler extends Handler {
	private WeakReference<Context> contextRef;

	public ShareHandler(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public void handleMessage(Message handleType) {
		Activity activity = (Activity) contextRef.get();
		Log.e("BMShare", "dismiss free memory:"+ShareHelper.getFreeMemory(MWConfiguration.getContext()));
		Util.dismissDialog();
		if (activity != null) {
			Log.e("BMShare", "msg.what:"+handleType.what);
			switch (handleType.what) {
			case 0:
				ShareData shareData = (ShareData) handleType.obj;
				ShareHelper.share(activity, ShareHelper.shareListener, shareData);
				break;
			case 1:
				Toast.makeText(activity.getApplicationContext(),
						"Failed to connect network...", 0).show();
			}
		}
	}
}
