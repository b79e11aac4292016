/*
 * Holds typed references to the ten id-bearing views of fragment_user_edit: four ConstraintLayout
 * rows, an avatar LinearLayout, a Fresco SimpleDraweeView and four text views. The static inflate
 * overloads all reach ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * reach ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent. The fields are final and are filled once by the
 * constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentUserEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clName;

  /**
   * A Fresco drawee view, so images reach it through that library's image loading rather than
   * plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvAboutDesc;

  @NonNull
  public final TextView tvBirthdayDesc;

  @NonNull
  public final TextView tvGenderInput;

  @NonNull
  public final TextView tvNameDesc;

  /**
   * The ten views must be passed in exactly this order; the subclass supplies them from its lookup
   * array.
   */
  protected FragmentUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clBirthday, ConstraintLayout clGender,
      ConstraintLayout clName, SimpleDraweeView ivAvatar, LinearLayout llAvatar,
      TextView tvAboutDesc, TextView tvBirthdayDesc, TextView tvGenderInput, TextView tvNameDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clBirthday = clBirthday;
    this.clGender = clGender;
    this.clName = clName;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvAboutDesc = tvAboutDesc;
    this.tvBirthdayDesc = tvBirthdayDesc;
    this.tvGenderInput = tvGenderInput;
    this.tvNameDesc = tvNameDesc;
  }

  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_user_edit under the given parent and binds it in one step; when
    // attachToParent is false, root only supplies layout params.
    return ViewDataBinding.<FragmentUserEditBinding>inflateInternal(inflater, R.layout.fragment_user_edit, root, attachToParent, component);
  }

  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is detached and the caller adds it to a container
    // itself.
    return ViewDataBinding.<FragmentUserEditBinding>inflateInternal(inflater, R.layout.fragment_user_edit, null, false, component);
  }

  public static FragmentUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a fragment_user_edit tree, since the result is cast
    // to this type.
    return (FragmentUserEditBinding)bind(component, view, R.layout.fragment_user_edit);
  }
}
