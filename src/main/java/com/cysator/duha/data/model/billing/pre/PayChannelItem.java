package com.cysator.duha.data.model.billing.pre;

/** A pay channel offered for a product: its server id and channel key (BROWSER, INTENT, WEBVIEW, GOOGLE_PAY). */
public class PayChannelItem {
    private String channelId;
    private String name;

    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
