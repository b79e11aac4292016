package model;

/** A pooled object made by app.pool.TaskFactory. */
public class Task {
}
