/*
 * Builds a bottom sheet in code with a multi-select list and an OK button. It fills the list from
 * the stored conversations on a background thread. Pressing OK hands the checked conversations to
 * onSelected and closes the popup. The list and the click handler share one conversations list, so
 * row positions and list indices match.
 */
package com.cysator.duha.chat.chat.action

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.chat.db.entity.ConversationModel
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Lists the stored conversations to forward a message to; onSelected gets the checked ones. */
class ForwardMsgPopup(context: Context, private val onSelected: (List<ConversationModel>) -> Unit) :
    BasePopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val list = ListView(context).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
        val send = Button(context).apply { setText(android.R.string.ok) }
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(list, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(send, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        // The panel takes three fifths of the screen height. For example, a 2400 px tall screen
        // gives 1440 px, pinned to the bottom.
        addView(panel, FrameLayout.LayoutParams(MATCH_PARENT, resources.displayMetrics.heightPixels * 3 / 5, Gravity.BOTTOM))
        popupImplView = panel
        // Starts on the main thread and reads the database on the IO thread. The adapter and click
        // listener are set back on the main thread once the rows arrive.
        GlobalScope.launch(Dispatchers.Main) {
            val conversations = withContext(Dispatchers.IO) {
                // Expand items such as ads or tips are left out, so only real conversations can be
                // chosen.
                AppDatabase.getInstance().conversationDao().getAll().filter { !it.isExpand }
            }
            list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice,
                conversations.map { it.nickname ?: it.userID })
            // The listener is set only after loading, so OK does nothing until the list is filled.
            send.setOnClickListener {
                val checked = list.checkedItemPositions
                // checkedItemPositions reports false for any row never checked. With nothing
                // checked, onSelected receives an empty list.
                onSelected(conversations.filterIndexed { index, _ -> checked[index] })
                dismiss()
            }
        }
    }
}
