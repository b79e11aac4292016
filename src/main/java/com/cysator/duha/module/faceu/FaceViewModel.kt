/*
 * Holds the screen's anchor list, fetched on demand, and a free on-cam remaining count, loaded
 * once when the model is created. Each request runs on the IO dispatcher and posts its result to
 * LiveData. Any failure becomes an empty list or a count of zero. consumeOnCamCount lowers the
 * count locally before telling the server, so hasChance sees the change at once.
 */
package com.cysator.duha.module.faceu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.match.MatchAnchorItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceViewModel : ViewModel() {
    private var anchorsJob: Job? = null
    private val _remainCountLiveData = MutableLiveData<Int>(0)
    private val _anchorsListLiveData = MutableLiveData<List<MatchAnchorItem>>()

    val anchorsListLiveData: LiveData<List<MatchAnchorItem>> get() = _anchorsListLiveData

    fun fetchAnchors() {
        // A call made while a fetch is still running is ignored, so only one anchor request runs
        // at a time.
        if (anchorsJob?.isActive == true) return
        anchorsJob = viewModelScope.launch {
            val anchors = try {
                withContext(Dispatchers.IO) { ApiProvider.fetchOnCams(6)?.filterNotNull() }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled fetch stops instead of posting an empty list.
                throw e
            } catch (_: Exception) {
                null
            } ?: emptyList()

            _anchorsListLiveData.postValue(anchors)
        }
    }

    val remainCountLiveData: LiveData<Int> get() = _remainCountLiveData

    init {
        fetchOnCamCount()
    }

    private fun fetchOnCamCount() {
        viewModelScope.launch {
            val count = try {
                withContext(Dispatchers.IO) { ApiProvider.getBalance() }
            } catch (_: Exception) {
                null
            }
            _remainCountLiveData.postValue(count?.freeOncamBalance ?: 0)
        }
    }

    fun cancel() {
        anchorsJob?.cancel()
    }

    fun consumeOnCamCount(uid: String) {
        viewModelScope.launch {
            try {
                val count = (remainCountLiveData.value ?: 0).let {
                    // Example: 1 becomes 0, and 0 stays 0, so the count never goes negative.
                    if (it > 0) it - 1 else 0
                }
                _remainCountLiveData.value = count

                withContext(Dispatchers.IO) { ApiProvider.consumeOnCam(uid) }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * VIP users pass no matter what the count is.
     */
    fun hasChance() = UserManager.isVip() || (remainCountLiveData.value ?: 0) > 0
    fun isActive() = anchorsJob?.isActive == true
}
