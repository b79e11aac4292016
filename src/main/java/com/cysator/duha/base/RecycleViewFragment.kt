/*
 * Shows a paged list in a LoadMoreRecycleView, with an optional header, on top of
 * LoadingFragment's request flow. The first load goes through doRequest: when a header holder
 * exists it tries the header request first, and on success handleSuccessResponse binds the header
 * and starts ListLoadingTask for page 1; otherwise the response is taken as page 1 itself. Later
 * pages come from LoadMoreTask, which calls doLoadMoreRequest and routes the result to the
 * handleLoadMore callbacks. mListData, mAdapter and mPage are shared by every path, and the
 * mMoreLoading and mListLoading flags stop a load-more from starting while another request is
 * running.
 */
package com.cysator.duha.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysator.duha.R
import com.cysator.duha.base.loadmore.LoadMoreDefaultFooterView
import com.cysator.duha.base.loadmore.LoadMoreRecycleView
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.utils.async.CustomAsyncTask
import core.FragmentViewModel
import core.ItemViewHolder
import core.LoadMoreCallback
import loadmore.LoadMoreHandler
import loadmore.OnLoadMoreListener
import app.ui.ResourceHelper
import java.lang.ref.WeakReference

/**
 * Subclasses must supply requestListData and createViewHolder. They may override
 * createHeaderViewHolder with requestHeaderData, getRespList, isNeedLoadMore and getItemViewType.
 */
abstract class RecycleViewFragment<M, P : FragmentViewModel?> : LoadingFragment<P>(), LoadMoreCallback {
    private var mRecyclerView: LoadMoreRecycleView? = null
    private var mAdapter: AbstractAdapter<*>? = null
    /**
     * The same list instance is handed to FragmentAdapter, so it stays the adapter's backing list
     * until addToList or addToListFirst replaces it while no adapter exists.
     */
    private var mListData: MutableList<M> = mutableListOf<M>()
    private var mHeaderView: View? = null
    private var mVHHeader: ItemViewHolder<Any>? = null
    private var mLMHandler: LoadMoreHandler? = null
    /**
     * Set when a load-more task is launched and cleared only in onLoadMoreFinish; the footer click
     * and the scroll trigger both refuse to start while it is true.
     */
    private var mMoreLoading: Boolean = false

    /**
     * true while the list loading task is running
     */
    private var mListLoading: Boolean = false
    private var mHasHeader = false
    /**
     * The next page to request. setListData sets it to 2 after page 1, and each handled load-more
     * response adds one, so after the first page and one extra page the next request asks for page
     * 3.
     */
    private var mPage: Int = 1
    private var mLoadingAdapter: RVLoadingAdapter? = null
    private var mListLoadingTask: ListLoadingTask? = null
    private var mLoadMoreTask: LoadMoreTask? = null

    //判断标题栏是否有数据
    private var mHasHeaderData: Boolean = false

    private var mNeedLoadMore = true

