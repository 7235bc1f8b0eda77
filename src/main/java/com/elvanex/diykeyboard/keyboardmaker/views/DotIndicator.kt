/*
 * Shows a horizontal row of page dots in a RecyclerView, with one dot per page and the selected
 * page drawn with a different image. The dot count and the starting position come from XML
 * attributes. The two setUpWithViewPager overloads then rebuild the shared listDot whenever a page
 * is selected and refresh the adapter. The adapter holds the same list instance, so listDot is
 * cleared and refilled in place rather than replaced. The ViewPager overload leaves dotCount as
 * set by XML or by an earlier ViewPager2 call.
 */
package com.elvanex.diykeyboard.keyboardmaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.databinding.DotindicatorViewBinding
import com.elvanex.diykeyboard.keyboardmaker.databinding.ItemDotIndicatorBinding

class DotIndicator(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding : DotindicatorViewBinding
    // 1 marks the selected page, 0 every other page
    var listDot : ArrayList<Int> = arrayListOf()
    /**
     * Defaults to 3 through the dot_size attribute; both onPageSelected callbacks read it when a
     * page is selected, not when they are registered.
     */
    var dotCount = 0
    var adapter : dotAdapter? =null
    init {
        binding = DotindicatorViewBinding.inflate(LayoutInflater.from(context),this,true)

        context.obtainStyledAttributes(attrs,R.styleable.DotIndicator,0,0).apply {
            dotCount  = getInt(R.styleable.DotIndicator_dot_size,3)

            // If currentPos falls outside 0 until dotCount, no dot is marked; for example,
            // dotCount 3 and position 5 give [0,0,0].
            var currentPos = getInt(R.styleable.DotIndicator_current_position,0)
            for (i in 0 until dotCount) {
                if(i==currentPos) {
                    listDot.add(1)
                } else {
                    listDot.add(0)
                }
            }
            adapter = dotAdapter(listDot)
            binding.rcvDot.apply {
                layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                // Inside apply, a bare adapter would resolve to the RecyclerView's own property,
                // so the qualified reference is needed to assign the indicator's adapter.
                adapter = this@DotIndicator.adapter
            }
        }.recycle()
    }

    class dotAdapter(val listDot : ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemDotIndicatorBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            return DotViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return listDot.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p1: Int) {
            // 1 shows ivCurrentDot and hides ivDot, and 0 does the reverse; any other value hides
            // both images.
            var boolean = listDot[p1]

            (holder as DotViewHolder).binding.apply {
                ivCurrentDot.visibility = if(boolean==1) View.VISIBLE else View.GONE
                ivDot.visibility = if(boolean==0) View.VISIBLE else View.GONE
            }
        }
    }
    class DotViewHolder(val binding: ItemDotIndicatorBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * count replaces dotCount and the list is rebuilt around the pager's current item; for
     * example, count 4 with current item 2 gives [0,0,1,0].
     */
    fun setUpWithViewPager(viewPager2: ViewPager2, count : Int){
        this.dotCount = count
        val current = viewPager2.currentItem
        listDot.clear()
        for (i in 0 until this.dotCount) {
            if(i==current) {
                listDot.add(1)
            } else {
                listDot.add(0)
            }
        }
        /**
         * The whole list content is replaced, so every row is rebound rather than only the changed
         * ones.
         */
        adapter?.notifyDataSetChanged()

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                listDot.clear()
                for (i in 0 until dotCount) {
                    if(i==position) {
                        listDot.add(1)
                    } else {
                        listDot.add(0)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        })
    }
    /**
     * The existing dotCount is kept, and no dot follows the pager's current item until the first
     * onPageSelected fires.
     */
    fun setUpWithViewPager(viewPager: ViewPager){
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Scroll progress is ignored, so the dots change only when a page is selected.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                listDot.clear()
                for (i in 0 until dotCount) {
                    if(i==position) {
                        listDot.add(1)
                    } else {
                        listDot.add(0)
                    }
                }
                adapter?.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }
        })
    }
}
