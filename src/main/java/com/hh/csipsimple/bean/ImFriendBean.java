/*
 * Holds one instant-messaging contact's profile as strings and carries it between Android
 * components through a Parcel. The nickname, city, remark name and signature setters URL-decode
 * their input as UTF-8 before storing it, and every other setter stores its argument unchanged.
 * writeToParcel and the private Parcel constructor move all twelve fields in one fixed order, and
 * the CREATOR uses that constructor to rebuild an instance. The public no-argument constructor
 * leaves every field null for the setters to fill.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ImFriendBean implements Parcelable {
    private String username;
    private String ico;
    private String phone;
    private String nick;
    private String gender;
    private String cityName;
    private String remarkName;
    private String birthYear;
    private String birthDay;
    private String signature;
    private String isFriend;
    private String accountId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getIco() {
        return ico;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setNick(String nick) {
        // Null and empty names skip decoding and are stored as given. Otherwise URLDecoder turns
        // %XX escapes into UTF-8 characters and '+' into a space, so "Tom%20Li" or "Tom+Li"
        // becomes "Tom Li". A malformed escape such as "50%" throws IllegalArgumentException, the
        // stack trace is printed and the undecoded text is stored instead.
        if (nick != null && !TextUtils.isEmpty(nick)) {
            try {
                nick = URLDecoder.decode(nick, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setCityName(String cityName) {
        // Same decode-or-keep rule as setNick: a city that fails to decode is stored raw rather
        // than rejected.
        if (cityName != null && !TextUtils.isEmpty(cityName)) {
            try {
                cityName = URLDecoder.decode(cityName, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setRemarkName(String remarkName) {
        // Decoded like the nickname, so a remark name of "A%26B" is stored as "A&B".
        if (remarkName != null && !TextUtils.isEmpty(remarkName)) {
            try {
                remarkName = URLDecoder.decode(remarkName, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setBirthYear(String year) {
        this.birthYear = year;
    }

    public String getBirthYear() {
        return this.birthYear;
    }

    public void setBirthDay(String day) {
        birthDay = day;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIsFriend() {
        return this.isFriend;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setSignature(String sign) {
        // Decoded the same way as the other free-text fields. Each call decodes again, so setting
        // "a%2520b" stores "a%20b", and setting that result again stores "a b".
        if (sign != null && !TextUtils.isEmpty(sign)) {
            try {
                sign = URLDecoder.decode(sign, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        this.signature = sign;
    }

    /**
     * Returns the signature as setSignature decoded it, or as it was restored from a Parcel.
     */
    public String getSignture() {
        return signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is the contract with the Parcel constructor below: ico first and
        // username last, unlike the field declaration order. Adding or moving a field means
        // changing both methods the same way, or every later field is read into the wrong slot. A
        // null string is written as null and read back as null.
        out.writeString(ico);
        out.writeString(nick);
        out.writeString(phone);
        out.writeString(gender);
        out.writeString(cityName);
        out.writeString(remarkName);
        out.writeString(birthYear);
        out.writeString(birthDay);
        out.writeString(signature);
        out.writeString(isFriend);
        out.writeString(accountId);
        out.writeString(username);
    }

    public static final Creator<ImFriendBean> CREATOR = new Creator<ImFriendBean>() {
        @Override
        public ImFriendBean[] newArray(int size) {
            return new ImFriendBean[size];
        }

        @Override
        public ImFriendBean createFromParcel(Parcel in) {
            return new ImFriendBean(in);
        }
    };

    private ImFriendBean(Parcel in) {
        // Reads in exactly the sequence writeToParcel wrote. It assigns fields directly instead of
        // calling the setters, so no second URL decoding happens on restore.
        ico = in.readString();
        nick = in.readString();
        phone = in.readString();
        gender = in.readString();
        cityName = in.readString();
        remarkName = in.readString();
        birthYear = in.readString();
        birthDay = in.readString();
        signature = in.readString();
        isFriend = in.readString();
        accountId = in.readString();
        username = in.readString();
    }

    public ImFriendBean() {
    }
}
