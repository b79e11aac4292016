/*
 * Lists the users this account has blocked, fetched from the server, with avatar, name, id,
 * country and an online-state icon on each row. Tapping a row opens that user's detail screen.
 * Tapping its remove button sends an unblock request, and on success the list is reloaded, the
 * user is removed from the chat blacklist and the local database, and a BlacklistChangedEvent is
 * posted. While attached, the fragment also receives AnchorConnection state updates and redraws
 * just the affected row. Click handling and state display both rely on the holder's model field,
 * which bindViewData sets.
 */
package com.cysator.duha.module.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.base.RecycleViewFragment;
import com.cysator.duha.chat.IMKit;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.local.db.DBHelper;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.databinding.ItemBlockedUserBinding;
import com.cysator.duha.module.detail.DetailFragment;
import com.cysator.duha.module.home.NavigationActivity;
import com.cysator.duha.widgets.Toolbar;

import app.core.AnchorConnection;
import events.BlacklistChangedEvent;
import events.EventDispatcher;
import network.ApiClient;
import app.api.AnchorApi;
import app.api.ApiResponseHandler;
import app.ui.AppActionUtils;
import app.ui.ResourceHelper;
import app.ui.UiUtils;
import app.ui.ViewExtensionsKt;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import core.FragmentViewModel;
import core.ItemViewHolder;

/**
 * Implements AnchorStateCallback so that onAnchorStateUpdate receives state changes for as long as
 * onAttach's registration lasts.
 */
public final class BlacklistFragment extends RecycleViewFragment<User, FragmentViewModel> implements AnchorConnection.AnchorStateCallback {

  public static final BlacklistCompanion Companion = new BlacklistCompanion(null);

  @Override
  public void onAnchorStateUpdate(String uid, int newState, String unionCode) {
    Object obj;
    Intrinsics.checkNotNullParameter(uid, "uid");
    Intrinsics.checkNotNullParameter(unionCode, "unionCode");
    // A linear scan for the first user whose id equals uid, leaving obj null when nothing matches.
    Iterator it = getListSource().iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (Intrinsics.areEqual(uid, ((User) obj).getUserId())) {
        break;
      }
    }
    User user = (User) obj;
    // An unknown uid or an unchanged state returns early, so no row is redrawn without need.
    if (user == null || user.getState() == newState) {
      return;
    }
    user.setState(newState);
    // Example: if the match is at index 2 and its state moves from 1 to 2, position 2 is notified
    // and rebinds with the busy icon.
    int indexOf = getListSource().indexOf(user);
    if (indexOf < 0) {
      return;
    }
    // With no adapter the new state is still stored on the user, so the next bind shows it.
    RecyclerView.Adapter<?> adapter = getAdapter();
    if (adapter == null) {
      return;
    }
    adapter.notifyItemChanged(indexOf);
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // Registers with the shared AnchorConnection instance, and onDetach removes the registration,
    // so state callbacks stop once the fragment detaches.
    AnchorConnection.instance.addCallback(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    AnchorConnection.instance.removeCallback(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Read after super.onViewCreated, and a null toolbar leaves the title unset.
    Toolbar toolbar = mToolbar;
    if (toolbar == null) {
      return;
    }
    toolbar.setTbTitle(R.string.black_list);
  }

  @Override
  protected ApiResponse<?> requestListData(boolean z, int page, int pageSize) {
    ApiResponse<ListItemData<User>> apiResponse;
    try {
      // A synchronous Retrofit call on the calling thread. body() is null when the HTTP status is
      // not a success.
      apiResponse = (ApiResponse) ApiClient.getRetrofit().create(AnchorApi.class).getBlacklist().execute().body();
    } catch (Exception e2) {
      e2.printStackTrace();
      apiResponse = null;
    }
    // A thrown exception and a missing body both end here, producing an empty response with error
    // set to true.
    if (apiResponse == null) {
      apiResponse = new ApiResponse<>();
      apiResponse.setError(true);
    }
    return apiResponse;
  }

  /**
   * Static shortcut to the companion's bundle.
   */
  public static final Bundle createBundle() {
    return Companion.createArguments();
  }

  @Override
  protected View createTitleView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Only the inflater is null-checked, and the toolbar_with_recyclerview layout is returned
    // without being attached to viewGroup.
    return layoutInflater.inflate(R.layout.toolbar_with_recyclerview, viewGroup, false);
  }

