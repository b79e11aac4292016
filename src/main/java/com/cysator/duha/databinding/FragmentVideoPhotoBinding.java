/*
 * Gives typed access to four views of fragment_video_photo: close and report image views, a
 * description text view and a ViewPager2. Static inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent. The fields are final and assigned
 * once in the constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cysator.duha.R;

public abstract class FragmentVideoPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvDesc;

  /**
   * A ViewPager2 shows no pages until the caller gives it an adapter.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Views are received in field order; the subclass decides which array slot each one comes from.
   */
  protected FragmentVideoPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivReport, TextView tvDesc, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivReport = ivReport;
    this.tvDesc = tvDesc;
    this.vp = vp;
  }

  @NonNull
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one call; if attachToParent is true the tree is added to root.
    return ViewDataBinding.<FragmentVideoPhotoBinding>inflateInternal(inflater, R.layout.fragment_video_photo, root, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached for the caller to place.
    return ViewDataBinding.<FragmentVideoPhotoBinding>inflateInternal(inflater, R.layout.fragment_video_photo, null, false, component);
  }

  public static FragmentVideoPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from fragment_video_photo.
    return (FragmentVideoPhotoBinding)bind(component, view, R.layout.fragment_video_photo);
  }
}
