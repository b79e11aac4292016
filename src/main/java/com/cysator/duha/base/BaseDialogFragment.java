package com.cysator.duha.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.syritra.event.core.TrackParams;

/** Base of the app's dialog fragments: a title-less transparent window and tracking parameters. */
public abstract class BaseDialogFragment extends DialogFragment {
    private final TrackParams trackParams = new TrackParams();

    /** Called from onCreateView: drops the title and the window background. */
    public void setStyle() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public TrackParams getTrackParams() {
        return trackParams;
    }
}
