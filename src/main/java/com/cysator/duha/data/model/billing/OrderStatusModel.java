package com.cysator.duha.data.model.billing;

/** A pay order's status; 1 is paid. */
public class OrderStatusModel {
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
