/*
 * Language picker over a non-null list, where the row background also marks the active language.
 * The file also holds flagOf, which both language adapters use to pick a flag drawable.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.languageStart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemLanguageStartBinding
import com.fingerprint.animation.livewallpaper.views.language.model.LanguageModel

class LanguageStartAdapter(
    private val listLanguage: ArrayList<LanguageModel>,
    private val onClick: (code: String) -> Unit,
    private val context: Context
) : RecyclerView.Adapter<LanguageStartAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(val binding: ItemLanguageStartBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(ItemLanguageStartBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = listLanguage[position]
        holder.binding.apply {
            icLang.setImageResource(flagOf(language.code))
            txtName.text = language.languageName
            ivSelectLang.setImageResource(if (language.active) R.drawable.ic_select_lang else R.drawable.ic_unselect_lang)
            layoutItem.setBackgroundResource(if (language.active) R.drawable.bg_select_lang else R.drawable.bg_unselect_lang)
            // The model is updated first, so the redraw from setCheck already shows the new choice
            // before onClick runs.
            root.setOnClickListener {
                setCheck(language.code)
                onClick(language.code)
            }
        }
    }

    override fun getItemCount() = listLanguage.size

    fun setCheck(code: String) {
        // Sets active only where the code matches. notifyDataSetChanged rebinds every row, which
        // is how the old selection loses its highlight.
        listLanguage.forEach { it.active = it.code == code }
        notifyDataSetChanged()
    }
}

/**
 * Maps a language code to its flag. Any code not listed, such as "en" or "ja", falls through to
 * ic_en. Example: "de" gives ic_ger.
 */
fun flagOf(code: String) = when (code) {
    "fr" -> R.drawable.ic_fr
    "de" -> R.drawable.ic_ger
    "hi" -> R.drawable.ic_hi
    "in" -> R.drawable.ic_indo
    "pt" -> R.drawable.ic_port
    "es" -> R.drawable.ic_span
    else -> R.drawable.ic_en
}
