/*
 * Lists languages with a flag, name and selection icon. Tapping a row makes that language the only
 * active one through setCheck, redraws all rows, then passes its code to onClick. A null list
 * shows no rows.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.lang

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemLanguageBinding
import com.elvanex.diykeyboard.keyboardmaker.feature.languageStart.flagOf
import com.fingerprint.animation.livewallpaper.views.language.model.LanguageModel

class LanguageAdapter(
    private val listLanguage: ArrayList<LanguageModel>?,
    private val onClick: (code: String) -> Unit,
    private val context: Context
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        /**
         * Guards the nullable list, although a null list never reaches here because the count is
         * then 0.
         */
        val language = listLanguage?.get(position) ?: return
        holder.binding.apply {
            ivLang.setImageResource(flagOf(language.code))
            txtName.text = language.languageName
            imgCheck.setImageResource(if (language.active) R.drawable.ic_select_lang else R.drawable.ic_unselect_lang)
            root.setOnClickListener {
                setCheck(language.code)
                onClick(language.code)
            }
        }
    }

    override fun getItemCount() = listLanguage?.size ?: 0

    fun setCheck(code: String) {
        // Every item is reset, so at most one code is active unless codes repeat. An unknown code
        // clears them all.
        listLanguage?.forEach { it.active = it.code == code }
        notifyDataSetChanged()
    }
}
