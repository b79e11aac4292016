/*
 * Supplies the conversation list with paged conversations that hide blocked users, and refreshes
 * the online state of conversation peers. The block list is read from the user database when the
 * paging flow starts and kept in a field that the filter reads on each page emission.
 */
package com.cysator.duha.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.database.BlockedUser
import com.cysator.duha.app.sdks.IMManager
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.db.entity.ConversationModel
import com.cysator.duha.data.local.db.UserDatabase
import com.cysator.duha.data.model.config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ConversationsViewModel: ViewModel() {

    val rewardLiveData = MutableLiveData<AdConfig>()

    /**
     * Stays null until the first load; while it is null, the filter keeps every conversation.
     */
    private var blockUsers: List<BlockedUser>? = null

    fun updateAnchorsOnlineState(conversations: List<ConversationModel>, complete: (() -> Unit)? = {}) {
        // complete runs after every fetch, even when no states return, and may run before the
        // launched state update finishes.
        IMManager.fetchUserStates(conversations) {
            if (!it.isNullOrEmpty()) {
                viewModelScope.launch {
                    IMKit.instance.updateUserState(it)
                }
            }

            complete?.invoke()
        }
    }

    /**
     * Pages of 20, with 60 loaded first and at most 120 held; cachedIn lets new observers reuse
     * loaded pages.
     */
    val conversations: LiveData<PagingData<ConversationModel>> = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 3, initialLoadSize = 60, maxSize = 120),
        pagingSourceFactory = {
            IMKit.instance.getConversationPagingSource("ad_conversation_native_id")
        }
    ).flow.onStart {
        // Load the block list before the first page is filtered.
        blockUsers = UserDatabase.instance.createBlockUserDao().getAllBlockedUsers()
    }.map { items ->
        // Hide conversations with blocked users
        items.filter {
            // Linear search, so each conversation costs one pass over the block list.
            blockUsers?.find { blocked -> blocked.userId == it.userID } == null
        }
    }.flowOn(
        Dispatchers.Default
    ).cachedIn(viewModelScope).asLiveData()

    /**
     * Reloads the block list in the background; it applies only to page emissions that come after
     * it.
     */
    fun updateBlockUserList() {
        viewModelScope.launch(Dispatchers.Default) {
            blockUsers = UserDatabase.instance.createBlockUserDao().getAllBlockedUsers()
        }
    }
}
