/*
 * Public type for the title bar binding. Only the more icon is a public field, and the back icon
 * and title text stay private to the subclass. Callers set the title text through setNickName and
 * the click handler through setListener, and the subclass applies both directly to its views. The
 * static inflate and bind overloads resolve R.layout.layout_title_ui, and each overload without a
 * component delegates with DataBindingUtil's default component.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import chat.ViewClickListener;

import com.cysator.duha.R;

public abstract class LayoutTitleUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  /**
   * Receives only the more icon, because the other title views stay private in the subclass.
   */
  protected LayoutTitleUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
  }

  /**
   * The subclass writes the value straight into the title view rather than through a rebind pass.
   */
  public abstract void setNickName(@Nullable String nickName);

  /**
   * The subclass installs this one listener on both the back and the more icons.
   */
  public abstract void setListener(@Nullable ViewClickListener listener);

  @NonNull
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleUiBinding>inflateInternal(inflater, R.layout.layout_title_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<LayoutTitleUiBinding>inflateInternal(inflater, R.layout.layout_title_ui, null, false, component);
  }

  public static LayoutTitleUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from layout_title_ui, cast to this type.
    return (LayoutTitleUiBinding)bind(component, view, R.layout.layout_title_ui);
  }
}
