/*
 * Shows the creator's tool tabs as a list inside a custom layout and tracks which one is selected.
 * The selection is stored as the isSelect flag on the CreateTool enum entries themselves, and
 * setSelectTool rewrites that flag for every entry and redraws the list. A tab click first updates
 * the selection and then reports its position to the listener given to setOnToolSelect. Each bind
 * also decides, from the ad condition and stored preferences, whether the tab shows a reward
 * badge.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewCreateThemeToolBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ViewholderToolBinding
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant.CreateTool
import com.welvora.library.ads.admob.Admob

// The tool tabs of the creator: Background, Keys, Fonts, Space, Animation, Sound (index = CreateTool.ordinal)
class CreateThemeToolView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with attach true makes the layout's views children of this view, so nothing else
     * needs to add them.
     */
    private val binding = ViewCreateThemeToolBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * values() returns a new array, but its entries are the enum singletons, so isSelect changes
     * are visible wherever CreateTool is used.
     */
    private val tools = CreateTool.values()
    private var onToolSelect: ((Int) -> Unit)? = null
    /**
     * Declared before the init block because Kotlin runs property initialisers and init blocks in
     * source order, and init attaches this adapter.
     */
    val adapter: RecyclerView.Adapter<*>? = ToolAdapter()

    init {
        binding.rcvTool.adapter = adapter
        // Background starts selected at construction, so its tab is highlighted before any click,
        // and no listener is called yet.
        setSelectTool(CreateTool.BACKGROUND)
    }

    fun setOnToolSelect(listener: (Int) -> Unit) {
        onToolSelect = listener
    }

    fun setSelectTool(tool: CreateTool) {
        // Afterwards exactly one entry, the given tool, has isSelect true.
        tools.forEach { it.isSelect = it == tool }
        // The whole list is redrawn because both the old and the new selected row change.
        adapter?.notifyDataSetChanged()
    }

    // a tool other than the background waits for a rewarded ad until it is unlocked
    private fun isLocked(tool: CreateTool): Boolean =
        tool != CreateTool.BACKGROUND &&
            Admob.getInstance().checkCondition(context, Constant.AdsKey.REWARDED_CUSTOM) &&
            SharePrefUtils.getBoolean(context, tool.name) &&
            !SharePrefUtils.getBoolean(context, SharePrefUtils.UNLOCK_REWARD)

    class ToolViewHolder(val binding: ViewholderToolBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ToolAdapter : RecyclerView.Adapter<ToolViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder =
            ToolViewHolder(ViewholderToolBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = tools.size

        override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
            val tool = tools[position]
            holder.binding.tvTool.text = context.getString(tool.nameId)
            // The selected state switches the icon, the text colour and the indicator together.
            holder.binding.ivTool.setImageResource(if (tool.isSelect) tool.imageSelect else tool.image)
            holder.binding.tvTool.setTextColor(
                ContextCompat.getColor(context, if (tool.isSelect) R.color.color_3785FA else R.color.color_8E8E93)
            )
            holder.binding.selectView.visibility = if (tool.isSelect) View.VISIBLE else View.INVISIBLE
            // The badge appears only when all the lock conditions hold. For example, once
            // UNLOCK_REWARD is stored as true, no tab shows it, and the flag for each tool is read
            // under the tool's enum name.
            holder.binding.ivReward.visibility = if (isLocked(tool)) View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener {
                // The selection is updated before the callback, so the listener already sees the
                // new tab. position equals the tool's ordinal because tools follows enum order.
                setSelectTool(tool)
                onToolSelect?.invoke(position)
            }
        }
    }
}
