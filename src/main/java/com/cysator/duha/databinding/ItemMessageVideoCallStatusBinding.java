/*
 * Exposes the call-status TextView of the item_message_video_call_status layout as a typed field.
 * Its static factories either inflate that layout or bind to an existing view. Each passes
 * R.layout.item_message_video_call_status to the data binding library, which builds the concrete
 * binding. The overloads without a component default to DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads let a caller pass an explicit component.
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

public abstract class ItemMessageVideoCallStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCallStatus;

  /**
   * tvCallStatus is located by the subclass before this runs, so the constructor only stores it.
   */
  protected ItemMessageVideoCallStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCallStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCallStatus = tvCallStatus;
  }

  @NonNull
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, only root's layout params are used and the view
    // is not added.
    return ViewDataBinding.<ItemMessageVideoCallStatusBinding>inflateInternal(inflater, R.layout.item_message_video_call_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params.
    return ViewDataBinding.<ItemMessageVideoCallStatusBinding>inflateInternal(inflater, R.layout.item_message_video_call_status, null, false, component);
  }

  public static ItemMessageVideoCallStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageVideoCallStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view from
    // item_message_video_call_status.
    return (ItemMessageVideoCallStatusBinding)bind(component, view, R.layout.item_message_video_call_status);
  }
}
