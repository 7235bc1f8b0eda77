/*
 * Lists key animations for the theme being edited: a first entry for no animation, then one entry
 * per name from the view model. Tapping the no-animation entry or a downloaded one marks the theme
 * edited, sends it through setAnimAction and selects it alone; an entry not yet downloaded is
 * downloaded first, and chosen the same way only if that succeeds while the fragment is attached.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentAnimationBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.downloadFile
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.AnimationAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.viewmodels.CreateViewModel
import com.elvanex.diykeyboard.keyboardmaker.model.AnimationModel
import com.elvanex.diykeyboard.keyboardmaker.model.checkDownloaded
import com.elvanex.diykeyboard.keyboardmaker.model.getImagePath
import com.elvanex.diykeyboard.keyboardmaker.model.getSavedPath
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.File

class AnimationFragment : BaseFragment<FragmentAnimationBinding>() {

    companion object {
        /**
         * Receives the saved path and name, or two nulls for no animation; as a companion field it
         * is shared by every instance and stays set after the view is gone.
         */
        var setAnimAction: ((path: String?, name: String?) -> Unit)? = null
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnimationBinding {
        return FragmentAnimationBinding.inflate(inflater, container, false)
    }

    private var listAnim = ArrayList<AnimationModel>()
    /**
     * The adapter holds listAnim itself, so the fragment edits the list and then notifies.
     */
    private val animAdapter by lazy { AnimationAdapter(requireContext(), listAnim) }
    private val viewmodel by lazy { CreateViewModel() }

    override fun initView() {
        // Cleared first so running initView again does not repeat entries.
        listAnim.clear()
        listAnim.add(AnimationModel(isSelected = CreateThemeActivity.currentTheme?.keyAnimation.isNullOrEmpty()))
        binding.rcvAnim.adapter = animAdapter
        // Results come back through animtaionLiveData, observed in dataObservable, and are
        // appended after the entry above.
        viewmodel.getAllAnimation()
    }

    override fun viewListener() {
        animAdapter.animClick = { data ->
            if (data.anim.isNullOrEmpty()) {
                CreateThemeActivity.isEdited = true
                setAnimAction?.invoke(null, null)
                selectAnim(data)
            } else if (data.isDownloaded) {
                CreateThemeActivity.isEdited = true
                setAnimAction?.invoke(data.savedPath, data.anim)
                selectAnim(data)
            } else if (!data.isDownLoading) {
                data.isDownLoading = true
                animAdapter.notifyDataSetChanged()
                downloadFile(
                    Constant.LINK_ANIMATION + data.anim,
                    File(File(requireContext().cacheDir, Constant.ANIMATION_DOWNLOADED), data.anim!!)
                ) { success ->
                    data.isDownLoading = false
                    // isAdded guards requireContext, which throws once the fragment is detached.
                    if (success && isAdded) {
                        data.isDownloaded = true
                        data.savedPath = data.getSavedPath(requireContext())
                        CreateThemeActivity.isEdited = true
                        setAnimAction?.invoke(data.savedPath, data.anim)
                        selectAnim(data)
                    } else if (isAdded) {
                        // On failure only the loading flag is reset, so the next tap retries.
                        animAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun selectAnim(data: AnimationModel) {
        // Compares by identity, so only the tapped entry is selected even if another has equal
        // fields.
        listAnim.forEach { it.isSelected = it === data }
        animAdapter.notifyDataSetChanged()
    }

    override fun dataObservable() {
        viewmodel.animtaionLiveData.observe(viewLifecycleOwner) {
            val current = CreateThemeActivity.currentTheme?.keyAnimation
            it?.forEach { name ->
                listAnim.add(AnimationModel(anim = name).apply {
                    imagePath = getImagePath(requireContext())
                    isDownloaded = checkDownloaded(requireContext())
                    savedPath = getSavedPath(requireContext())
                    // Preselected when its saved path equals the theme's keyAnimation; an empty or
                    // null keyAnimation preselects none of these.
                    isSelected = !current.isNullOrEmpty() && savedPath == current
                })
            }
            animAdapter.notifyDataSetChanged()
        }
    }
}
