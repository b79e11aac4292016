package markers;

/** Marks a collection whose size is its count (app.collect.CountedCollection). */
public interface SizedCollection {
}
