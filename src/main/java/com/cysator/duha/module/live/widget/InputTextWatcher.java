/*
 * Watches the chat input text and switches the send button between an active drawable and a gray
 * one, depending on whether any text is present. Only onTextChanged acts on the text; the other
 * two callbacks just check their argument.
 */
package com.cysator.duha.module.live.widget;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.cysator.duha.R;
import com.cysator.duha.databinding.VideoMessageInputBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {
    final VideoMessageInputBinding binding;

    InputTextWatcher(VideoMessageInputBinding videoMessageInputBinding) {
        binding = videoMessageInputBinding;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The length is checked on every change, so clearing the field after a send (setText("")
        // in onClick) turns the button gray again.
        binding.ibSend.setImageResource(s.length() > 0 ? R.drawable.live_msg_input_send : R.drawable.live_msg_input_send_gray);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@NonNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
