/*
 * Keeps the remaining free show count for the UI. The count is loaded once when the view model is
 * created, fetched on the IO dispatcher and exposed as read-only LiveData. Consuming a show lowers
 * the local count at once and then reports the use to the server in the background. hasChance()
 * lets VIP users through regardless of the count.
 */
package com.cysator.duha.module.show

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.data.api.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowViewModel : ViewModel() {

    private val _remainCountLiveData = MutableLiveData(0)

    val remainCountLiveData: LiveData<Int> get() = _remainCountLiveData

    init {
        fetchShowCount()
    }

    private fun fetchShowCount() {
        viewModelScope.launch {
            try {
                val balance = withContext(Dispatchers.IO) {
                    ApiProvider.getBalance()
                }
                // A null balance or a missing free balance gives 0, the same value as a failed
                // request.
                _remainCountLiveData.postValue(balance?.freeShowBalance ?: 0)
            } catch (e: Exception) {
                // Failed to fetch balance, fallback to 0
                _remainCountLiveData.postValue(0)
            }
        }
    }

    fun consumeShowCount(uid: String) {
        viewModelScope.launch {
            try {
                // Optimistically decrease the shown count
                val currentCount = _remainCountLiveData.value ?: 0
                // Clamped at zero, so 1 becomes 0 and 0 stays 0. The value is set before the
                // server call, and the catch below does not restore it if that call throws.
                _remainCountLiveData.value = if (currentCount > 0) currentCount - 1 else 0
                
                // Consume the chance in the background
                withContext(Dispatchers.IO) {
                    ApiProvider.consumeShow(uid)
                }
            } catch (e: Exception) {
                // Silently ignore consume errors
            }
        }
    }

    /**
     * Reads the local count, which may already reflect a use the server has not confirmed yet.
     */
    fun hasChance(): Boolean =
        UserManager.isVip() || (remainCountLiveData.value ?: 0) > 0
}
