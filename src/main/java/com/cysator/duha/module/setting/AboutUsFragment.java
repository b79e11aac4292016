/*
 * Shows a fixed three-row list of legal and contact links beneath a header that displays a build
 * version string, in a list fragment whose toolbar carries the about-us title. requestListData
 * supplies the row labels in a set order, and AboutUsItemHolder turns a tapped row's position back
 * into an action, so the label order and the click positions must stay in step. The header gets a
 * placeholder model from requestHeaderData and never reads it. The companion builds the argument
 * bundle and creates instances, and createBundle exposes that bundle statically.
 */
package com.cysator.duha.module.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysator.duha.R;
import com.cysator.duha.base.RecycleViewFragment;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.databinding.ItemAboutUsHeaderBinding;
import com.cysator.duha.databinding.ItemAboutUsViewBinding;
import com.cysator.duha.module.home.NavigationActivity;
import com.cysator.duha.widgets.Toolbar;

import app.ui.AppActionUtils;
import app.ui.ResourceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import core.FragmentViewModel;
import core.ItemViewHolder;

import java.util.ArrayList;

/**
 * List items are plain label strings, and each row and the header are built by the holders
 * declared below.
 */
public final class AboutUsFragment extends RecycleViewFragment<String, FragmentViewModel> {

  public static final AboutUsCompanion Companion = new AboutUsCompanion(null);


  /**
   * Inner class so the click handler can reach the fragment's context. binding is set only by
   * findViews, so bindViewData throws an uninitialized-property exception if it runs before
   * findViews.
   */
  public final class AboutUsItemHolder implements ItemViewHolder<String> {
    private ItemAboutUsViewBinding binding;

