package model;

/** A pooled object made by app.pool.ListPoolFactory. */
public class ListItem {
}