  @Override
  protected ItemViewHolder<?> createViewHolder(int viewType) {
    // One holder type serves every row.
    return new BlacklistItemHolder();
  }

  public static final class BlacklistCompanion {
    private BlacklistCompanion() {
    }

    /**
     * Uses the same flags as AboutUsFragment's bundle, except that arg_need_refresh is true here.
     */
    public final Bundle createArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("arg_load_on_start", true);
      bundle.putBoolean("arg_need_refresh", true);
      bundle.putBoolean("NEED_LOAD_MORE", false);
      return bundle;
    }

    /**
     * Unlike AboutUsFragment's newInstance, this one does not null-check the bundle.
     */
    public final BlacklistFragment newInstance(Bundle arguments) {
      BlacklistFragment blacklistFragment = new BlacklistFragment();
      blacklistFragment.setArguments(arguments);
      return blacklistFragment;
    }

    public BlacklistCompanion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  /**
   * Inner class so that onClick can reach the fragment for requireContext, refreshData and the
   * activity check.
   */
  public final class BlacklistItemHolder implements ItemViewHolder<User>, View.OnClickListener {
    private ItemBlockedUserBinding binding;
    /**
     * The user last bound to this row. onClick reads it and throws an uninitialized-property
     * exception if no bind has happened yet.
     */
    private User model;

