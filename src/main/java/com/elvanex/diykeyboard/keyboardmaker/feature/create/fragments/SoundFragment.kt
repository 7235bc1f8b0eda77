/*
 * Lists key sounds for the theme being edited, with a first no-sound entry followed by one per
 * name from the view model. Picking an entry marks the theme edited, sends its saved path through
 * setSoundCallBack and selects it alone; an entry not yet downloaded is fetched into the cache's
 * sound folder first, and chosen only if the download succeeds while the fragment is attached.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentSoundBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.downloadFile
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.create.adapters.SoundAdapter
import com.elvanex.diykeyboard.keyboardmaker.feature.create.viewmodels.CreateViewModel
import com.elvanex.diykeyboard.keyboardmaker.model.SoundModel
import com.elvanex.diykeyboard.keyboardmaker.model.checkDownloaded
import com.elvanex.diykeyboard.keyboardmaker.model.getImagePath
import com.elvanex.diykeyboard.keyboardmaker.model.getSavedPath
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import java.io.File

class SoundFragment : BaseFragment<FragmentSoundBinding>() {

    companion object {
        /**
         * Receives a saved path, or an empty string for no sound; shared by all instances through
         * the companion, and null until something sets it.
         */
        var setSoundCallBack: ((String) -> Unit)? = null
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSoundBinding {
        return FragmentSoundBinding.inflate(inflater, container, false)
    }

    private var listSound = ArrayList<SoundModel>()
    private val soundAdapter by lazy { SoundAdapter(requireContext(), listSound) }
    private val viewmodel by lazy { CreateViewModel() }

    override fun initView() {
        listSound.clear()
        // The no-sound entry, selected when the theme has no keySound or there is no theme.
        listSound.add(SoundModel(isSelected = CreateThemeActivity.currentTheme?.keySound.isNullOrEmpty()))
        binding.rcvSound.adapter = soundAdapter
        // Its result reaches the observer in dataObservable, which appends the names.
        viewmodel.getAllSound()
    }

    override fun viewListener() {
        soundAdapter.soundClick = { data ->
            if (data.sound.isEmpty()) {
                // no sound: the keyboard plays nothing for an empty path
                CreateThemeActivity.isEdited = true
                setSoundCallBack?.invoke("")
                selectSound(data)
            } else if (data.isDownload) {
                CreateThemeActivity.isEdited = true
                setSoundCallBack?.invoke(data.savedPath)
                selectSound(data)
            } else if (!data.isDownLoading) {
                // Marking the entry before the request stops repeated taps from starting repeated
                // downloads; notifying lets the adapter show it loading.
                data.isDownLoading = true
                soundAdapter.notifyDataSetChanged()
                // Saved under cacheDir/SOUND_DOWNLOADED with the sound's name as the file name;
                // the URL is LINK_SOUND followed by the same name.
                downloadFile(
                    Constant.LINK_SOUND + data.sound,
                    File(File(requireContext().cacheDir, Constant.SOUND_DOWNLOADED), data.sound)
                ) { success ->
                    data.isDownLoading = false
                    // A result arriving after detach only clears the loading flag, because
                    // requireContext would throw.
                    if (success && isAdded) {
                        data.isDownload = true
                        data.savedPath = data.getSavedPath(requireContext())
                        CreateThemeActivity.isEdited = true
                        setSoundCallBack?.invoke(data.savedPath)
                        selectSound(data)
                    } else if (isAdded) {
                        soundAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun selectSound(data: SoundModel) {
        // Identity comparison, so exactly the tapped entry ends up selected.
        listSound.forEach { it.isSelected = it === data }
        soundAdapter.notifyDataSetChanged()
    }

    override fun dataObservable() {
        viewmodel.soundLiveData.observe(viewLifecycleOwner) {
            val current = CreateThemeActivity.currentTheme?.keySound
            it?.forEach { name ->
                listSound.add(SoundModel(sound = name).apply {
                    logo = getImagePath(requireContext())
                    isDownload = checkDownloaded(requireContext())
                    savedPath = getSavedPath(requireContext())
                    // Preselected when its saved path equals keySound; the no-sound entry already
                    // covers an empty one.
                    isSelected = !current.isNullOrEmpty() && savedPath == current
                })
            }
            soundAdapter.notifyDataSetChanged()
        }
    }
}
