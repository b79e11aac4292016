/*
 * Exposes two LinearLayout rows of the dialog_gender_select layout, created by inflating the
 * layout or by binding a view already inflated from it. Overloads without a component argument
 * take the default component and delegate to the overloads that accept one. Those overloads pass
 * the layout id to ViewDataBinding, and the subclass chooses which found view fills llFemale and
 * which fills llMale.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public abstract class DialogGenderSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  /**
   * Both fields are final and assigned only here, so they keep referring to the rows found when
   * the binding was made.
   */
  protected DialogGenderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFemale, LinearLayout llMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFemale = llFemale;
    this.llMale = llMale;
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true the inflated rows are added to root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogGenderSelectBinding>inflateInternal(inflater, R.layout.dialog_gender_select, root, attachToParent, component);
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<DialogGenderSelectBinding>inflateInternal(inflater, R.layout.dialog_gender_select, null, false, component);
  }

  public static DialogGenderSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenderSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_gender_select, and the result is cast to this type.
    return (DialogGenderSelectBinding)bind(component, view, R.layout.dialog_gender_select);
  }
}
