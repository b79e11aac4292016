/*
 * Exposes the llContainer LinearLayout and tvTitle TextView of the item_coins_out layout as final
 * fields. It also offers static factories that inflate the layout or attach to an existing view of
 * it. Overloads without a component pass DataBindingUtil's default component to deprecated
 * overloads. Those hand R.layout.item_coins_out to ViewDataBinding, which returns the concrete
 * subclass that fills both fields.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class ItemCoinsOutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Expects the container before the title. This order differs from their slots in the mapped
   * array, where the title comes first.
   */
  protected ItemCoinsOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_coins_out into root when attachToRoot is true; otherwise root only shapes
    // layout parameters.
    return ViewDataBinding.<ItemCoinsOutBinding>inflateInternal(inflater, R.layout.item_coins_out, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ItemCoinsOutBinding>inflateInternal(inflater, R.layout.item_coins_out, null, false, component);
  }

  public static ItemCoinsOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinsOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view. This holds only for views inflated from
    // item_coins_out.
    return (ItemCoinsOutBinding)bind(component, view, R.layout.item_coins_out);
  }
}
