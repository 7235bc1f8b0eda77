/*
 * Fills one editor row with three horizontal pickers (text font, text color and tag background)
 * from an OptionEditModel, and reports taps through the three callbacks given to the constructor.
 * bindData sorts the model's TagModel entries into labelled lists on an IO coroutine, then
 * switches to the main thread to attach adapters and swap the loading layout for the content
 * layout. Each inner adapter keeps one selected position, and on a tap it redraws the old and new
 * rows. The background adapter lives for the whole holder, so its selection can be reset from
 * outside, while font and color adapters are rebuilt on each bind.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder

import android.util.Log
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemTagBackgroundBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemTagTextColorBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemTagTextFontBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionTagBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.gone
import com.elvanex.diykeyboard.keyboardmaker.extensions.layoutInflate
import com.elvanex.diykeyboard.keyboardmaker.extensions.visible
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.TagModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptionTagViewHolder(
    binding: OptionTagBinding,
    private val onChoiceTagTextFont: (Int) -> Unit,
    private val onChoiceTagTextColor: (Int) -> Unit,
    private val onChoiceTagBackground: (String) -> Unit,
    defaultIndexSelected: Int
) : BaseViewHolder<OptionTagBinding>(binding) {
    /**
     * Created once per holder with its selection taken from defaultIndexSelected, and reattached
     * to the background list on every bind instead of being rebuilt like the other two.
     */
    val tagBackgroundAdapter = TagBackgroundAdapter().apply {
        lastIndexSelected = defaultIndexSelected
    }

    override fun bindData(data: Any?) {
        super.bindData(data)

        if (data is OptionEditModel) {
            // Building the lists runs on Dispatchers.IO, so nothing in this block may touch views
            // until the switch to Dispatchers.Main below.
            CoroutineScope(Dispatchers.IO).launch {

                val listFontOrColor = ArrayList<Pair<String, List<Any>>>()
                // Each TagModel yields at most one pair, because the when checks listColor, then
                // listFont, then listBackground. For example, a model with both listColor and
                // listFont set adds only ("Color", listColor), and entries that are not TagModel
                // are dropped.
                data.listDetail.filterIsInstance<TagModel>().forEach { tagModel ->
                    when {
                        tagModel.listColor != null -> {
                            listFontOrColor.add(Pair("Color", tagModel.listColor))
                        }

                        tagModel.listFont != null -> {
                            listFontOrColor.add(Pair("Font", tagModel.listFont))
                        }


                        tagModel.listBackground != null -> {
                            listFontOrColor.add(
                                Pair(
                                    "Background",
                                    tagModel.listBackground))
                        }
                    }

                }

                // Adapters and view visibility are changed only on the main thread, and the
                // isActive check skips the work if the launched coroutine's job is no longer
                // active.
                withContext(Dispatchers.Main){
                    if(isActive){

                        // If two pairs carry the same label, the later one replaces the font or
                        // color adapter, while a second "Background" pair calls addList again on
                        // the same shared adapter.
                        for (listImgOrText in listFontOrColor) {
                            when(listImgOrText.first){
                                "Font"->{
                                    binding.rvTextTagFont.adapter = TagFontAdapter().apply {
                                        addList(listImgOrText.second)
                                    }
                                }
                                "Color"->{
                                    binding.rvTextTagColor.adapter = TagColorAdapter().apply {
                                        addList(listImgOrText.second)
                                    }
                                }
                                "Background"->{
                                    binding.rvBackgroundTag.adapter = tagBackgroundAdapter.apply {
                                        addList(listImgOrText.second)
                                    }
                                }
                            }
                        }

                        // The content is shown only after every list is attached, and when data is
                        // not an OptionEditModel this is never reached, so the loading layout
                        // stays visible.
                        binding.layoutLoading.gone()
                        binding.layoutContent.visible()
                    }
                }

            }
        }


    }

    fun unSelectBackgroundTag() {
        tagBackgroundAdapter.unSelected()
    }

    inner class TagBackgroundAdapter : BaseAdapter() {
        /**
         * Starts at 1, but the holder's instance overwrites it with defaultIndexSelected in the
         * apply block above.
         */
        var lastIndexSelected = 1
        override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
            return TagBackgroundVH(
                ItemTagBackgroundBinding.inflate(
                    parent.layoutInflate(), parent, false
                )
            )
        }

        override fun layout(position: Int): Int {
            return R.layout.item_tag_background
        }

        /**
         * Moves the selection back to position 0 and redraws both the old row and row 0, and it
         * does nothing when 0 is already selected. Unlike a tap, it does not call
         * onChoiceTagBackground.
         */
        fun unSelected() {
            Log.d("aldsflas", "unSelected: ")
            if(lastIndexSelected!=0){
                notifyItemChanged(lastIndexSelected)
                lastIndexSelected=0
                notifyItemChanged(0)
            }
        }

        inner class TagBackgroundVH(binding: ItemTagBackgroundBinding) :
            BaseViewHolder<ItemTagBackgroundBinding>(binding) {
            override fun bindData(data: Any?) {
                super.bindData(data)

                if (data is String) {
                    // The highlight compares the stored index with this row's adapterPosition at
                    // bind time, so the row needs a rebind through notifyItemChanged whenever
                    // lastIndexSelected moves.
                    binding.avatarTagBackground.isSelected = adapterPosition == lastIndexSelected
                    // An empty string shows the ic_none drawable, and any other string is handed
                    // to Glide to load into the avatar.
                    if (data.isEmpty()) {
                        binding.avatarTagBackground.setImageResource(R.drawable.ic_none)
                    } else {
                        Glide.with(context).load(data).into(binding.avatarTagBackground)
                    }


                    // A tap on the row that is already selected does nothing. Otherwise the old
                    // row is notified first, then the index is updated and the new row is
                    // notified, so the old row redraws unselected and the new one selected before
                    // the string goes to the callback.
                    binding.root.setOnClickListener {
                        if (lastIndexSelected != adapterPosition) {
                            notifyItemChanged(lastIndexSelected)
                            lastIndexSelected = adapterPosition
                            notifyItemChanged(lastIndexSelected)
                            onChoiceTagBackground.invoke(data)
                        }
                    }

                }
            }

        }

    }


    inner class TagColorAdapter : BaseAdapter() {
        /**
         * Starts at 0, so the first color is drawn as selected each time this adapter is rebuilt,
         * and onChoiceTagTextColor is not called for that initial choice.
         */
        private var lastIndexSelected = 0
        override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
            return TagColorVH(
                ItemTagTextColorBinding.inflate(
                    parent.layoutInflate(), parent, false
                )
            )
        }

        override fun layout(position: Int): Int {
            return R.layout.item_tag_text_color
        }

        inner class TagColorVH(binding: ItemTagTextColorBinding) :
            BaseViewHolder<ItemTagTextColorBinding>(binding) {
            override fun bindData(data: Any?) {
                super.bindData(data)

                // The Int is used as a color value for the swatch background, and selection is
                // shown by swapping the ring drawable rather than through isSelected.
                if (data is Int) {
                    binding.selectView.setImageResource(
                        if (lastIndexSelected == adapterPosition) R.drawable.ic_circle_select_tag_text_color
                        else R.drawable.ic_circle_un_select_tag_text_color
                    )


                    binding.color.setBackgroundColor(data)


                    // Same order as the background picker: redraw the old row, move the index,
                    // redraw the new row, then pass the color Int to onChoiceTagTextColor.
                    binding.root.setOnClickListener {
                        if (lastIndexSelected != adapterPosition) {
                            notifyItemChanged(lastIndexSelected)
                            lastIndexSelected = adapterPosition
                            notifyItemChanged(lastIndexSelected)
                            onChoiceTagTextColor.invoke(data)
                        }
                    }

                }
            }

        }

    }

    inner class TagFontAdapter : BaseAdapter() {
        /**
         * Reset to 0 whenever bindData builds a new TagFontAdapter, so the first font appears
         * selected without calling the callback.
         */
        private var lastIndexSelected = 0
        override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
            return TagFontVH(
                ItemTagTextFontBinding.inflate(
                    parent.layoutInflate(), parent, false
                )
            )
        }

        override fun layout(position: Int): Int {
            return R.layout.item_tag_text_font
        }

        inner class TagFontVH(binding: ItemTagTextFontBinding) :
            BaseViewHolder<ItemTagTextFontBinding>(binding) {
            override fun bindData(data: Any?) {
                super.bindData(data)

                // The Int is a font resource id: ResourcesCompat.getFont turns it into the preview
                // typeface, and the same id goes to onChoiceTagTextFont on a tap.
                if (data is Int) {
                    binding.flFont.isSelected = lastIndexSelected == adapterPosition
                    binding.tvPvFont.typeface = ResourcesCompat.getFont(context, data)

                    binding.root.setOnClickListener {
                        if (lastIndexSelected != adapterPosition) {
                            notifyItemChanged(lastIndexSelected)
                            lastIndexSelected = adapterPosition
                            notifyItemChanged(lastIndexSelected)
                            onChoiceTagTextFont.invoke(data)
                        }
                    }

                }
            }

        }

    }
}
