/*
 * Shows a paged list of past video calls, fetched 20 per page from the account API, with entries
 * whose caller is on the local block list removed. Each row shows the other user's avatar, name,
 * state icon, start time and call duration. Its buttons open a chat, start a live video call or
 * open the user's detail page. While attached, the fragment is registered with AnchorConnection,
 * whose state updates patch the matching rows' user state in place and redraw only those rows. A
 * LabeledText event delivered through EventBus reloads the whole list.
 */
package com.cysator.duha.module.message.videohistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.app.user.UserManager;
import com.cysator.duha.base.RecycleViewFragment;
import com.cysator.duha.chat.chat.ChatFragment;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.local.db.UserDatabase;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.data.model.chat.VideoHistoryInfo;
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.databinding.ItemVideoHistoryBinding;
import com.cysator.duha.module.detail.DetailFragment;
import com.cysator.duha.module.home.NavigationActivity;
import com.cysator.duha.module.live.ui.LiveChatActivity;

import app.ui.ResourceHelper;
import app.ui.TimeFormatter;
import app.ui.ViewExtensionsKt;

import core.FragmentViewModel;
import core.ItemViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.database.BlockedUser;

import org.greenrobot.eventbus.ThreadMode;

import app.core.AnchorConnection;
import app.core.VideoChatPriceCache;

import app.state.CacheHelper;
import app.state.LabeledText;

import kotlin.Unit;

/**
 * List fragment over VideoHistoryInfo rows. Loading and paging come from RecycleViewFragment,
 * which calls requestListData and createViewHolder. The AnchorStateCallback interface lets it
 * receive live user-state changes.
 */
