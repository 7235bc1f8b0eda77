/*
 * Fills the flower option panel from an OptionEditModel and builds one tile per flower through the
 * nested adapter. When bindData gets a model with a non-empty listDetail, it hands the binding,
 * the model and this holder to FillFlowerRows, which runs as a coroutine on a new MainScope.
 * FlowerAdapter creates a FlowerVH for every row, all from the item_flower layout. Each FlowerVH
 * sends taps on its tile to onChoiceFlower, loads the flower image, shows its character and colors
 * the card by category. BindOptionPanelClicks calls the onClickHide and onClickClear callbacks
 * held here.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.layoutInflate
import com.elvanex.diykeyboard.keyboardmaker.extensions.setBackgroundColorEx
import com.elvanex.diykeyboard.keyboardmaker.extensions.setStrokeColorEx
import com.elvanex.diykeyboard.keyboardmaker.extensions.setTextColorEx
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.FlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The three callbacks are public so that helpers given this holder can reach them, as
 * BindOptionPanelClicks does with onClickHide and onClickClear.
 */
class OptionFlowerViewHolder(
    binding: OptionFlowerBinding,
    val onChoiceFlower: (FlowerModel) -> Unit,
    val onClickClear: () -> Unit,
    val onClickHide: (Boolean) -> Unit
) : BaseViewHolder<OptionFlowerBinding>(binding) {

    override fun bindData(data: Any?) {
        super.bindData(data)
        // Any other data, or a model with an empty listDetail, runs only the base binding and
        // starts no coroutine.
        if (data is OptionEditModel && data.listDetail.isNotEmpty()) {
            // FillFlowerRows is passed as the block, so it runs with the new scope as its receiver
            // and gets this holder for the callbacks.
            MainScope().launch(block = FillFlowerRows(binding, data, this))
        }
    }

    inner class FlowerAdapter : BaseAdapter() {

        /**
         * viewType is ignored, so every row becomes a FlowerVH. Passing false inflates against the
         * parent for layout params but leaves attaching to the list.
         */
        override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
            return FlowerVH(
                binding = ItemFlowerBinding.inflate(
                    parent.layoutInflate(), parent,
                    false
                )
            )
        }

        /**
         * The same layout is returned for every position, so there is only one kind of row.
         */
        override fun layout(position: Int): Int {
            return R.layout.item_flower
        }

        inner class FlowerVH(binding: ItemFlowerBinding) :
            BaseViewHolder<ItemFlowerBinding>(binding) {

            override fun bindData(data: Any?) {
                super.bindData(data)
                // Data that is not a FlowerModel leaves the tile as it was after the base binding.
                if (data is FlowerModel) {
                    MainScope().launch {
                        launch {
                            binding.root.setOnClickListener {
                                // The listener holds this item's model, and each rebind replaces
                                // it.
                                onChoiceFlower(data)
                            }
                            Glide.with(context).load(data.pathFlower).into(binding.ivFlower)
                            // The character is turned into text, so a Char 'A' shows as "A".
                            binding.tvCharacter.text = data.character.toString()
                        }
                        launch {
                            // The match is exact and case-sensitive. Any other value, such as
                            // "camelia", sets no colors, so the card keeps the colors it already
                            // had.
                            when (data.category) {
                                "Camelia" -> {
                                    binding.mcvItemView.setBackgroundColorEx(R.color.bg_camelia)
                                    binding.mcvItemView.setStrokeColorEx(R.color.stroke_camelia)
                                    binding.tvCharacter.setTextColorEx(R.color.text_color_camelia)
                                }
                                "Jasmine" -> {
                                    binding.mcvItemView.setBackgroundColorEx(R.color.bg_jasmine)
                                    binding.mcvItemView.setStrokeColorEx(R.color.stroke_jasmine)
                                    binding.tvCharacter.setTextColorEx(R.color.text_color_jasmine)
                                }
                                "Daisy" -> {
                                    binding.mcvItemView.setBackgroundColorEx(R.color.bg_daisy)
                                    binding.mcvItemView.setStrokeColorEx(R.color.stroke_daisy)
                                    binding.tvCharacter.setTextColorEx(R.color.text_color_daisy)
                                }
                                "Rosie" -> {
                                    binding.mcvItemView.setBackgroundColorEx(R.color.bg_rosie)
                                    binding.mcvItemView.setStrokeColorEx(R.color.stroke_rosie)
                                    binding.tvCharacter.setTextColorEx(R.color.text_color_rosie)
                                }
                                "Hydrangea" -> {
                                    binding.mcvItemView.setBackgroundColorEx(R.color.bg_hydrangea)
                                    binding.mcvItemView.setStrokeColorEx(R.color.stroke_hydrangea)
                                    binding.tvCharacter.setTextColorEx(R.color.text_color_hydrangea)
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
