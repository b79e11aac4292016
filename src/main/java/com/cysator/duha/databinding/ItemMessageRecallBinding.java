/*
 * Exposes the one TextView of the item_message_recall layout as a typed field. Its static
 * factories either inflate the layout or bind to an existing view. All of them pass
 * R.layout.item_message_recall to the data binding library, which creates the concrete binding for
 * that id. The overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads accept an explicit component.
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

public abstract class ItemMessageRecallBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * The subclass finds tvText before calling here, so this constructor only stores it.
   */
  protected ItemMessageRecallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemMessageRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false applies root's layout params without adding the view
    // to it.
    return ViewDataBinding.<ItemMessageRecallBinding>inflateInternal(inflater, R.layout.item_message_recall, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return ViewDataBinding.<ItemMessageRecallBinding>inflateInternal(inflater, R.layout.item_message_recall, null, false, component);
  }

  public static ItemMessageRecallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageRecallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so the cast holds only for views inflated from
    // item_message_recall.
    return (ItemMessageRecallBinding)bind(component, view, R.layout.item_message_recall);
  }
}
