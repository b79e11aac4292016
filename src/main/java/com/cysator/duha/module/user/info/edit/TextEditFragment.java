/*
 * Shows a one-line text editor and hands the confirmed text back to the hosting activity. The
 * arguments come from createArgs or createBundle and carry a title resource, a length limit, the
 * original text and a hint. onViewCreated reads them, registers the fragment as the field's own
 * TextWatcher, and only then loads the original text through setText, so the starting text passes
 * through onTextChanged too. onTextChanged removes a typed newline, cuts the text to the limit,
 * updates the counter, and enables confirm only for changed, non-blank text with no run of five
 * digits. onClickConfirm returns the trimmed text as the "text" extra and finishes the activity.
 */
package com.cysator.duha.module.user.info.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.ResourceHelper;

import com.cysator.duha.R;
import com.cysator.duha.base.BaseFragment;
import com.cysator.duha.databinding.FragmentTextEditBinding;

import core.FragmentViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class TextEditFragment extends BaseFragment<FragmentViewModel> implements TextWatcher {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * These keys must match the ones onViewCreated reads: "titleRes", "limit", "originText"
         * and "hint".
         */
        public final Bundle createArgs(@StringRes int titleRes, int limit, String originText, String hint) {
            Bundle bundle = new Bundle();
            bundle.putInt("titleRes", titleRes);
            bundle.putInt("limit", limit);
            bundle.putString("originText", originText);
            bundle.putString("hint", hint);
            return bundle;
        }

        public final TextEditFragment newInstance(Bundle bundle) {
            TextEditFragment textEditFragment = new TextEditFragment();
            textEditFragment.setArguments(bundle);
            return textEditFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Assigned in createContentView; every later access depends on that having happened.
     */
    private FragmentTextEditBinding binding;
    /**
     * The starting text, which serves as the baseline: text equal to it cannot be confirmed.
     */
    private String mOriginText;
    /**
     * The maximum number of characters the field may hold, enforced in onTextChanged.
     */
    private int mLimit;

    /**
     * Trims the field's text, stores it in the result Intent and closes the activity.
     */
    private final void onClickConfirm() {
        Intent intent = new Intent();
        FragmentTextEditBinding fragmentTextEditBinding = this.binding;
        if (fragmentTextEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding = null;
        }
        String text = fragmentTextEditBinding.etText.getText().toString();
        // Trim characters <= ' ' from both ends
        int end = text.length() - 1;
        boolean startFound = false;
        int start = 0;
        while (start <= end) {
            // Every char whose code is at most 32 counts as blank, control characters included,
            // which is the same rule String.trim uses.
            boolean isWhitespace = Intrinsics.compare((int) text.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        intent.putExtra("text", text.subSequence(start, end + 1).toString());
        Activity activity = getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK. If the fragment has no activity, neither the result nor
            // finish happens.
            activity.setResult(-1, intent);
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    /**
     * Replaces the field's text and moves the cursor to its end. After the listener is attached,
     * this call fires onTextChanged again with the new text.
     */
    private final void setText(String str) {
        FragmentTextEditBinding fragmentTextEditBinding = this.binding;
        FragmentTextEditBinding fragmentTextEditBinding2 = null;
        if (fragmentTextEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding = null;
        }
        fragmentTextEditBinding.etText.setText(str);
        FragmentTextEditBinding fragmentTextEditBinding3 = this.binding;
        if (fragmentTextEditBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding3 = null;
        }
        FragmentTextEditBinding fragmentTextEditBinding4 = this.binding;
        if (fragmentTextEditBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentTextEditBinding2 = fragmentTextEditBinding4;
        }
        fragmentTextEditBinding3.etText.setSelection(fragmentTextEditBinding2.etText.length());
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored before the root is returned, because every other method reaches
        // the views through this.binding.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_text_edit, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…t_edit, container, false)");
        FragmentTextEditBinding fragmentTextEditBinding = (FragmentTextEditBinding) inflate;
        this.binding = fragmentTextEditBinding;
        if (fragmentTextEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding = null;
        }
        return fragmentTextEditBinding.getRoot();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // Only a newline typed last is removed, which keeps the field on one line when Enter is
        // pressed.
        if (!(charSequence.length() == 0) && charSequence.charAt(charSequence.length() - 1) == '\n') {
            String subSequence = charSequence.toString().substring(0, charSequence.length() - 1);
            Intrinsics.checkNotNullExpressionValue(subSequence, "this as java.lang.String…ing(startIndex, endIndex)");
            setText(subSequence);
        } else {
            int length = charSequence.toString().length();
            FragmentTextEditBinding fragmentTextEditBinding2 = null;
            // Example: with a limit of 10, pasting 12 characters keeps the first 10; the nested
            // call from setText then shows "10/10", so returning here skips nothing.
            if (length > this.mLimit) {
                String substring = charSequence.toString().substring(0, this.mLimit);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                setText(substring);
                return;
            } else {
                FragmentTextEditBinding fragmentTextEditBinding = this.binding;
                if (fragmentTextEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentTextEditBinding = null;
                }
                // The counter shows the current length against the limit, for example "3/10".
                fragmentTextEditBinding.tvLimit.setText(length + "/" + this.mLimit);
            }
            // Any five digits in a row, as in "call 12345", disable confirm, even when all the
            // other checks would pass.
            if (Pattern.compile(".*\\d{5,}.*").matcher(charSequence).find()) {
                FragmentTextEditBinding fragmentTextEditBinding3 = this.binding;
                if (fragmentTextEditBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    fragmentTextEditBinding2 = fragmentTextEditBinding3;
                }
                fragmentTextEditBinding2.toolBar.setTextConfirmEnabled(false);
                return;
            }
            // Confirm is enabled only when the text is non-empty, differs from mOriginText and is
            // still non-empty after trimming; every other case falls through to the disable below.
            if (!TextUtils.isEmpty(charSequence)) {
                String originText = this.mOriginText;
                if (originText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOriginText");
                    originText = null;
                }
                // The comparison uses the untrimmed text. With an original of "Tom", typing "Tom "
                // counts as a change and enables confirm, and onClickConfirm would then return
                // "Tom".
                if (!Intrinsics.areEqual(charSequence.toString(), originText)) {
                    String text = charSequence.toString();
                    // Trim characters <= ' ' from both ends
                    int end = text.length() - 1;
                    boolean startFound = false;
                    int startIndex = 0;
                    while (startIndex <= end) {
                        boolean isWhitespace = Intrinsics.compare((int) text.charAt(!startFound ? startIndex : end), 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                startIndex++;
                            }
                        } else if (!isWhitespace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    if (!TextUtils.isEmpty(text.subSequence(startIndex, end + 1).toString())) {
                        FragmentTextEditBinding fragmentTextEditBinding4 = this.binding;
                        if (fragmentTextEditBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            fragmentTextEditBinding2 = fragmentTextEditBinding4;
                        }
                        fragmentTextEditBinding2.toolBar.setTextConfirmEnabled(true);
                        return;
                    }
                }
            }
            FragmentTextEditBinding fragmentTextEditBinding5 = this.binding;
            if (fragmentTextEditBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentTextEditBinding2 = fragmentTextEditBinding5;
            }
            fragmentTextEditBinding2.toolBar.setTextConfirmEnabled(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The default of 10 applies only when there are no arguments at all. If a bundle lacks
        // "limit", getInt returns 0, and any typed character is cut away.
        this.mLimit = arguments != null ? arguments.getInt("limit") : 10;

        Bundle arguments2 = getArguments();
        // A missing original text becomes "", so the later length check and the equality check
        // always have a string to work with.
        this.mOriginText = arguments2 != null ? arguments2.getString("originText", "") : null;
        if (mOriginText == null) {
            mOriginText = "";
        }

        Bundle arguments3 = getArguments();
        // The title is set only when arguments exist; if the bundle lacks "titleRes", -1 is passed
        // on.
        if (arguments3 != null) {
            int titleRes = arguments3.getInt("titleRes", -1);
            FragmentTextEditBinding fragmentTextEditBinding = this.binding;
            if (fragmentTextEditBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentTextEditBinding = null;
            }
            fragmentTextEditBinding.toolBar.setTbTitle(titleRes);
        }
        FragmentTextEditBinding fragmentTextEditBinding2 = this.binding;
        if (fragmentTextEditBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding2 = null;
        }
        fragmentTextEditBinding2.toolBar.blinkConfirm();
        FragmentTextEditBinding fragmentTextEditBinding3 = this.binding;
        if (fragmentTextEditBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding3 = null;
        }
        fragmentTextEditBinding3.toolBar.setOnConfirmClickListener(v -> onClickConfirm());

        // Limits above 22 give the field a minimum height of 100 dp, which leaves room for longer
        // text.
        if (this.mLimit > 22) {
            FragmentTextEditBinding fragmentTextEditBinding4 = this.binding;
            if (fragmentTextEditBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentTextEditBinding4 = null;
            }
            EditText editText = fragmentTextEditBinding4.etText;
            int minHeight = ResourceHelper.dp(100.0f);
            editText.setMinHeight(minHeight);
        }
        FragmentTextEditBinding fragmentTextEditBinding5 = this.binding;
        if (fragmentTextEditBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding5 = null;
        }
        EditText editText2 = fragmentTextEditBinding5.etText;
        // The listener is attached before setText below, so the initial text sets the counter and
        // the confirm state; confirm starts disabled because the text equals mOriginText.
        editText2.addTextChangedListener(this);
        FragmentTextEditBinding fragmentTextEditBinding6 = this.binding;
        if (fragmentTextEditBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentTextEditBinding6 = null;
        }
        EditText editText3 = fragmentTextEditBinding6.etText;
        Bundle arguments4 = getArguments();
        editText3.setHint(arguments4 != null ? arguments4.getString("hint") : null);
        String originText = this.mOriginText;
        if (originText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOriginText");
            originText = null;
        }
        // An original longer than the limit is cut here first. For example, with a limit of 10, a
        // 15-character original becomes its first 10 characters, and the baseline still matches
        // the field's text.
        if (originText.length() > this.mLimit) {
            String currentText = this.mOriginText;
            if (currentText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOriginText");
                currentText = null;
            }
            String substring2 = currentText.substring(0, this.mLimit);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
            this.mOriginText = substring2;
        }
        String textToSet = null;
        String latestText = this.mOriginText;
        if (latestText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOriginText");
        } else {
            textToSet = latestText;
        }

        setText(textToSet);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    /**
     * Static shortcut for Companion.createArgs, which builds the argument Bundle for newInstance.
     */
    public static final Bundle createBundle(@StringRes int titleRes, int limit, String originText, String hint) {
        Companion companion = Companion;
        return companion.createArgs(titleRes, limit, originText, hint);
    }
}
