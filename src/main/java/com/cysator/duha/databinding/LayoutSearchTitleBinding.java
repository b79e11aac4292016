/*
 * Public type for the search title binding. It exposes the cancel text, the delete icon and the
 * input field as final non-null fields, filled once by the subclass constructor. The static
 * factories inflate R.layout.layout_search_title, with or without a parent, or bind an existing
 * view built from it. Each non-deprecated overload fetches DataBindingUtil's default component and
 * passes it to the deprecated form, which hands the work to ViewDataBinding.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class LayoutSearchTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final EditText searchInput;

  /**
   * The views must already be found and cast. They arrive as cancel, delete, input, which is the
   * reverse of their layout index order.
   */
  protected LayoutSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchCancel, ImageView searchDelete, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCancel = searchCancel;
    this.searchDelete = searchDelete;
    this.searchInput = searchInput;
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchTitleBinding>inflateInternal(inflater, R.layout.layout_search_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and its layout params
    // are not resolved against any container.
    return ViewDataBinding.<LayoutSearchTitleBinding>inflateInternal(inflater, R.layout.layout_search_title, null, false, component);
  }

  public static LayoutSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from layout_search_title. The cast relies
    // on that layout producing this type.
    return (LayoutSearchTitleBinding)bind(component, view, R.layout.layout_search_title);
  }
}
