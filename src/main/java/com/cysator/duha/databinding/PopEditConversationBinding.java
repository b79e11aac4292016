/*
 * Public type for the edit conversation popup binding. It has no view fields, so callers work only
 * with the root view that the base class holds. The static factories inflate
 * R.layout.pop_edit_conversation or bind an existing view built from it. Each overload without a
 * component supplies DataBindingUtil's default component and calls a deprecated overload, which
 * hands off to ViewDataBinding.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class PopEditConversationBinding extends ViewDataBinding {
  /**
   * Only the root is passed up, because this layout has no views with ids to expose.
   */
  protected PopEditConversationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A true attachToRoot also adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopEditConversationBinding>inflateInternal(inflater, R.layout.pop_edit_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root for the caller to place, for
    // example as popup content.
    return ViewDataBinding.<PopEditConversationBinding>inflateInternal(inflater, R.layout.pop_edit_conversation, null, false, component);
  }

  public static PopEditConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEditConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding attached to a view from this layout and casts it to this type.
    return (PopEditConversationBinding)bind(component, view, R.layout.pop_edit_conversation);
  }
}
