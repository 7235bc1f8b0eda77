/*
 * Shows the user's saved flower entries in a list and lets them open, edit, share or delete each
 * one. onCreate gets the DAO from the database singleton and builds a fragment-scoped view model
 * around it. It then collects the view model's list flow while the fragment is resumed. initView
 * builds the adapter, whose edit and delete callbacks go to the view model, so changes come back
 * through the same flow. The collector uses binding and adapter, so both must be set up before the
 * fragment first reaches RESUMED.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.flower

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.base.BaseFragment
import com.elvanex.diykeyboard.keyboardmaker.databinding.FragmentMyFlowerBinding
import com.elvanex.diykeyboard.keyboardmaker.extensions.gone
import com.elvanex.diykeyboard.keyboardmaker.extensions.shareFile
import com.elvanex.diykeyboard.keyboardmaker.extensions.toastMessage
import com.elvanex.diykeyboard.keyboardmaker.extensions.visible
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.activity.ResultActivity
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.FlowerDataBase
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerDao
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model.MyFlowerViewModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model.ViewModelFactory
import com.elvanex.diykeyboard.keyboardmaker.feature.main.MainActivity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MyFlowerFragment() : BaseFragment<FragmentMyFlowerBinding>() {
    lateinit var adapter: MyFlowerAdapter
    private lateinit var myFlowerDao: MyFlowerDao
    lateinit var myFlowerViewModel: MyFlowerViewModel

    override fun initView() {
        // The title and path of the tapped model are passed to ResultActivity as strings.
        adapter = MyFlowerAdapter(
            requireContext(),
            requireActivity(),
            onItemClick = { myFlowerModel ->
                ResultActivity.startResultActivity(
                    requireContext(),
                    requireActivity(),
                    myFlowerModel.title.toString(),
                    myFlowerModel.path.toString()
                )
            },
            onEdit = { myFlowerModel ->
                myFlowerViewModel.editMyFlower(myFlowerModel)
            },
            onShare = { flowerModel ->
                try {
                    // The path is treated as a local file. Every cast to MainActivity assumes the
                    // fragment is hosted by that activity.
                    val file = File(flowerModel.path.toString())
                    (requireActivity() as MainActivity).showLoading()
                    // App-open resume handling is turned off for MainActivity before the share
                    // sheet takes the user out of the app.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(MainActivity::class.java)
                    file.shareFile(requireContext())
                    (requireActivity() as MainActivity).dismissLoading()
                } catch (e: Exception) {
                    // Any failure while sharing dismisses the loading indicator, so it does not
                    // stay on screen, and shows a generic error toast.
                    e.printStackTrace()
                    (requireActivity() as MainActivity).dismissLoading()
                    requireContext().toastMessage(getString(R.string.error_new))
                }
            },
            onDelete = { myFlowerModel ->
                myFlowerViewModel.deleteMyFlower(myFlowerModel)
            },
        )
        binding.rcvMyFlower.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is safe here because the fragment is already attached when onCreate runs.
        myFlowerDao = FlowerDataBase.getInstance(requireContext()).myFlowerDao()
        val factory = ViewModelFactory(myFlowerDao)
        // The provider keys the view model to this fragment, and the factory injects the DAO, so
        // the same instance survives configuration changes.
        myFlowerViewModel = ViewModelProvider(this, factory).get(MyFlowerViewModel::class.java)

        // Collect the saved flowers only while the fragment is resumed
        lifecycleScope.launch {
            // Collection starts each time the fragment resumes and is cancelled on pause; a state
            // flow re-emits its latest list on restart, so the screen resyncs.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                myFlowerViewModel.myFlowerStateFlow.collect(object : FlowCollector<List<MyFlowerModel>> {
                    override suspend fun emit(value: List<MyFlowerModel>) {
                        Log.d("qqqqq", "flowerList: " + value)
                        Log.d("qqqqq", "flowerList.size: " + value.size)

                        // An empty list only swaps in the empty image; the adapter keeps whatever
                        // items it last received.
                        if (value.isNotEmpty()) {
                            binding.ivEmpty.gone()
                            binding.rcvMyFlower.visible()
                            // The whole current list is handed to the adapter on every emission,
                            // not a diff.
                            adapter.addListObserver(value)

                        } else {
                            binding.ivEmpty.visible()
                            binding.rcvMyFlower.gone()
                        }
                    }
                })
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyFlowerBinding {
        // The binding is inflated from the fragment's own inflater without a parent, ignoring the
        // container argument.
        return FragmentMyFlowerBinding.inflate(layoutInflater)
    }

    override fun viewListener() {

    }

    override fun dataObservable() {

    }

    /**
     * These lifecycle overrides only log the transition.
     */
    override fun onPause() {
        super.onPause()
        Log.d("fragmentXXX", "onPause")

    }

    override fun onStop() {
        super.onStop()
        Log.d("fragmentXXX", "onStop")

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("fragmentXXX", "onDestroy")

    }


}