    @Override
    public void findViews(View viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewContainer");
      ItemBlockedUserBinding bind = ItemBlockedUserBinding.bind(viewGroup);
      Intrinsics.checkNotNullExpressionValue(bind, "bind(viewContainer)");
      binding = bind;
      if (bind == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // The holder listens to both the whole row and the remove button, and onClick tells the two
      // apart by view id.
      bind.getRoot().setOnClickListener(this);
      ItemBlockedUserBinding itemBlockedUserBinding2 = binding;
      if (itemBlockedUserBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      itemBlockedUserBinding2.tvRemove.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      // The remove button sends an unblock request, and any other click, which here means the row,
      // opens the detail screen.
      if (v.getId() == R.id.tv_remove) {
          AppActionUtils companion = AppActionUtils.INSTANCE;
          AnchorApi anchorApi = ApiProvider.INSTANCE.getIAnchorApi();
          User user = model;
          if (user == null) {
              Intrinsics.throwUninitializedPropertyAccessException("model");
              throw null;
          } else {
              // The request is built from the id of the user bound at the moment of the tap.
              io.reactivex.rxjava3.core.Observable<ApiResponse<String>> unBlockUser = anchorApi.unblockUser(user.getUserId());
              Intrinsics.checkNotNullExpressionValue(unBlockUser, "ApiProvider.iAnchorApi.unBlockUser(model.userId)");
              BlacklistFragment fragment = BlacklistFragment.this;
              // The unblock result arrives asynchronously, and the list and local state change
              // only in onUnblockResult.
              // A separate holder keeps the tapped user, so a later rebind of this row does not change it.
              BlacklistItemHolder target = new BlacklistItemHolder();
              target.model = user;
              // Every tap starts its own subscription, so repeated taps send repeated unblock
              // requests.
              companion.subscribeWithConsumer(unBlockUser, response -> onUnblockResult(fragment, target, response));
          }

        } else {
            Context requireContext = BlacklistFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            User user2 = model;
            if (user2 != null) {
                // Passes 5 and a DetailFragment bundle built from the bound user's id.
                NavigationActivity.launch(requireContext, 5, DetailFragment.createBundle(user2.getUserId()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
    }

    // After a successful unblock: reload the list, update the chat blacklist and the local db, and notify listeners.
    private static final void onUnblockResult(BlacklistFragment this$0, BlacklistItemHolder this$1, ApiResponse apiResponse) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(this$1, "this$1");
      Intrinsics.checkNotNullParameter(apiResponse, "it");
      // The follow-up work runs only when handleResponse returns false and UiUtils.isActivityAlive
      // accepts the fragment's activity, so a reply that arrives after the screen is gone does
      // nothing.
      if (!ApiResponseHandler.handleResponse(apiResponse) && UiUtils.isActivityAlive(this$0.getActivity())) {
          // The reload runs first. The chat blacklist, the database row and the event then use
          // the passed holder's model, which is the user tapped.
          this$0.refreshData();
          IMKit iMKit = IMKit.instance;
          User user = this$1.model;
          if (user != null) {
              // The chat kit takes a list of ids, here holding only one.
              iMKit.removeFromBlackList(CollectionsKt.listOf(user.getUserId()));
              DBHelper companion = DBHelper.Companion.getInstance();
              User user2 = this$1.model;
              if (user2 != null) {
                  String userId = user2.getUserId();
                  Intrinsics.checkNotNullExpressionValue(userId, "model.userId");
                  // Deletes the user's blocked entry by id so that the local database agrees with
                  // the server.
                  companion.deleteBlockUser(userId);
                  // Posted last, after the chat blacklist and the database have both changed.
                  EventDispatcher.post(new BlacklistChangedEvent());
                  return;
              }
              Intrinsics.throwUninitializedPropertyAccessException("model");
              throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("model");
          throw null;
      }
    }

    @Override
    public void bindViewData(int position, User model, int extra) {
      Intrinsics.checkNotNullParameter(model, "model");
      // Stored before any view is updated, so clicks on this row act on this user.
      this.model = model;
      ItemBlockedUserBinding itemBlockedUserBinding = binding;
      if (itemBlockedUserBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      SimpleDraweeView simpleDraweeView = itemBlockedUserBinding.ivAvatar;
      Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "binding.ivAvatar");
      // Loads the avatar into the image view through the resizing helper.
      ViewExtensionsKt.loadImageResized(simpleDraweeView, model.getAvatar());
      ItemBlockedUserBinding itemBlockedUserBinding2 = binding;
      if (itemBlockedUserBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      itemBlockedUserBinding2.tvName.setText(model.getUserName());
      ItemBlockedUserBinding itemBlockedUserBinding3 = binding;
      if (itemBlockedUserBinding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // The big_id format string takes the user id as its argument.
      itemBlockedUserBinding3.tvId.setText(ResourceHelper.getFormattedString(R.string.big_id, model.getUserId()));
      ItemBlockedUserBinding itemBlockedUserBinding4 = binding;
      if (itemBlockedUserBinding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      itemBlockedUserBinding4.tvCountry.setText(model.getCountry());
      // State 0 shows the offline icon, 1 the online icon and 2 the busy icon. Any other value
      // returns without touching the icon, so it keeps whatever the recycled view showed before.
      int state = model.getState();
      if (state == 0) {
        ItemBlockedUserBinding itemBlockedUserBinding5 = binding;
        if (itemBlockedUserBinding5 != null) {
          itemBlockedUserBinding5.ivOnlineStatus.setImageResource(R.drawable.anchor_state_offline);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      } else if (state != 1) {
        if (state != 2) {
          return;
        }
        ItemBlockedUserBinding itemBlockedUserBinding6 = binding;
        if (itemBlockedUserBinding6 != null) {
          itemBlockedUserBinding6.ivOnlineStatus.setImageResource(R.drawable.anchor_status_busy);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      } else {
        ItemBlockedUserBinding itemBlockedUserBinding7 = binding;
        if (itemBlockedUserBinding7 != null) {
          itemBlockedUserBinding7.ivOnlineStatus.setImageResource(R.drawable.anchor_state_online);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      Intrinsics.checkNotNullParameter(viewGroup, "parentView");
      // attachToRoot is false, so the list adds the row to the parent itself.
      View inflate = layoutInflater.inflate(R.layout.item_blocked_user, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_user, parentView, false)");
      return inflate;
    }
  }
}
