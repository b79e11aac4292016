/*
 * Carries one anchor's state update: the anchor id, a state code, unionCode and willMsg. They are
 * public fields with matching getters and setters, so either way of access works.
 */
package com.cysator.duha.data.model.anchor;

/** An anchor's online state as pushed over MQTT. */
public class AnchorStateMsg {
    public String anchorId;
    public int state;
    public String unionCode;
    public String willMsg;

    public String getAnchorId() { return anchorId; }
    public void setAnchorId(String anchorId) { this.anchorId = anchorId; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getUnionCode() { return unionCode; }
    public void setUnionCode(String unionCode) { this.unionCode = unionCode; }
    public String getWillMsg() { return willMsg; }
    public void setWillMsg(String willMsg) { this.willMsg = willMsg; }
}
