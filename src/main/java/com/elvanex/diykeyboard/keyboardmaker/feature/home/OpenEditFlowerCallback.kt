/*
 * Callback whose next-action hook opens EditFlowerActivity from the home fragment's activity,
 * passing the given theme model in the extras.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import android.content.Context
import android.os.Bundle

import com.welvora.library.ads.callback.InterCallback
import com.elvanex.diykeyboard.keyboardmaker.extensions.launchActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity.EditFlowerActivity
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel

class OpenEditFlowerCallback internal constructor(
    private val fragment: HomeFragment,
    private val model: ThemeModel
) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        // requireActivity throws if the fragment is no longer attached when the hook fires.
        val context: Context = fragment.requireActivity()
        context.launchActivity(
            EditFlowerActivity::class.java,
            Bundle().apply {
                // The receiving activity must read the model under this same key; putSerializable
                // requires ThemeModel to be Serializable.
                putSerializable("flower_language", model)
            }
        )
    }
}
