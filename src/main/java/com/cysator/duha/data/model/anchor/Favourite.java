/*
 * Pairs a label with its list of values; values is null until set, so check it before iterating.
 */
package com.cysator.duha.data.model.anchor;

import java.util.List;

/** One labelled group of an anchor's interests. */
public class Favourite {
    private String name;
    private List<String> values;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<String> getValues() { return values; }
    public void setValues(List<String> values) { this.values = values; }
}
