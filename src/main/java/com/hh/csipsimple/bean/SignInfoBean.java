/*
 * Holds the result of a sign-in request (a message, two double rewards, an int state and a
 * SignAdvertInfo that may be null) and parcels it with the advert nested inside. The private
 * Parcel constructor is the only constructor, so instances come from CREATOR, and the setters
 * adjust them afterwards.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInfoBean implements Parcelable {

    private String msg;//展示签到成功或者签到成功的消息
    private double reward;//签到获得的话费
    private double rewardTraffic;//签到获得的流量
    private int state;//数据请求的状态
    private SignAdvertInfo signAdvertInfo;//是否需要显示广告信息

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getRewardTraffic() {
        return rewardTraffic;
    }

    public void setRewardTraffic(double rewardTraffic) {
        this.rewardTraffic = rewardTraffic;
    }

    public SignAdvertInfo getSignAdvertInfo() {
        return signAdvertInfo;
    }

    public void setSignAdvertInfo(SignAdvertInfo signAdvertInfo) {
        this.signAdvertInfo = signAdvertInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(msg);
        parcel.writeDouble(reward);
        parcel.writeDouble(rewardTraffic);
        // writeParcelable records the advert's class name before its fields and accepts null,
        // which readParcelable returns as null. state is written after the advert, so it is read
        // correctly only if the nested object consumes exactly its own data.
        parcel.writeParcelable(signAdvertInfo, i);
        parcel.writeInt(state);
    }

    public static final Creator<SignInfoBean> CREATOR = new Creator<SignInfoBean>() {
        @Override
        public SignInfoBean createFromParcel(Parcel parcel) {
            return new SignInfoBean(parcel);
        }

        @Override
        public SignInfoBean[] newArray(int i) {
            return new SignInfoBean[i];
        }
    };

    private SignInfoBean(Parcel in) {
        msg = in.readString();
        reward = in.readDouble();
        rewardTraffic = in.readDouble();
        // Passing the SignAdvertInfo class loader lets readParcelable resolve the class name
        // written by writeParcelable.
        signAdvertInfo = in.readParcelable(SignAdvertInfo.class.getClassLoader());
        state = in.readInt();
    }
}