public final class VideoHistoryFragment extends RecycleViewFragment<VideoHistoryInfo, FragmentViewModel> implements AnchorConnection.AnchorStateCallback {
    /**
     * Holds the factory methods; the static createBundle and newInstance below simply forward to
     * it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Walks the current list with a running index and compares uid against each row's caller id.
     * Every matching row whose stored state differs gets the new state and a notifyItemChanged at
     * its own position. Example: if the same caller sits at positions 3 and 7 with state 0 and an
     * update brings state 1, both rows are changed and rebound. A row whose state already equals
     * the update is not redrawn, and rows with no caller never match.
     */
    @Override // app.core.AnchorConnection.AnchorStateCallback
    public void onAnchorStateUpdate(String uid, int state, String unionCode) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(unionCode, "unionCode");
        Iterable listSource = getListSource();
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSource, 10));
        int index = 0;
        for (Object obj : listSource) {
            int nextIndex = index + 1;
            // Guards against the int index wrapping past Integer.MAX_VALUE on an extremely long
            // list.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            VideoHistoryInfo videoHistoryInfo = (VideoHistoryInfo) obj;
            User callUserInfo = videoHistoryInfo.getCallUserInfo();
            if (Intrinsics.areEqual(uid, callUserInfo != null ? callUserInfo.getUserId() : null)) {
                User callUserInfo2 = videoHistoryInfo.getCallUserInfo();
                // Skipping equal states avoids needless rebinds when the same state is reported
                // repeatedly.
                if (!(callUserInfo2 != null && callUserInfo2.getState() == state)) {
                    User callUserInfo3 = videoHistoryInfo.getCallUserInfo();
                    if (callUserInfo3 != null) {
                        callUserInfo3.setState(state);
                    }
                    // The adapter may be null before the list view is set up; the state is still
                    // stored, so the next bind shows it.
                    RecyclerView.Adapter<?> adapter = getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(index);
                    }
                }
            }
            collection.add(Unit.INSTANCE);
            index = nextIndex;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class must attach first; then the fragment registers for anchor state updates
        // so rows can change while it is on screen.
        super.onAttach(context);
        CacheHelper.cacheOnce(this);
        // Each addCallback here is paired with removeCallback in onDetach, so a detached fragment
        // no longer receives row updates.
        AnchorConnection.instance.addCallback(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Undoes the onAttach registrations in the same order they were made, so a re-attached
        // fragment starts from a single registration.
        CacheHelper.replaceInCache(this);
        AnchorConnection.instance.removeCallback(this);
    }

    public static final Bundle createBundle() {
        return Companion.createArguments();
    }

    public static final VideoHistoryFragment newInstance(Bundle bundle) {
        return Companion.newInstance(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sets three base-class flags to true: load on start, allow refresh and allow load-more
         * paging. Any fragment built without these arguments keeps the base class defaults
         * instead.
         */
        public final Bundle createArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_load_on_start", true);
            bundle.putBoolean("arg_need_refresh", true);
            bundle.putBoolean("NEED_LOAD_MORE", true);
            return bundle;
        }

        /**
         * Bit 1 of the mask marks the bundle as omitted. Example: mask 1 replaces the passed
         * bundle with createArguments(), while mask 0 uses the bundle as given.
         */
        public static VideoHistoryFragment newInstance$default(Companion companion, Bundle bundle, int i, Object obj) {
            if ((i & 1) != 0) {
                bundle = companion.createArguments();
            }
            return companion.newInstance(bundle);
        }

        /**
         * The bundle is attached as fragment arguments, so RecycleViewFragment reads the flags
         * from it once it is created.
         */
        public final VideoHistoryFragment newInstance(Bundle bundle) {
            VideoHistoryFragment videoHistoryFragment = new VideoHistoryFragment();
            videoHistoryFragment.setArguments(bundle);
            return videoHistoryFragment;
        }
    }

    @Override // com.cysator.duha.base.RecycleViewFragment
    protected ApiResponse<?> requestListData(boolean isRefresh, int requestType, int page) {
        ApiResponse<ListItemData<VideoHistoryInfo>> apiResponse;
        BlockedUser blockedUser;
        try {
            // The page size is fixed at 20, and the page number comes from the base class.
            apiResponse = (ApiResponse) ApiProvider.INSTANCE.getAccountApi().getCallHistory(page, 20).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            apiResponse = null;
        }
        ApiResponse<ListItemData<VideoHistoryInfo>> apiResponse2 = apiResponse;
        if (apiResponse2 != null) {
            ListItemData<VideoHistoryInfo> data = apiResponse2.getData();
            List<VideoHistoryInfo> items = data != null ? data.getItems() : null;
            // With no data or no items, the response passes through unchanged and filtering is
            // skipped.
            if (items != null) {
                Iterator<VideoHistoryInfo> iterator = items.iterator();
                // The block list is read once per page from the local database and then scanned
                // for each entry. The iterator.remove below needs the API's item list to be
                // mutable.
                List<BlockedUser> all = UserDatabase.Companion.getInstance().createBlockUserDao().getAllBlockedUsers();
                while (iterator.hasNext()) {
                    VideoHistoryInfo item = iterator.next();
                    Iterator<BlockedUser> blockedIterator = all.iterator();
                    // Drop entries whose caller is on the local block list
                    while (true) {
                        if (!blockedIterator.hasNext()) {
                            blockedUser = null;
                            break;
                        }
                        BlockedUser candidate = blockedIterator.next();
                        // Entries with no caller info never match a blocked user, so they are
                        // always kept.
                        if (item.getCallUserInfo() != null && Intrinsics.areEqual(candidate.getUserId(), item.getCallUserInfo().getUserId())) {
                            blockedUser = candidate;
                            break;
                        }
                    }
                    if (blockedUser != null) {
                        iterator.remove();
                    }
                }
            }
        }
        // Returns a fresh ApiResponse instead of null on failure, so the base class always
        // receives an object.
        return apiResponse2 == null ? new ApiResponse<>("") : apiResponse2;
    }

    @Override // com.cysator.duha.base.RecycleViewFragment
    protected ItemViewHolder<?> createViewHolder(int viewType) {
        return new VideoHistoryItemHolder();
    }

    /**
     * Binds one row and handles its clicks. The binding is set in findViews and the model in
     * bindViewData, so findViews must run first or any binding access throws an
     * uninitialized-property exception.
     */
    public final class VideoHistoryItemHolder implements ItemViewHolder<VideoHistoryInfo>, View.OnClickListener {
        private ItemVideoHistoryBinding binding;
        /**
         * The model last bound to this row. It is null until bindViewData runs, and clicks read it
         * to find the caller.
         */
        private VideoHistoryInfo info;

        @Override // core.ItemViewHolder
        public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parentView");
            // Inflates without attaching (false), leaving the RecyclerView to add the row to its
            // parent.
            View inflate = layoutInflater.inflate(2131558725, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026story, parentView, false)");
            return inflate;
        }

        @Override // core.ItemViewHolder
        public void findViews(View view, int position) {
            Intrinsics.checkNotNullParameter(view, "viewContainer");
            ItemVideoHistoryBinding bind = ItemVideoHistoryBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(viewContainer)");
            this.binding = bind;
            if (bind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                bind = null;
            }
            bind.ivChat.setOnClickListener(this);
            ItemVideoHistoryBinding itemVideoHistoryBinding = this.binding;
            if (itemVideoHistoryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemVideoHistoryBinding = null;
            }
            itemVideoHistoryBinding.lottieVideoCall.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override // core.ItemViewHolder
        public void bindViewData(int position, VideoHistoryInfo videoHistoryInfo, int viewType) {
            Intrinsics.checkNotNullParameter(videoHistoryInfo, "model");
            this.info = videoHistoryInfo;
            User callUserInfo = videoHistoryInfo.getCallUserInfo();
            if (callUserInfo != null) {
                ItemVideoHistoryBinding itemVideoHistoryBinding = this.binding;
                if (itemVideoHistoryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemVideoHistoryBinding = null;
                }
                SimpleDraweeView simpleDraweeView = itemVideoHistoryBinding.ivAvatar;
                Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "binding.ivAvatar");
                ViewExtensionsKt.loadImageResized(simpleDraweeView, callUserInfo.getAvatar());
                ItemVideoHistoryBinding itemVideoHistoryBinding2 = this.binding;
                if (itemVideoHistoryBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemVideoHistoryBinding2 = null;
                }
                itemVideoHistoryBinding2.tvName.setText(callUserInfo.getUserName());
                // State 0 hides the free tag and the video-call button and shows the chat button.
                // States 1 and 2 show the video-call button, hide the chat button and show the
                // free tag only when the cached price counts as free. They differ only in their
                // status icon. Any other state leaves these views unchanged.
                switch (callUserInfo.getState()) {
                    case 0:
                        ItemVideoHistoryBinding itemVideoHistoryBinding3 = this.binding;
                        if (itemVideoHistoryBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding3 = null;
                        }
                        itemVideoHistoryBinding3.tvFree.setVisibility(View.GONE);
                        ItemVideoHistoryBinding itemVideoHistoryBinding4 = this.binding;
                        if (itemVideoHistoryBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding4 = null;
                        }
                        itemVideoHistoryBinding4.ivOnlineStatus.setImageResource(2131231320);
                        ItemVideoHistoryBinding itemVideoHistoryBinding5 = this.binding;
                        if (itemVideoHistoryBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding5 = null;
                        }
                        itemVideoHistoryBinding5.lottieVideoCall.setVisibility(View.INVISIBLE);
                        ItemVideoHistoryBinding itemVideoHistoryBinding6 = this.binding;
                        if (itemVideoHistoryBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding6 = null;
                        }
                        itemVideoHistoryBinding6.ivChat.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ItemVideoHistoryBinding itemVideoHistoryBinding7 = this.binding;
                        if (itemVideoHistoryBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding7 = null;
                        }
                        View view2 = itemVideoHistoryBinding7.tvFree;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.tvFree");
                        UserManager userManager = UserManager.INSTANCE;
                        VideoChatPriceCache videoChatPriceCache = VideoChatPriceCache.INSTANCE;
                        String userId = callUserInfo.getUserId();
                        Intrinsics.checkNotNullExpressionValue(userId, "it.userId");
                        // Visibility depends on the price cached for this caller's id. A price
                        // change without a rebind leaves the tag stale until the row is redrawn.
                        view2.setVisibility(userManager.isVideoChatFree(videoChatPriceCache.getVideoChatPrice(userId)) ? View.VISIBLE : View.GONE);
                        ItemVideoHistoryBinding itemVideoHistoryBinding8 = this.binding;
                        if (itemVideoHistoryBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding8 = null;
                        }
                        itemVideoHistoryBinding8.ivOnlineStatus.setImageResource(2131231321);
                        ItemVideoHistoryBinding itemVideoHistoryBinding9 = this.binding;
                        if (itemVideoHistoryBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding9 = null;
                        }
                        itemVideoHistoryBinding9.lottieVideoCall.setVisibility(View.VISIBLE);
                        ItemVideoHistoryBinding itemVideoHistoryBinding10 = this.binding;
                        if (itemVideoHistoryBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding10 = null;
                        }
                        itemVideoHistoryBinding10.ivChat.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ItemVideoHistoryBinding itemVideoHistoryBinding11 = this.binding;
                        if (itemVideoHistoryBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding11 = null;
                        }
                        View view3 = itemVideoHistoryBinding11.tvFree;
                        Intrinsics.checkNotNullExpressionValue(view3, "binding.tvFree");
                        UserManager userManager2 = UserManager.INSTANCE;
                        VideoChatPriceCache videoChatPriceCache2 = VideoChatPriceCache.INSTANCE;
                        String userId2 = callUserInfo.getUserId();
                        Intrinsics.checkNotNullExpressionValue(userId2, "it.userId");
                        view3.setVisibility(userManager2.isVideoChatFree(videoChatPriceCache2.getVideoChatPrice(userId2)) ? View.VISIBLE : View.GONE);
                        ItemVideoHistoryBinding itemVideoHistoryBinding12 = this.binding;
                        if (itemVideoHistoryBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding12 = null;
                        }
                        itemVideoHistoryBinding12.ivOnlineStatus.setImageResource(2131231319);
                        ItemVideoHistoryBinding itemVideoHistoryBinding13 = this.binding;
                        if (itemVideoHistoryBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding13 = null;
                        }
                        itemVideoHistoryBinding13.lottieVideoCall.setVisibility(View.VISIBLE);
                        ItemVideoHistoryBinding itemVideoHistoryBinding14 = this.binding;
                        if (itemVideoHistoryBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            itemVideoHistoryBinding14 = null;
                        }
                        itemVideoHistoryBinding14.ivChat.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            ItemVideoHistoryBinding itemVideoHistoryBinding15 = this.binding;
            if (itemVideoHistoryBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemVideoHistoryBinding15 = null;
            }
            // Start and end times are multiplied by 1000, so they are taken as seconds and turned
            // into milliseconds for the formatter.
            itemVideoHistoryBinding15.tvTime.setText(TimeFormatter.formatRelativeTime(videoHistoryInfo.getChatStartTime() * 1000, TimeFormatter.chatTimeFormatter));
            // Example: start 1000 and end 1090 give 90 seconds, or 90000 ms. Math.abs keeps the
            // duration positive even if end precedes start.
            long abs = Math.abs(videoHistoryInfo.getChatEndTime() - videoHistoryInfo.getChatStartTime()) * 1000;
            ItemVideoHistoryBinding itemVideoHistoryBinding16 = this.binding;
            if (itemVideoHistoryBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemVideoHistoryBinding16 = null;
            }
            // The duration text is a string resource followed directly by the formatted duration,
            // with no separator added.
            itemVideoHistoryBinding16.tvDuration.setText(ResourceHelper.getString(2131951906) + TimeFormatter.formatDuration(abs));
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "v");
            int id = view.getId();
            if (id == R.id.iv_chat) {
                VideoHistoryInfo videoHistoryInfo = this.info;
                User callUserInfo = videoHistoryInfo != null ? videoHistoryInfo.getCallUserInfo() : null;
                if (callUserInfo != null) {
                    VideoHistoryFragment videoHistoryFragment = VideoHistoryFragment.this;
                    Context requireContext = videoHistoryFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Opens NavigationActivity with code 13 and chat arguments built from the
                    // caller's id and name. The third argument is passed as null.
                    NavigationActivity.launch(requireContext, 13, ChatFragment.Companion.buildArgs(callUserInfo.getUserId(), callUserInfo.getUserName(), null));
                }
            } else if (id == R.id.lottie_video_call) {
                VideoHistoryInfo videoHistoryInfo2 = this.info;
                AnchorInfo callUserInfo2 = videoHistoryInfo2 != null ? videoHistoryInfo2.getCallUserInfo() : null;
                if (callUserInfo2 != null) {
                    VideoHistoryFragment videoHistoryFragment2 = VideoHistoryFragment.this;
                    LiveChatActivity.LiveChatLauncher liveChatLauncher = LiveChatActivity.Companion;
                    Context requireContext2 = videoHistoryFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    String userId = callUserInfo2.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "it.userId");
                    // Mask 8 leaves the fourth launcher parameter at its default. The caller info
                    // itself is passed as the anchor.
                    LiveChatActivity.LiveChatLauncher.startDefault$default(liveChatLauncher, requireContext2, userId, callUserInfo2, null, 8, null);
                }
            } else {
                VideoHistoryInfo videoHistoryInfo3 = this.info;
                User callUserInfo3 = videoHistoryInfo3 != null ? videoHistoryInfo3.getCallUserInfo() : null;
                if (callUserInfo3 != null) {
                    VideoHistoryFragment videoHistoryFragment3 = VideoHistoryFragment.this;
                    Context requireContext3 = videoHistoryFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    NavigationActivity.launch(requireContext3, 5, DetailFragment.createBundle(callUserInfo3.getUserId()));
                }
            }
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceivedReportEvent(LabeledText labeledText) {
        Intrinsics.checkNotNullParameter(labeledText, "reportEvent");
        // Any LabeledText event reloads the list from the first page, so entries blocked since the
        // last load drop out on the next fetch.
        refreshData();
    }
}
