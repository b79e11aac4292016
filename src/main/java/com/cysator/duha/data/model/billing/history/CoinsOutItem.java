/*
 * Groups one day's spendings under a date string, each as an ItemsBean that holds a type code, the
 * receiving uid, the coins spent and a time.
 */
package com.cysator.duha.data.model.billing.history;

import java.util.List;

/** One day of spending. */
public class CoinsOutItem {
    private String date;
    private List<ItemsBean> items;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public List<ItemsBean> getItems() { return items; }
    public void setItems(List<ItemsBean> items) { this.items = items; }

    /** One spending: type 2 is a video call, 3 a gift. */
    public static class ItemsBean {
        private int type;
        private String toUid;
        /**
         * Summing coins over one day's items gives that day's spending; for example, items of 60
         * and 40 coins make 100.
         */
        private int coins;
        private long time;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getToUid() { return toUid; }
        public void setToUid(String toUid) { this.toUid = toUid; }
        public int getCoins() { return coins; }
        public void setCoins(int coins) { this.coins = coins; }
        public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
    }
}
