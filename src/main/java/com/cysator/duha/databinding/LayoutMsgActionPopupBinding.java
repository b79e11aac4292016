/*
 * Public type for the message action popup binding. It holds four divider views and five action
 * text views (copy, forward, delete, more, recall) as final non-null fields. The subclass finds
 * these views in the inflated layout and passes them to the protected constructor. The static
 * inflate and bind overloads resolve R.layout.layout_msg_action_popup. Each variant without a
 * component argument supplies DataBindingUtil's default component and delegates to a deprecated
 * overload, which calls into ViewDataBinding.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class LayoutMsgActionPopupBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRecall;

  /**
   * Arguments come grouped by type, four dividers then the text views in name order. They are not
   * in on-screen order, so the subclass must match each view to its slot.
   */
  protected LayoutMsgActionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, View divider4, TextView tvCopy,
      TextView tvDelete, TextView tvForward, TextView tvMore, TextView tvRecall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvForward = tvForward;
    this.tvMore = tvMore;
    this.tvRecall = tvRecall;
  }

  @NonNull
  public static LayoutMsgActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A true attachToRoot also adds the inflated popup to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgActionPopupBinding>inflateInternal(inflater, R.layout.layout_msg_action_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgActionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached tree to place itself, for example as
    // popup content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<LayoutMsgActionPopupBinding>inflateInternal(inflater, R.layout.layout_msg_action_popup, null, false, component);
  }

  public static LayoutMsgActionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMsgActionPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding held for a view that was inflated from this layout. The cast relies on
    // the layout id resolving to this class.
    return (LayoutMsgActionPopupBinding)bind(component, view, R.layout.layout_msg_action_popup);
  }
}
