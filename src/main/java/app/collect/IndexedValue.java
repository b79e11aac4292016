/*
 * Pairs an int index with a value of any type, possibly null, in final fields, with equality and
 * hash covering both parts.
 */
package app.collect;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue<T> {
    private final int index;
    private final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IndexedValue)) return false;
        IndexedValue other = (IndexedValue) object;
        if (this.index != other.index) return false;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is index * 31 plus the value's hash, or plus 0 for a null value; index 2 with a
        // null value gives 62.
        int result = this.index;
        result = (result * 31) + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }

    public final int getIndex() {
        return this.index;
    }

    public final T getValue() {
        return this.value;
    }
}
