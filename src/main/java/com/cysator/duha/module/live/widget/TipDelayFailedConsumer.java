/*
 * RxJava error consumer that also hides the view's translation tip, so a failed delay stream still
 * removes it; the Throwable is ignored.
 */
package com.cysator.duha.module.live.widget;

import io.reactivex.rxjava3.functions.Consumer;

final class TipDelayFailedConsumer<T> implements Consumer {
    final VideoChatInputView view;

    TipDelayFailedConsumer(VideoChatInputView view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        onTipDelayFailed((Throwable) o);
    }

    public final void onTipDelayFailed(Throwable th) {
        view.hideTranslationTip();
    }
}
