/*
 * Shows a static contact screen: the fragment only inflates the fragment_contact_us data-binding
 * layout and returns its root, with no loading or click handling of its own. AboutUsFragment
 * launches it with the companion's empty argument bundle.
 */
package com.cysator.duha.module.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.base.BaseFragment;
import com.cysator.duha.databinding.FragmentContactUsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import core.FragmentViewModel;

public final class ContactUsFragment extends BaseFragment<FragmentViewModel> {

  public static final ContactUsCompanion Companion = new ContactUsCompanion(null);
  /**
   * Set in createContentView and kept for as long as the fragment lives.
   */
  private FragmentContactUsBinding binding;

  public static final class ContactUsCompanion {
    private ContactUsCompanion() {
    }

    public final Bundle createArguments() {
      // The screen reads no arguments, so the bundle is empty.
      return new Bundle();
    }

    public final ContactUsFragment newInstance(Bundle arguments) {
      ContactUsFragment contactUsFragment = new ContactUsFragment();
      contactUsFragment.setArguments(arguments);
      return contactUsFragment;
    }

    public ContactUsCompanion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }



  public static final Bundle createBundle() {
    return Companion.createArguments();
  }

  @Override
  protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // DataBindingUtil returns the general binding type, which is cast below to this layout's
    // generated class. attachToRoot is false, so the layout is returned without being attached to
    // viewGroup.
    ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_contact_us, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026act_us, container, false)");
    FragmentContactUsBinding fragmentContactUsBinding = (FragmentContactUsBinding) inflate;
    binding = fragmentContactUsBinding;
    if (fragmentContactUsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View root = fragmentContactUsBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }
}
