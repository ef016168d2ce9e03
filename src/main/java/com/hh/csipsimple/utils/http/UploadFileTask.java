/*
 * Uploads one file off the main thread. The constructor shows a progress dialog at once, and
 * doInBackground sends the file at params[0] to the given URL through FileImageUpload.
 * onPostExecute then dismisses the dialog and shows a success toast only when the returned string
 * is "1", compared case-insensitively.
 */
package com.hh.csipsimple.utils.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.hh.csipsimple.utils.helper.ToastHelper;

import java.io.File;

public class UploadFileTask extends AsyncTask<String, Void, String> {
	
	private ProgressDialog pdialog;
	private String requestURL;
	private Activity context=null;
	
	public UploadFileTask(Activity ctx,String url){
		specialInit(ctx,url);
	}

	@Override
	protected String doInBackground(String... params) {
		// Only the first argument is read, so execute must be given at least one path.
		File file = new File(params[0]);
		return FileImageUpload.uploadFile(file, requestURL);
	}
	
	private void specialInit(Activity context,String url) {
		this.context = context;
		requestURL = url;
		
		pdialog = ProgressDialog.show(this.context, "正在上传头像...", "");
	}

	@Override
	protected void onPostExecute(String result) {
		pdialog.dismiss();
		//"1" 表示成功
		if ("1".equalsIgnoreCase(result)) {
			ToastHelper.showToast("图片上传成功!");
		} else {
			ToastHelper.showToast("图片上传失败!");
		}

	}

	@Override
	protected void onPreExecute() {
		
	}
	
	@Override  
	protected void onProgressUpdate(Void... values) {  
	}  
	
	@Override  
	protected void onCancelled() {  
		super.onCancelled();  

	}  
	
}
