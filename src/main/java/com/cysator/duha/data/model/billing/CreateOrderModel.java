package com.cysator.duha.data.model.billing;

import java.util.List;

/** A web pay order: its id and the link that pays it. */
public class CreateOrderModel {
    private String orderId;
    private String link;
    private List<String> packageNames;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public List<String> getPackageNames() { return packageNames; }
    public void setPackageNames(List<String> packageNames) { this.packageNames = packageNames; }
}
