package com.cysator.duha.data.model.other;

/** A signature for the IM service. */
public class TimTokenModel {
    private String timSig;

    public String getTimSig() { return timSig; }
    public void setTimSig(String timSig) { this.timSig = timSig; }
}
