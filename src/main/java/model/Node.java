package model;

/** A pooled object made by app.pool.NodeFactory. */
public class Node {
}
