/*
 * Shows a searchable list of anchors for the keyword typed in a title bar, fetching 20 results per
 * page with a blocking Retrofit call in requestListData. createTitleView inflates the title bar
 * and onViewCreated wires it, and requestListData reads the query from that input, so it relies on
 * createTitleView having run. Each row is a SearchUserViewHolder that shows avatar, name, id,
 * price and online state, and sends clicks to the detail page, chat or a video call. Between
 * onAttach and onDetach the fragment is registered with AnchorConnection, and it updates a row's
 * state in place when a matching update arrives.
 */
package com.cysator.duha.module.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AnchorApi;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.app.user.UserManager;
import com.cysator.duha.base.RecycleViewFragment;
import com.cysator.duha.chat.chat.ChatFragment;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.ListItemData;
import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.databinding.ItemSearchUserBinding;
import com.cysator.duha.databinding.LayoutSearchTitleBinding;
import com.cysator.duha.module.detail.DetailFragment;
import com.cysator.duha.module.home.NavigationActivity;
import com.cysator.duha.module.live.ui.LiveChatActivity;
import app.core.AnchorConnection;
import app.core.VideoChatPriceCache;
import network.ApiClient;
import core.FragmentViewModel;
import core.ItemViewHolder;
import app.ui.ResourceHelper;
import app.ui.UiUtils;
import app.ui.ViewExtensionsKt;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class SearchFragment extends RecycleViewFragment<AnchorInfo, FragmentViewModel> implements AnchorConnection.AnchorStateCallback {
    public static final Companion Companion = new Companion();

    /**
     * Passes a null keyword, so createArguments stores arg_load_on_start as false.
     */
    public static SearchFragment newInstance() {
        return newInstance(null);
    }

    public static SearchFragment newInstance(String keyword) {
        return Companion.newInstance(Companion.createArguments(keyword));
    }
    private String mKeyWord;
    private LayoutSearchTitleBinding titleBinding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Loading on start is enabled only for a non-empty keyword: "cat" gives true, while null
         * or "" gives false. The refresh and load-more flags are always false.
         */
        public final Bundle createArguments(String str) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", str);
            bundle.putBoolean("arg_load_on_start", !TextUtils.isEmpty(str));
            bundle.putBoolean("arg_need_refresh", false);
            bundle.putBoolean("NEED_LOAD_MORE", false);
            return bundle;
        }

        public final SearchFragment newInstance(Bundle bundle) {
            SearchFragment searchFragment = new SearchFragment();
            searchFragment.setArguments(bundle);
            return searchFragment;
        }
    }

    /**
     * findViews must run before bindViewData because it creates the binding. bindViewData keeps
     * the bound item in anchor so that onClick acts on the row's current user.
     */
    public final class SearchUserViewHolder implements ItemViewHolder<AnchorInfo>, View.OnClickListener {
        private ItemSearchUserBinding binding;
        private AnchorInfo anchor;

        public SearchUserViewHolder() {
        }

        @Override
        public void findViews(View viewContainer, int viewType) {
            binding = ItemSearchUserBinding.bind(viewContainer);
            viewContainer.setOnClickListener(this);
            binding.lottieVideoCall.setOnClickListener(this);
            binding.ivChat.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // A click anywhere else on the item opens the user's detail page
            if (id != R.id.iv_chat && id != R.id.lottie_video_call) {
                // Every branch checks anchor for null, so a click before any bind does nothing.
                User user = anchor;
                if (user != null) {
                    SearchFragment context = SearchFragment.this;
                    Context requireContext = context.requireContext();
                    Bundle buildArguments = DetailFragment.createBundle(user.getUserId());
                    NavigationActivity.start(requireContext, 5, buildArguments);
                }
            } else if (id == R.id.iv_chat) {
                User user = anchor;
                if (user != null) {
                    SearchFragment context = SearchFragment.this;
                    Context requireContext = context.requireContext();
                    String userId = user.getUserId();
                    String userName = user.getUserName();
                    Bundle buildArgs = ChatFragment.Companion.buildArgs(userId, userName, null);
                    NavigationActivity.start(requireContext, 13, buildArgs);
                }
            } else {
                // The video-call branch passes the whole AnchorInfo as well as its id.
                AnchorInfo user = anchor;
                if (user != null) {
                    SearchFragment targetFragment = SearchFragment.this;
                    LiveChatActivity.Companion companion = LiveChatActivity.Companion;
                    Context requireContext = targetFragment.requireContext();
                    String userId = user.getUserId();

                    LiveChatActivity.Companion.start(companion, requireContext, userId, user, null, 8, null);
                }
            }
        }


        /**
         * The state drives the row: 0 shows the offline icon and the chat button and hides the
         * free tag. 1 and 2 show the online or calling icon and the video-call button, and show
         * the free tag when isFreeCall(price) holds. Any other state leaves these views as the
         * last bind set them. The price text is written for every state.
         */
        @Override
        public void bindViewData(int index,  AnchorInfo user, int viewType) {
            anchor = user;
            
            SimpleDraweeView ivAvatar = binding.ivAvatar;
            ViewExtensionsKt.loadImageResized(ivAvatar, user.getAvatar());
            
            binding.tvName.setText(user.getUserName());
            binding.tvId.setText(ResourceHelper.getString(R.string.user_id, user.getUserId()));
            // One cached price per user id feeds both the free-call check and the coin label.
            int price = VideoChatPriceCache.INSTANCE.getVideoChatPrice(user.getUserId());

            int state = user.getState();
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        binding.tvFree.setVisibility(UserManager.INSTANCE.isFreeCall(price) ? View.VISIBLE : View.GONE);

                        binding.ivOnlineStatus.setImageResource(R.drawable.ic_online_calling);

                        binding.lottieVideoCall.setVisibility(View.VISIBLE);
                        binding.ivChat.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.tvFree.setVisibility(UserManager.INSTANCE.isFreeCall(price) ? View.VISIBLE : View.GONE);
                    binding.ivOnlineStatus.setImageResource(R.drawable.ic_online);

                    binding.lottieVideoCall.setVisibility(View.VISIBLE);
                    binding.ivChat.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.tvFree.setVisibility(View.GONE);
                binding.ivOnlineStatus.setImageResource(R.drawable.ic_offline);

                binding.lottieVideoCall.setVisibility(View.INVISIBLE);
                binding.ivChat.setVisibility(View.VISIBLE);
            }
            binding.tvPrice.setText(ResourceHelper.getString(R.string.coin_format, Integer.valueOf(price)));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            return inflater.inflate(R.layout.item_search_user, parentView, false);
        }
    }

    /**
     * Reads titleBinding without a null check, so it depends on createTitleView having set it.
     * onViewCreated calls it after super.onViewCreated.
     */
    private final void bindTitleLayout() {
        LayoutSearchTitleBinding binding = titleBinding;


        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            LayoutSearchTitleBinding binding2 = titleBinding;


            // Trimming makes a query of only spaces count as empty, so "  " does not trigger a
            // search.
            String keyword = binding2.searchInput.getText().toString().trim();
            // Action id 3 is EditorInfo.IME_ACTION_SEARCH
            if (actionId == 3 && !TextUtils.isEmpty(keyword)) {
                refreshData();
                UiUtils.hideSoftInput(titleBinding.searchInput.getContext(), titleBinding.searchInput);
            }
            // Returning false leaves the editor action unconsumed, so the default handling for the
            // action still runs.
            return false;
        });

        binding.searchCancel.setOnClickListener(v -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        // This watcher is added before the initial setText below, so the delete button's
        // visibility also matches the starting keyword.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                titleBinding.searchDelete.setVisibility(TextUtils.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Clearing the text fires onTextChanged with an empty sequence, which hides the delete
        // button again.
        binding.searchDelete.setOnClickListener(v -> 
            titleBinding.searchInput.setText(""));

        // mKeyWord is "" when the arguments hold no keyword or a null one. In that case the field
        // stays empty and the delete button is hidden.
        binding.searchInput.setText(mKeyWord);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutSearchTitleBinding inflate = LayoutSearchTitleBinding.inflate(inflater, container, false);
        titleBinding = inflate;
        return inflate.getRoot();
    }

    /**
     * Finds the first listed anchor whose id equals uid. If there is none, or its state already
     * equals the new state, nothing happens. Otherwise the item is changed in place and only its
     * row is redrawn. For example, an update ("42", 2) for a listed anchor 42 in state 1 sets
     * state 2 and calls notifyItemChanged at its index.
     */
    @Override
    public void onAnchorStateUpdate(String uid, int state, String unionCode) {
        Iterable listSource = getListSource();
        Object obj = null;
        Iterator it = listSource.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (uid.equals(((AnchorInfo) next).getUserId())) {
                obj = next;
                break;
            }
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;

        // Skipping unchanged states avoids redrawing a row when an update repeats the state it
        // already shows.
        if (anchorInfo != null && anchorInfo.getState() != state) {
            anchorInfo.setState(state);
            int indexOf = getListSource().indexOf(anchorInfo);
            // indexOf is checked again because it uses equals. A negative index would make
            // notifyItemChanged target an invalid position.
            if (indexOf < 0) {
                return;
            }
            RecyclerView.Adapter<?> adapter = getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(indexOf);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getString with a default turns a missing or null keyword into "". The field is null only
        // when the fragment has no arguments at all.
        mKeyWord = getArguments() != null ? getArguments().getString("keyword", "") : null;
        // Registering here and unregistering in onDetach limits callbacks to the time the fragment
        // is attached. The AnchorConnection instance is shared.
        AnchorConnection.instance.addCallback(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AnchorConnection.instance.removeCallback(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindTitleLayout();
    }

    @Override 
    protected ApiResponse<?> requestListData(boolean isRefresh, int userType, int page) {
        ApiResponse<?> apiResponse = null;
        try {
            Retrofit retrofitClient = ApiClient.getInstance();
            // 20 results per page
            Call<ApiResponse<ListItemData<AnchorInfo>>> searchAnchors = 
                retrofitClient.create(AnchorApi.class)
                    .searchAnchors(titleBinding.searchInput.getText().toString(), page, 20);
            // execute blocks until the response arrives, so this must not run on the main thread.
            Response<ApiResponse<ListItemData<AnchorInfo>>> execute = searchAnchors.execute();
            // body() is null for an unsuccessful HTTP response. Like a thrown exception, this
            // falls through to the error response below.
            apiResponse = execute.body();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // The caller never receives null: any failure becomes an ApiResponse built with the
        // message "Occur error".
        return apiResponse != null ? apiResponse : new ApiResponse<>("Occur error");
    }

    @Override 
    protected ItemViewHolder<?> createViewHolder(int viewType) {
        // Each call creates a new holder, which keeps its own binding and bound anchor.
        return new SearchUserViewHolder();
    }
}
