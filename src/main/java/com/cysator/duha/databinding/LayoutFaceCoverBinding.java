/*
 * Gives callers a typed binding for the layout_face_cover layout, which exposes no child views.
 * The inflate overloads build views from that layout, and the bind overloads wrap a view already
 * inflated from it. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated ones that take it.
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

public abstract class LayoutFaceCoverBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass decides how many observable
   * fields it tracks.
   */
  protected LayoutFaceCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Under LayoutInflater's rules, root with attachToRoot false only supplies layout parameters;
    // with true the new views are added to root.
    return ViewDataBinding.<LayoutFaceCoverBinding>inflateInternal(inflater, R.layout.layout_face_cover, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFaceCoverBinding>inflateInternal(inflater, R.layout.layout_face_cover, null, false, component);
  }

  public static LayoutFaceCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFaceCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class that DataBindingUtil creates, which is
    // then cast to this type.
    return (LayoutFaceCoverBinding)bind(component, view, R.layout.layout_face_cover);
  }
}
