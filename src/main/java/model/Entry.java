package model;

/** A pooled object made by app.pool.EntryFactory. */
public class Entry {
}
