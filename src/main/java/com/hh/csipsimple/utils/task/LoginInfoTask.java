/*
 * Parses a login JSON response off the main thread, stores its token in shared preferences and
 * passes the parsed bean to LoginActivity.onSaveBaseInfo. Afterwards it notifies an optional
 * listener on the main thread.
 */
package com.hh.csipsimple.utils.task;

import android.os.AsyncTask;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.bean.UserBaseInfoBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.utils.DataFactory;

/**
 * 保存登录的信息
 */



public class LoginInfoTask extends AsyncTask<String,Void,Void> {


    public interface doFinshEvent{
        public void doFinshEvent();
    }

    doFinshEvent mListen;

    public LoginInfoTask(doFinshEvent _listen){
        mListen = _listen;
    }


    @Override
    protected Void doInBackground(String... strings) {
        // Expects the JSON as the first execute argument; running with no arguments throws
        // ArrayIndexOutOfBoundsException.
        UserBaseInfoBean pLoginBean = (UserBaseInfoBean) DataFactory.getInstanceByJson(UserBaseInfoBean.class, strings[0]);
        CsipSharedPreferences.putString("token", pLoginBean.getToken());
        LoginActivity.onSaveBaseInfo(pLoginBean);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // A null listener is allowed and simply skips notification.
        if(mListen!=null)
            mListen.doFinshEvent();
    }
}
