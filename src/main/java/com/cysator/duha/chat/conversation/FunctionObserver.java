package com.cysator.duha.chat.conversation;

import androidx.lifecycle.Observer;

import functions.SpanClickCallback;

import internal.DelegatingFunction;
import internal.Intrinsics;

import lang.FunctionBase;

/**
 * Observer that wraps a SpanClickCallback. Two wrappers around the same function are equal, so one
 * can be used to remove another.
 */
final class FunctionObserver implements Observer, DelegatingFunction {
    private final SpanClickCallback function;

    FunctionObserver(SpanClickCallback function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a DelegatingFunction is compared by its delegate.
        if ((obj instanceof Observer) && (obj instanceof DelegatingFunction)) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((DelegatingFunction) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionBase<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because both depend only on the wrapped function.
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object object) {
        function.invoke(object);
    }
}
