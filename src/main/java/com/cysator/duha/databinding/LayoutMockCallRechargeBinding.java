/*
 * Typed binding for layout_mock_call_recharge that exposes a ProgressBar and two TextViews, tvDesc
 * and tvRecharge, as final fields. Subclasses pass the views they found to the constructor, which
 * stores them. The inflate overloads build the view tree from the layout, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component argument add
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class LayoutMockCallRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Subclasses must pass the views in this parameter order: ProgressBar, then tvDesc, then
   * tvRecharge.
   */
  protected LayoutMockCallRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView tvDesc, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvRecharge = tvRecharge;
  }

  @NonNull
  public static LayoutMockCallRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMockCallRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters, and the returned root is not
    // added to it.
    return ViewDataBinding.<LayoutMockCallRechargeBinding>inflateInternal(inflater, R.layout.layout_mock_call_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMockCallRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMockCallRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and has no container layout
    // parameters.
    return ViewDataBinding.<LayoutMockCallRechargeBinding>inflateInternal(inflater, R.layout.layout_mock_call_recharge, null, false, component);
  }

  public static LayoutMockCallRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMockCallRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil uses the layout id to choose the binding, which is then cast here.
    return (LayoutMockCallRechargeBinding)bind(component, view, R.layout.layout_mock_call_recharge);
  }
}
