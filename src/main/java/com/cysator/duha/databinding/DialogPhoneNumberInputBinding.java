/*
 * Declares the typed holder for a dialog layout that has a text entry field, a prefix label, a
 * delete icon, a title and two text actions, along with the static entry points that produce it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with one fixed layout id.
 * Overloads that take no component use the default binding component. bind wraps a view tree that
 * is already inflated, using the same id. A concrete subclass supplies the located views through
 * the protected constructor, so callers read the public view fields after inflate or bind returns.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPhoneNumberInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final ImageView ivDeleteId;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView yes;

  /**
   * Each field is final and assigned only here. The parameter order must match the order in which
   * the subclass passes its cast views. Swapping two TextView arguments would still compile but
   * would put the wrong view behind a field name.
   */
  protected DialogPhoneNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etId, FrameLayout frContainer, ImageView ivDeleteId, TextView no, TextView title,
      TextView tvPrefix, TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.frContainer = frContainer;
    this.ivDeleteId = ivDeleteId;
    this.no = no;
    this.title = title;
    this.tvPrefix = tvPrefix;
    this.yes = yes;
  }

  @NonNull
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, the inflater uses it for layout parameters. attachToRoot decides whether
    // the new tree is also added to it.
    return ViewDataBinding.<DialogPhoneNumberInputBinding>inflateInternal(inflater, 2131558605, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is a detached view
    // that the caller must place, for example as dialog content.
    return ViewDataBinding.<DialogPhoneNumberInputBinding>inflateInternal(inflater, 2131558605, null, false, component);
  }

  public static DialogPhoneNumberInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhoneNumberInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the layout id passed here.
    return (DialogPhoneNumberInputBinding)ViewDataBinding.bind(component, view, 2131558605);
  }
}
