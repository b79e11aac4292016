package com.cysator.duha.data.model;

import java.util.List;

/** A page of list results: the server's data.items. */
public class ListItemData<T> {
    private List<T> items;

    public List<T> getItems() { return items; }
    public void setItems(List<T> items) { this.items = items; }
}
