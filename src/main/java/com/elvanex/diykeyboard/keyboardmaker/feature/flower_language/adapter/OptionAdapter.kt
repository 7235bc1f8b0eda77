/*
 * Shows one row per editing option (flower, bow, tag or background), each with its own holder and
 * callbacks. layout() reads the option's class-name string from each OptionEditModel and returns a
 * layout id. viewHolder() switches on those same ids as view types and builds the matching holder,
 * handing it the constructor callbacks. It also keeps the latest bow, tag and background holders
 * in fields. unselectedItem() uses the saved holders to clear a bow or tag-background selection
 * from outside, and resets the saved index so a holder created later starts at 0.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.adapter

import android.view.ViewGroup

import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseAdapter
import com.elvanex.diykeyboard.keyboardmaker.base.BaseViewHolder
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionBackgroundBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionBowBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.OptionTagBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.layoutInflate
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BowModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.FlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.TagModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.utils.EditStickerUtils
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder.OptionBackgroundViewHolder
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder.OptionBowViewHolder
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder.OptionFlowerViewHolder
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_holder.OptionTagViewHolder

class OptionAdapter(
    private val onChoiceFlower: (FlowerModel) -> Unit,
    private val onChoiceBow: (BowModel) -> Unit,
    private val onChoiceTagTextFont: (Int) -> Unit,
    private val onChoiceTagTextColor: (Int) -> Unit,
    private val onChoiceTagBackground: (String) -> Unit,
    private val onChoiceBackground: (BackgroundModel) -> Unit,
    private val onClickClear : () -> Unit,
    private val onClickHide: (Boolean) -> Unit
) : BaseAdapter() {

    /**
     * Initial selection index handed to the next bow or tag holder that is built; in this class it
     * is only ever changed back to 0, by unselectedItem.
     */
    private var indexSelectedBowVH = 0
    private var indexSelectedTagVH = 0

    /**
     * Each field keeps only the most recently created holder of its type, because every new
     * creation replaces it.
     */
    private var bowVH: OptionBowViewHolder? = null
    private var tagVH: OptionTagViewHolder? = null
    private var backgroundVH: OptionBackgroundViewHolder? = null

    override fun viewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<*> {
        return when (viewType) {
            // Besides the flower choice, the flower holder also gets the clear and hide callbacks.
            R.layout.option_flower -> {
                OptionFlowerViewHolder(
                    OptionFlowerBinding.inflate(parent.layoutInflate(), parent, false),
                    onChoiceFlower,
                    onClickClear,
                    onClickHide
                )
            }

            R.layout.option_bow -> {
                val viewHolder = OptionBowViewHolder(
                    OptionBowBinding.inflate(parent.layoutInflate(), parent, false),
                    onChoiceBow,
                    indexSelectedBowVH
                )
                // Saved so that unselectedItem can reach this holder later.
                bowVH = viewHolder
                viewHolder
            }

            R.layout.option_tag -> {
                // The tag holder takes three separate callbacks: a font as Int, a text color as
                // Int, and a background as String.
                val viewHolder = OptionTagViewHolder(
                    OptionTagBinding.inflate(parent.layoutInflate(), parent, false),
                    onChoiceTagTextFont,
                    onChoiceTagTextColor,
                    onChoiceTagBackground,
                    indexSelectedTagVH
                )
                tagVH = viewHolder
                viewHolder
            }

            R.layout.option_background -> {
                val viewHolder = OptionBackgroundViewHolder(
                    OptionBackgroundBinding.inflate(parent.layoutInflate(), parent, false),
                    onChoiceBackground
                )
                backgroundVH = viewHolder
                viewHolder
            }

            else -> {
                // Any other view type gets a flower holder, matching layout()'s default branch.
                OptionFlowerViewHolder(
                    OptionFlowerBinding.inflate(parent.layoutInflate(), parent, false),
                    onChoiceFlower, onClickClear, onClickHide
                )
            }
        }
    }

    /**
     * Each listData item must be an OptionEditModel, otherwise the cast throws. The option is
     * compared against fully qualified class names: an option equal to BowModel::class.java.name
     * gives R.layout.option_bow, and any unknown string falls through to the flower layout.
     */
    override fun layout(position: Int): Int {
        val option = (listData[position] as OptionEditModel).option
        return if (option == BowModel::class.java.name) {
            R.layout.option_bow
        } else if (option == TagModel::class.java.name){
            R.layout.option_tag
        } else if (option == BackgroundModel::class.java.name) {
            R.layout.option_background
        } else {
            R.layout.option_flower
        }
    }

    /**
     * id is a sticker id constant, and any id other than tag background or bow is ignored. If no
     * holder of that type has been created yet, the safe calls skip it, but the index is still
     * reset to 0.
     */
    fun unselectedItem(id: Int) {
        when (id) {
            // tag option
            EditStickerUtils.ID_STICKER_TAG_BACKGROUND -> {
                indexSelectedTagVH = 0
                tagVH?.unSelectBackgroundTag()
            }

            // bow option
            EditStickerUtils.ID_STICKER_BOW -> {
                (bowVH as? OptionBowViewHolder)?.unSelectedBow()
                indexSelectedBowVH = 0
            }
        }
    }
}