    @Override
    public void bindViewData(int position, String model, int extra) {
      Intrinsics.checkNotNullParameter(model, "model");
      ItemAboutUsViewBinding itemAboutUsViewBinding = binding;
      if (itemAboutUsViewBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // model is one of the three labels from requestListData, and position, captured by the
      // listener below, decides what a tap does.
      itemAboutUsViewBinding.title.setText(model);
      ItemAboutUsViewBinding itemAboutUsViewBinding2 = binding;
      if (itemAboutUsViewBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // Each bind replaces the previous listener, so a recycled row acts on its current position
      // and not on the one it showed first.
      itemAboutUsViewBinding2.getRoot().setOnClickListener(view -> onItemClicked(position, AboutUsFragment.this, view));
    }

    // Row 0 opens the privacy policy, row 1 the terms of service, row 2 the contact screen.
    private static final void onItemClicked(int i, AboutUsFragment this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Position 0 skips the switch and reaches the privacy branch after it, and any position
      // above 2 returns without doing anything.
      if (i != 0) {
          switch (i) {
              case 1:
                  AppActionUtils companion = AppActionUtils.INSTANCE;
                  Context requireContext = this$0.requireContext();
                  Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                  companion.openIntentUri(requireContext, "https://www.chatapp.example/terms");
                  return;
              case 2:
                  Context requireContext2 = this$0.requireContext();
                  Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                  // Launches ContactUsFragment through NavigationActivity, passing 9 and the empty
                  // bundle from ContactUsFragment's companion.
                  NavigationActivity.launch(requireContext2, 9, ContactUsFragment.Companion.createArguments());
                  // The transition override follows the launch so that it applies to that
                  // transition. It is skipped when the fragment has no activity.
                  Activity it = this$0.getActivity();
                  if (it != null) {
                      it.overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
                  }
                  return;
              default:
                  return;
          }
      }
      AppActionUtils companion2 = AppActionUtils.INSTANCE;
      Context requireContext3 = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
      companion2.openIntentUri(requireContext3, "https://www.chatapp.example/privacy");
    }

    @Override
    public void findViews(View viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewContainer");
      // Stored for bindViewData. The view passed in is the one createView inflated from
      // item_about_us_view.
      ItemAboutUsViewBinding bind = ItemAboutUsViewBinding.bind(viewGroup);
      Intrinsics.checkNotNullExpressionValue(bind, "bind(viewContainer)");
      binding = bind;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      Intrinsics.checkNotNullParameter(viewGroup, "parentView");
      // attachToRoot is false, so the list adds the row to the parent itself.
      View inflate = layoutInflater.inflate(R.layout.item_about_us_view, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_view, parentView, false)");
      return inflate;
    }
  }

  @Override
  protected ApiResponse<?> requestListData(boolean z, int page, int pageSize) {
    // The labels go in as privacy policy, terms of service, contact us, which matches positions 0,
    // 1 and 2 in onItemClicked. Reordering them here changes what each row opens.
    ArrayList arrayListOf = new ArrayList();
    String string = ResourceHelper.getString(R.string.privacy_policy);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy)");
    arrayListOf.add(string);
    String string2 = ResourceHelper.getString(R.string.terms_of_service);
    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.terms_of_service)");
    arrayListOf.add(string2);
    String string3 = ResourceHelper.getString(R.string.contact_us);
    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.contact_us)");
    arrayListOf.add(string3);
    // Built locally with error set to false, so this list has no failing load path.
    ApiResponse apiResponse = new ApiResponse<>();
    apiResponse.setData(arrayListOf);
    apiResponse.setError(false);
    return apiResponse;
  }

  /**
   * Static shortcut to the companion's bundle.
   */
  public static final Bundle createBundle() {
    return Companion.createArguments();
  }



  @Override
  protected ItemViewHolder<Object> createHeaderViewHolder() {
    // The header holder takes the placeholder object from requestHeaderData as its model.
    return new AboutUsHeaderHolder();
  }



  @Override
  protected View createTitleView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Only the inflater is null-checked, and the bundle is not read. The toolbar_with_recyclerview
    // layout is returned without being attached to viewGroup.
    return layoutInflater.inflate(R.layout.toolbar_with_recyclerview, viewGroup, false);
  }



  @Override
  protected ItemViewHolder<?> createViewHolder(int viewType) {
    // Every view type gets the same label holder.
    return new AboutUsItemHolder();
  }

  public static final class AboutUsCompanion {
    private AboutUsCompanion() {
    }

    /**
     * Turns on arg_load_on_start and turns off arg_need_refresh and NEED_LOAD_MORE. The only
     * difference from BlacklistFragment's bundle is that arg_need_refresh is false here.
     */
    public final Bundle createArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("arg_load_on_start", true);
      bundle.putBoolean("arg_need_refresh", false);
      bundle.putBoolean("NEED_LOAD_MORE", false);
      return bundle;
    }

    public final AboutUsFragment newInstance(Bundle arguments) {
      // A null bundle throws here, before any fragment is created.
      Intrinsics.checkNotNullParameter(arguments, "bundle");
      AboutUsFragment aboutUsFragment = new AboutUsFragment();
      aboutUsFragment.setArguments(arguments);
      return aboutUsFragment;
    }

    /**
     * Used only to build the static Companion field, and the marker argument is ignored.
     */
    public AboutUsCompanion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // mToolbar is read after super.onViewCreated, and if it is still null the title stays unset.
    Toolbar toolbar = mToolbar;
    if (toolbar == null) {
      return;
    }
    toolbar.setTbTitle(R.string.about_us);
  }

  @Override
  protected ApiResponse<?> requestHeaderData(boolean z) {
    // A bare non-null Object is enough, because AboutUsHeaderHolder only null-checks the model and
    // never reads it.
    return new ApiResponse<>(new Object());
  }

  /**
   * Static, unlike the item holder, because it needs nothing from the fragment.
   */
  public static final class AboutUsHeaderHolder implements ItemViewHolder<Object> {
    private ItemAboutUsHeaderBinding binding;

    @Override
    public void bindViewData(int position, Object model, int extra) {
      Intrinsics.checkNotNullParameter(model, "model");
      ItemAboutUsHeaderBinding itemAboutUsHeaderBinding = binding;
      if (itemAboutUsHeaderBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // The version text is a fixed literal here and is not read from the installed package.
      itemAboutUsHeaderBinding.appVersion.setText("2.0.20230411_1008_chatapp");
    }

    @Override
    public void findViews(View viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewContainer");
      ItemAboutUsHeaderBinding bind = ItemAboutUsHeaderBinding.bind(viewGroup);
      Intrinsics.checkNotNullExpressionValue(bind, "bind(viewContainer)");
      binding = bind;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      Intrinsics.checkNotNullParameter(viewGroup, "parentView");
      // attachToRoot is false, as for the item rows.
      View inflate = layoutInflater.inflate(R.layout.item_about_us_header, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026eader, parentView, false)");
      return inflate;
    }
  }
}
