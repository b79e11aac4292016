/*
 * Describes one user as plain fields with accessors. It implements Serializable, so whole
 * instances, including LoginUser subclasses, can be written and read with Java serialization.
 */
package com.cysator.duha.data.model.user;

import java.io.Serializable;
import java.util.Date;

/** A user as the server describes one. */
public class User implements Serializable {
    private String userId;
    private String userName;
    private String avatar;
    private String country;
    private String countryCode;
    /**
     * gender and state are raw ints whose meanings are not defined here; an unset value reads 0.
     */
    private int gender;
    /**
     * The setter stores the given Date and the getter returns that same mutable object, so
     * changing the returned Date changes this user's birthday.
     */
    private Date birthday;
    private int state;
    private String about;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public Date getBirthday() { return birthday; }
    public void setBirthday(Date birthday) { this.birthday = birthday; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getAbout() { return about; }
    public void setAbout(String about) { this.about = about; }
}
