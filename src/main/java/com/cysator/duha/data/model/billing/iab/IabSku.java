package com.cysator.duha.data.model.billing.iab;

/** A store product and its server id. */
public class IabSku {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
