/*
 * Exposes the two TextViews of the item_message_translate_text layout, tvOrigin and tvTranslate,
 * as typed fields. Its static factories inflate the layout or bind to an existing view. They pass
 * R.layout.item_message_translate_text to the data binding library so it creates the concrete
 * binding. The overloads without a component use DataBindingUtil.getDefaultComponent(). Both
 * fields have the same type, so the subclass must pass them in declared order.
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

public abstract class ItemMessageTranslateTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvTranslate;

  /**
   * The two TextView parameters share one type, so swapping the arguments compiles but would point
   * tvOrigin at the tvTranslate view. The order must stay tvOrigin, then tvTranslate.
   */
  protected ItemMessageTranslateTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOrigin, TextView tvTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrigin = tvOrigin;
    this.tvTranslate = tvTranslate;
  }

  @NonNull
  public static ItemMessageTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false contributes layout params but does not receive the inflated
    // view.
    return ViewDataBinding.<ItemMessageTranslateTextBinding>inflateInternal(inflater, R.layout.item_message_translate_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageTranslateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no container layout params.
    return ViewDataBinding.<ItemMessageTranslateTextBinding>inflateInternal(inflater, R.layout.item_message_translate_text, null, false, component);
  }

  public static ItemMessageTranslateTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageTranslateTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding type, so the cast holds only for a view inflated from
    // item_message_translate_text.
    return (ItemMessageTranslateTextBinding)bind(component, view, R.layout.item_message_translate_text);
  }
}
