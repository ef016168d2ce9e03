/*
 * Holds the advert data that comes with a sign-in result: a card effect URL, a share URL and a
 * shop name. SignInfoBean parcels it as a nested field. Its private Parcel constructor is its only
 * constructor, so CREATOR.createFromParcel is the only way to create an instance.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignAdvertInfo implements Parcelable {

    private String cardEffectUrl;
    private String shareUrl;
    private String shopName;

    public String getCardEffectUrl() {
        return cardEffectUrl;
    }

    public void setCardEffectUrl(String cardEffectUrl) {
        this.cardEffectUrl = cardEffectUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Three strings in the order the private constructor reads them. Because this data sits
        // inside SignInfoBean's parcel, a mismatch here also misplaces the state value
        // SignInfoBean reads after it.
        parcel.writeString(cardEffectUrl);
        parcel.writeString(shareUrl);
        parcel.writeString(shopName);
    }

    public static final Creator<SignAdvertInfo> CREATOR = new Creator<SignAdvertInfo>() {
        @Override
        public SignAdvertInfo createFromParcel(Parcel in) {
            return new SignAdvertInfo(in);
        }

        @Override
        public SignAdvertInfo[] newArray(int i) {
            return new SignAdvertInfo[i];
        }
    };

    private SignAdvertInfo(Parcel in) {
        cardEffectUrl = in.readString();
        shareUrl = in.readString();
        shopName = in.readString();
    }
}
