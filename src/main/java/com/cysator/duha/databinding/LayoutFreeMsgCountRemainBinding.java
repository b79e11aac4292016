/*
 * Typed binding for layout_free_msg_count_remain that exposes its ivClose ImageView and tvMessage
 * TextView as final fields. Subclasses pass the views they found to the constructor, which stores
 * them. The inflate and bind overloads then create or attach the binding, and those without a
 * component argument add DataBindingUtil's default component.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class LayoutFreeMsgCountRemainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order matters: subclasses must pass the ImageView before the TextView.
   */
  protected LayoutFreeMsgCountRemainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_free_msg_count_remain and returns the binding created for
    // its root.
    return ViewDataBinding.<LayoutFreeMsgCountRemainBinding>inflateInternal(inflater, R.layout.layout_free_msg_count_remain, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFreeMsgCountRemainBinding>inflateInternal(inflater, R.layout.layout_free_msg_count_remain, null, false, component);
  }

  public static LayoutFreeMsgCountRemainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFreeMsgCountRemainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build; the result is cast to this type.
    return (LayoutFreeMsgCountRemainBinding)bind(component, view, R.layout.layout_free_msg_count_remain);
  }
}
