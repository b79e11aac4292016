/*
 * Holds the two views of the conversation list layout: a SwipeRefreshLayout that wraps the list,
 * and the RecyclerView that shows the conversations. The inflate overloads create
 * R.layout.fragment_conversation_list through the data binding runtime, and bind wraps a view
 * already inflated from it. Both return a concrete subclass that sets the two final fields through
 * the protected constructor.
 */
package com.cysator.duha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysator.duha.R;

public abstract class FragmentConversationListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout conversationRefreshLayout;

  @NonNull
  public final RecyclerView rvConversations;

  protected FragmentConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout conversationRefreshLayout,
      RecyclerView rvConversations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationRefreshLayout = conversationRefreshLayout;
    this.rvConversations = rvConversations;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component. root gives layout params, and attachToParent decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The other inflate overloads that take a parent end here; inflateInternal inflates the list
    // layout and returns its binding. It is marked deprecated.
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, root, attachToParent, component);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, null, false, component);
  }

  public static FragmentConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_conversation_list; the cast fails if it was bound to
    // another layout.
    return (FragmentConversationListBinding)bind(component, view, R.layout.fragment_conversation_list);
  }
}
