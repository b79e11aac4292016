/*
 * One choosable country in a pay-channel list: its code, its display name and a selected flag that
 * the list can toggle.
 */
package com.cysator.duha.data.model.billing;

/** A country that has pay channels. */
public class ChannelCountryItem {
    public String countryCode;
    public String countryName;
    public boolean selected;

    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getCountryName() { return countryName; }
    public void setCountryName(String countryName) { this.countryName = countryName; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    /** A new item with the same values as item. */
    public ChannelCountryItem copy(ChannelCountryItem item) {
        ChannelCountryItem copy = new ChannelCountryItem();
        copy.countryCode = item.countryCode;
        copy.countryName = item.countryName;
        copy.selected = item.selected;
        return copy;
    }
}
