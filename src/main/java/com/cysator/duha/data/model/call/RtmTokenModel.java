package com.cysator.duha.data.model.call;

/** A token for the call signalling service. */
public class RtmTokenModel {
    private String token;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
