/*
 * Extends User with the signed-in session's tokens and login details, held as plain strings plus
 * one flag, so a LoginUser can be passed wherever a User is expected. Because User is Serializable
 * and none of these fields is transient, all of them are written out with the object whenever it
 * is serialized.
 */
package com.cysator.duha.data.model.user;

/** The signed-in account: the user plus its session tokens. */
public class LoginUser extends User {
    private String token;
    private String password;
    private String timSig;
    private String rtmToken;
    private String loginChanel;
    private String unionCode;
    /**
     * Public as well as exposed through accessors; it reads false until set.
     */
    public boolean disturbed;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getTimSig() { return timSig; }
    public void setTimSig(String timSig) { this.timSig = timSig; }
    public String getRtmToken() { return rtmToken; }
    public void setRtmToken(String rtmToken) { this.rtmToken = rtmToken; }
    public String getLoginChanel() { return loginChanel; }
    public void setLoginChanel(String loginChanel) { this.loginChanel = loginChanel; }
    public String getUnionCode() { return unionCode; }
    public void setUnionCode(String unionCode) { this.unionCode = unionCode; }
    public boolean isDisturbed() { return disturbed; }
    public void setDisturbed(boolean disturbed) { this.disturbed = disturbed; }
}
