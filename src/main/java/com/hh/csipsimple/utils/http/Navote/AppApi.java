package com.hh.csipsimple.utils.http.Navote;

import com.hh.csipsimple.bean.UserBaseInfoBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * API接口
 */
public interface AppApi {

    /**
     * user login
     */
    @POST("login")
    Observable<UserBaseInfoBean> getUserInfo(@QueryMap Map<String, Object> params);


}
