/*
 * Carries only a voucher's string id, with a getter and a setter.
 */
package com.cysator.duha.data.model.lucky;

/** A discount voucher. */
public class Voucher {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
