/*
 * Names one group and holds its VPBProp gifts; vpbProps is null until set, so check it before
 * iterating.
 */
package com.cysator.duha.data.model.chat;

import java.util.List;

/** A group of gifts. */
public class PropCategory {
    private String categoryName;
    private List<VPBProp> vpbProps;

    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public List<VPBProp> getVpbProps() { return vpbProps; }
    public void setVpbProps(List<VPBProp> vpbProps) { this.vpbProps = vpbProps; }
}
