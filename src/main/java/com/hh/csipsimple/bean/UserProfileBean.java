/*
 * Holds a real name, birth year, birth day and gender as strings. realName has two accessor pairs,
 * getRealName/setRealName and getrealName/setrealName, that read and write the same field, so a
 * value set through either spelling is returned by both. The other fields use only the lowercase
 * spelling.
 */
package com.hh.csipsimple.bean;

public class UserProfileBean {
    private String realName;
    private String birthYear;
    private String birthDay;
    private String gender;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getrealName() {
        return realName;
    }
    public void setrealName(String name) {
        this.realName = name;
    }
    public String getbirthYear() {
        return birthYear;
    }
    public void setbirthYear(String year) {
        this.birthYear = year;
    }
    public String getbirthDay() {
        return birthDay;
    }
    public void setbirthDay(String day) {
        this.birthDay = day;
    }
    public String getgender() {
        return gender;
    }
    public void setgender(String gender) {
        this.gender = gender;
    }
}