    override fun createLoadedView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.rv_fragment, container)

        mRecyclerView = rootView.findViewById<View>(R.id.rv_data) as LoadMoreRecycleView
        mRecyclerView?.itemAnimator = null
        setShowMainAnimationDuration(0)

        // A missing arguments bundle gives null, and null != false is true, so load-more defaults
        // to enabled.
        mNeedLoadMore = arguments?.getBoolean(ARG_NEED_LOAD_MORE, true) != false
        if (mNeedLoadMore) {
            val loadMoreFooter = LoadMoreDefaultFooterView(requireContext())
            mRecyclerView?.setLoadMoreFooterView(loadMoreFooter)
            // Tapping the footer retries a load-more without checking isNeedLoadMore. It uses the
            // same guards as the scroll trigger, but first resets the footer state.
            loadMoreFooter.setOnClickListener {
                if (!mMoreLoading && isLoadedSuccess && !mListLoading) {
                    mLMHandler?.reset(null)
                    mMoreLoading = true
                    // Cancelling the previous task before replacing the reference keeps at most
                    // one load-more task tracked for onDestroy.
                    mLoadMoreTask?.cancel(true)
                    mLoadMoreTask = LoadMoreTask(this)
                    mLoadMoreTask?.execute()
                }
            }

            mLMHandler = loadMoreFooter
            mRecyclerView?.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    if (!mMoreLoading && isLoadedSuccess && !mListLoading) {
                        if (isNeedLoadMore()) {
                            mRecyclerView?.showLoadMoreFooterView()
                            mMoreLoading = true
                            mLoadMoreTask?.cancel(true)
                            mLoadMoreTask = LoadMoreTask(this@RecycleViewFragment)
                            mLoadMoreTask?.execute()
                        } else {
                            // When the subclass reports no more pages, the footer is finished and
                            // load-more is disabled until setListData turns it back on.
                            handleLoadMoreEmpty(null)
                        }
                    }
                }
            })
        }

        val recyclerView = mRecyclerView
        if (recyclerView != null) {
            setupRecyclerview(recyclerView)
            addHeaderView(recyclerView)
        }
        return rootView
    }

    /**
     * Runs only when the subclass returns a header holder. The header is shown at once over an
     * RVLoadingAdapter placeholder, and the central loading view is skipped. mHasHeader then makes
     * doRequest ask for header data first.
     */
    private fun addHeaderView(rv: LoadMoreRecycleView) {
        mVHHeader = createHeaderViewHolder()
        mVHHeader?.let {
            val inflater = LayoutInflater.from(requireContext())
            val headerView = it.createView(inflater, rv)
            it.findViews(headerView, 0)
            rv.addHeaderView(headerView)
            mHeaderView = headerView

            val loadingDrawable =
                ResourceHelper.getDrawable(R.drawable.ah_loading_drawable)
            mLoadingAdapter = RVLoadingAdapter(requireContext(), loadingDrawable)

            rv.adapter = mLoadingAdapter
            mHasHeader = true
            //stop central loading icon and show RecyclerView
            setInitLoadingView(false)
            showMainView()

        }
    }

    protected open fun setupRecyclerview(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(requireContext())
    }

    protected fun getRecyclerView(): RecyclerView? {
        return mRecyclerView
    }

    protected open fun createHeaderViewHolder(): ItemViewHolder<Any>? {
        return null
    }

    /**
     * Items come from getRespList first. If it returns null, the data is copied when it is an
     * array or a Collection, and any other or null data gives an empty list. The first call
     * creates FragmentAdapter over mListData and replaces whatever adapter was set, such as the
     * loading placeholder. Later calls diff the old list against the new one. Either way the
     * footer resets, mPage becomes 2 and load-more is re-enabled.
     */
    private fun setListData(response: ApiResponse<*>?) {
        val list = mutableListOf<M>()
        val respData = response?.data

        respData?.let { data ->
            val pageList = getRespList(data, true)
            if (pageList != null) {
                list.addAll(pageList)
            } else {
                val clazz = data.javaClass
                if (clazz.isArray) {
                    list.addAll(data as Array<M>)
                } else if (data is Collection<*>) {
                    list.addAll(data as Collection<M>)
                }
            }
        }

        if (mAdapter == null) {
            mListData.addAll(list)

            mAdapter = FragmentAdapter(requireContext(), mListData)
            mRecyclerView?.adapter = mAdapter
        } else {
            // refresh
            DiffCallbackUtil.update(mListData, list, mAdapter!!)
        }
        mLMHandler?.reset(null)
        mPage = 2
        if (mNeedLoadMore){
            mRecyclerView?.setLoadMoreEnabled(true)
            mRecyclerView?.hideLoadMoreFooterView()
        }

    }

    @Throws(Exception::class)
    override fun doRequest(): ApiResponse<*>? {
        if (mHasHeader) {
            val requestHeaderData = requestHeaderData(!isLoadedSuccess)
            if (requestHeaderData != null && requestHeaderData.isSuccess && !requestHeaderData.isEmpty) {
                mHasHeaderData = true
                return requestHeaderData
            }
        }
        mHasHeaderData = false
        return requestListData(true, 0, 1)
    }


    @WorkerThread
    protected open fun requestHeaderData(isRefresh: Boolean): ApiResponse<*>? {
        return null
    }

    @WorkerThread
    protected abstract fun requestListData(isRefresh: Boolean, offset: Int, page: Int): ApiResponse<*>?

    @Throws(Exception::class)
    override fun doLoadMoreRequest(): ApiResponse<*>? {
        return requestListData(false, mListData.size, mPage)
    }

    /**
     * On the header path the list is still unloaded, so ListLoadingTask fetches page 1 separately
     * and keeps the placeholder adapter until it finishes.
     */
    override fun handleSuccessResponse(response: ApiResponse<*>) {
        if (mHasHeader && mHasHeaderData) {
            mVHHeader?.let {
                val respData = response.data
                it.bindViewData(0, respData, 0)
            }
            executeListTask()
        } else {
            setListData(response)
        }
    }

    override fun handleLoadMoreEmpty(response: ApiResponse<*>?) {
        mLMHandler?.finish(null, false)
        mRecyclerView?.setLoadMoreEnabled(false)
    }

    override fun handleLoadMoreFail(response: ApiResponse<*>) {
        mLMHandler?.fail(null, response.code, response.msg)
    }

    /**
     * The new items are appended to a copy of the current items, and the combined list is diffed
     * against mListData. Unlike setListData, the fallback accepts only arrays and Lists. mPage
     * advances even when mAdapter is null.
     */
    override fun handleLoadMoreResponse(response: ApiResponse<*>) {
        val respData = response.data
        val datas = getRespList(respData, false)
        val pageList: MutableList<M> = mutableListOf()
        pageList.addAll(mListData)
        if (datas != null) {
            pageList.addAll(datas)
        } else {
            if (respData.javaClass.isArray) {
                pageList.addAll(respData as Array<M>)
            } else if(respData is List<*>){
                pageList.addAll(respData as List<M>)
            }
        }
        mAdapter?.let {
            DiffCallbackUtil.update(mListData, pageList, it)
        }
        mPage += 1

        if (mNeedLoadMore) {
            mRecyclerView?.hideLoadMoreFooterView()
        }
    }

    /**
     * LoadMoreTask calls this only for a non-null response.
     */
    override fun onLoadMoreFinish(apiResponse: ApiResponse<*>) {
        mMoreLoading = false
    }

    open fun isNeedLoadMore(): Boolean {
        return true
    }

    protected val listSource: MutableList<M>
        get() = mListData

    /**
     * With no adapter yet, mListData is replaced by a new one-item list that backs a new adapter.
     * Otherwise the item is appended and the last position is notified.
     */
    fun addToList(item: M?) {
        if (item == null) {
            return
        }
        if (mAdapter == null) {
            mListData = mutableListOf()
            mListData.add(0, item)
            mAdapter = FragmentAdapter(requireContext(), mListData)
            mRecyclerView?.adapter = mAdapter
            showMainView()
        } else {
            mListData.add(item)
            mAdapter?.notifyItemInserted(mListData.size - 1)
            showMainView()
        }
        showMainView()
    }

    /**
     * 添加到顶部
     * @param item
     */
    protected fun addToListFirst(item: M?) {
        if (item == null) {
            return
        }
        if (mAdapter == null) {
            mListData = mutableListOf()
            mListData.add(0, item)
            mAdapter = FragmentAdapter(requireContext(), mListData)
            mRecyclerView?.adapter = mAdapter
            showMainView()
        } else {
            mListData.add(0, item)
            mAdapter?.notifyItemInserted(0)
            showMainView()
        }
    }

    /**
     * A position equal to the size appends, and a larger one is ignored. With no adapter, the list
     * changes but nothing is notified.
     */
    fun insertToList(item: M?, position: Int) {
        if (item == null) {
            return
        }
        if (position > mListData.size) {
            return
        }
        mListData.add(position, item)
        mAdapter?.notifyItemInserted(position)
        showMainView()
    }

    /**
     * The adapter wraps each item holder in RWrapViewHolder. Null is returned when no holder is
     * bound at that position or the holder has another type.
     */
    fun findViewHolderByPosition(pos: Int): ItemViewHolder<*>? {
        val viewHolder = mRecyclerView?.findViewHolderForAdapterPosition(pos)
        return if (viewHolder is AbstractAdapter<*>.RWrapViewHolder) {
            val rVHolder = viewHolder
            rVHolder.viewHolder
        } else {
            null
        }
    }

    /**
     * Both tasks also check for detachment and a null context before they touch the fragment, so
     * cancelling here is not their only guard.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLoadMoreTask?.cancel(true)
        mListLoadingTask?.cancel(true)
    }

    /**
     * Called after the header loads and again from the retry tap in handleListLoadingFail.
     */
    private fun executeListTask() {
        mListLoadingTask?.cancel(true)
        mListLoadingTask = ListLoadingTask(this)
        mListLoadingTask?.execute()
    }

    /**
     * Delegates holder creation and view types to the fragment, so subclasses never subclass the
     * adapter.
     */
    private inner class FragmentAdapter(context: Context?, data: List<M>) :
        AbstractAdapter<M>(context, data){
        override fun createViewHolder(position: Int): ItemViewHolder<M> {
            return this@RecycleViewFragment.createViewHolder(position) as ItemViewHolder<M>
        }

        override fun getItemViewType(position: Int, item: M?): Int {
            return this@RecycleViewFragment.getItemViewType(position, item)
        }
    }

    protected abstract fun createViewHolder(position: Int): ItemViewHolder<*>?

    protected open fun getRespList(t: Any?, isFirstPage: Boolean): MutableList<M>? {
        if (t is ListItemData<*>) {
            return t.items as MutableList<M>?
        }
        return null
    }

    /**
     * Holds the fragment only weakly, so a pending task does not keep it alive.
     */
    private open class ListLoadingTask(fragment: RecycleViewFragment<*, *>) :
        CustomAsyncTask<Void?, Void?, ApiResponse<*>?>() {
        private var fragmentRef: WeakReference<RecycleViewFragment<*, *>>

        init {
            fragmentRef = WeakReference(fragment)
        }

        override fun doInBackground(vararg params: Void): ApiResponse<*>? {
            val fragment = fragmentRef.get()
            if (fragment != null && !fragment.isDetached && fragment.context != null) {
                fragment.mListLoading = true
                var response: ApiResponse<*>? = null
                response = fragment.requestListData(true, 0, 1)
                // A null result becomes a non-error response with null data, so onPostExecute
                // routes it by isEmpty instead of dropping it.
                if (response == null) {
                    response = ApiResponse<Any>()
                    response.data = null
                    response.isError = false
                }
                return response
            }
            return null
        }

        override fun onPostExecute(response: ApiResponse<*>?) {
            val fragment = fragmentRef.get()
            if (fragment != null && !fragment.isDetached && fragment.context != null && response != null) {
                if (response.isError) {
                    fragment.handleListLoadingFail(response)
                } else if (response.isEmpty) {
                    fragment.handleListLoadingEmpty(response)
                } else {
                    fragment.handleListLoadingSuccess(response)
                }
                // Cleared only when the fragment is still attached and a response arrived.
                fragment.mListLoading = false
            }
        }
    }

    /**
     * Dropping the reference means handleListLoadingFail no longer finds a loading view.
     * setListData then swaps in the list adapter.
     */
    private fun handleListLoadingSuccess(response: ApiResponse<*>) {
        mLoadingAdapter = null
        setListData(response)
    }

    private fun handleListLoadingEmpty(response: ApiResponse<*>) {
        setListData(response)
    }

    /**
     * Only while the placeholder adapter is still on the RecyclerView does tapping its loading
     * view retry the list request.
     */
    private fun handleListLoadingFail(response: ApiResponse<*>) {
        val adapter = mRecyclerView?.iAdapter
        if (adapter != null && adapter is RVLoadingAdapter) {
            val loadingView = mLoadingAdapter?.loadingView
            if (loadingView != null) {
                loadingView.setOnClickListener {
                    executeListTask()
                }
            }
        }
    }

    protected open fun getItemViewType(position: Int, item: M?) = 0

    /**
     * Exposes the list adapter only, never the loading placeholder.
     */
    protected val adapter: RecyclerView.Adapter<*>?
        get() = mAdapter

    /**
     * Exceptions from the request become an error response, so the fail path runs instead of the
     * task crashing.
     */
    inner class LoadMoreTask(fragment: LoadMoreCallback) :
        CustomAsyncTask<Void?, Void?, ApiResponse<*>?>() {
        private val fragmentRef: WeakReference<LoadMoreCallback>

        init {
            fragmentRef = WeakReference(fragment)
        }

        protected override fun doInBackground(vararg params: Void): ApiResponse<*>? {
            val callback = fragmentRef.get()
            return if (callback != null) {
                try {
                    callback.doLoadMoreRequest()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val apiResponse = ApiResponse<Any>()
                    apiResponse.isError = true
                    return apiResponse
                }
            } else {
                null
            }
        }

        override fun onPostExecute(response: ApiResponse<*>?) {
            val callback = fragmentRef.get() ?: return
            val fragment = callback as Fragment
            if (fragment.isDetached ||
                fragment.context == null
            ) {
                return
            }
            // isEmpty is checked before isError, so an empty response goes to handleLoadMoreEmpty
            // even if it is flagged as an error. A null response reaches no handler and skips
            // onLoadMoreFinish, which leaves mMoreLoading set.
            if (response == null || response.isEmpty) {
                if (response != null) {
                    callback.handleLoadMoreEmpty(response)
                }
            } else if (!response.isError) {
                callback.handleLoadMoreResponse(response)
            } else {
                callback.handleLoadMoreFail(response)
            }
            if (response != null) {
                callback.onLoadMoreFinish(response)
            }
        }
    }


    companion object {
        /**
         * Argument key read in createLoadedView; passing false leaves out the footer and the
         * load-more listener.
         */
        const val ARG_NEED_LOAD_MORE: String = "NEED_LOAD_MORE"
    }
}
