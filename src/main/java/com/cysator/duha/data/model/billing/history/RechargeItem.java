/*
 * Groups one day's recharges under a date string; each ItemsBean holds a type, a pay time and a
 * price.
 */
package com.cysator.duha.data.model.billing.history;

import java.util.List;

/** One day of recharges. */
public class RechargeItem {
    private String date;
    private List<ItemsBean> items;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public List<ItemsBean> getItems() { return items; }
    public void setItems(List<ItemsBean> items) { this.items = items; }

    /** One recharge. */
    public static class ItemsBean {
        /**
         * A string here, while CoinsOutItem keeps its type as an int code.
         */
        private String type;
        private long payTime;
        /**
         * Text rather than a number, so it must be parsed before any sum is taken.
         */
        private String price;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public long getPayTime() { return payTime; }
        public void setPayTime(long payTime) { this.payTime = payTime; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
