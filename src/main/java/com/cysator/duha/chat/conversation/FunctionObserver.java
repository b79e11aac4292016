/*
 * Wraps a Kotlin Function1 as a LiveData Observer. equals and hashCode both come from the wrapped
 * function, so two wrappers around the same function count as the same observer anywhere observers
 * are compared by equals.
 */
package com.cysator.duha.chat.conversation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<? super T, ?> function;

    FunctionObserver(Function1<? super T, ?> function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object has to be both an Observer and a FunctionAdapter before the two
        // delegates are compared.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(T object) {
        // The function's return value is ignored; only its side effect counts.
        function.invoke(object);
    }
}
