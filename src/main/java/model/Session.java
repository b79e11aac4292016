package model;

/** A pooled object made by app.pool.SessionFactory. */
public class Session {
}
