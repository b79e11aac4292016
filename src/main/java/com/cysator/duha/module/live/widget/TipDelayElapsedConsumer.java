/*
 * RxJava success consumer that hides the view's translation tip when the delayed emission arrives;
 * the emitted Integer is ignored.
 */
package com.cysator.duha.module.live.widget;

import io.reactivex.rxjava3.functions.Consumer;

final class TipDelayElapsedConsumer<T> implements Consumer {
    final VideoChatInputView view;

    TipDelayElapsedConsumer(VideoChatInputView view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        onTipDelayElapsed((Integer) o);
    }

    public final void onTipDelayElapsed(Integer num) {
        view.hideTranslationTip();
    }
}
