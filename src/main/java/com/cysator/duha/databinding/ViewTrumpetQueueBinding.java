/*
 * Gives typed access to the view_trumpet_queue layout through the data binding library: inflate
 * builds a fresh tree and bind wraps one inflated earlier. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which
 * pass R.layout.view_trumpet_queue to ViewDataBinding. Because the layout exposes no named views
 * or variables, the binding holds nothing beyond its root.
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

public abstract class ViewTrumpetQueueBinding extends ViewDataBinding {
  protected ViewTrumpetQueueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root provides layout parameters only, and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTrumpetQueueBinding>inflateInternal(inflater, R.layout.view_trumpet_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and not attached, so the root lacks parent layout
    // parameters.
    return ViewDataBinding.<ViewTrumpetQueueBinding>inflateInternal(inflater, R.layout.view_trumpet_queue, null, false, component);
  }

  public static ViewTrumpetQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTrumpetQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is resolved from the layout id, so the cast succeeds only for a view
    // inflated from view_trumpet_queue.
    return (ViewTrumpetQueueBinding)bind(component, view, R.layout.view_trumpet_queue);
  }
}
