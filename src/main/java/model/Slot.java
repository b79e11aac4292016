package model;

/** A pooled object made by app.pool.SlotFactory. */
public class Slot {
}
