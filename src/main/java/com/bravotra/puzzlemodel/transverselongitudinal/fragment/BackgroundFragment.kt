/*
 * Background-color menu page: a horizontal row of preset swatches plus a color-picker button.
 * Tapping a swatch only previews the color through the host activity and keeps it as pending state
 * in colorBg and itemPosition. OK commits that pending state to the shared ViewModel. Close brings
 * back the committed color and selection and re-applies that color to the host. Both buttons then
 * return to the menu page.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.bean.ColorBgBean
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleBackgroundBinding
import com.bravotra.puzzlemodel.databinding.ItemPuzzleModelColorBgBinding
import com.bravotra.puzzlemodel.transverselongitudinal.IPuzzleInterFace
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel

import androidx.databinding.DataBindingUtil

class BackgroundFragment :
    BaseMenuFragment<FragmentPuzzleBackgroundBinding, TransverseLongitudinalMVVMViewModel>(
    ), View.OnClickListener {
    //默认背景颜色
    var colorBg = -1
    //选中item的 position
    var itemPosition = -1

    var backgroundAdapter: BackgroundAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_background
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.setClickListener(this)
        initRecyclerView()
    }


    /**
     * The cast throws a ClassCastException if the host context does not implement
     * IPuzzleInterFace.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        puzzleInterface = context as IPuzzleInterFace
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Rolls back: pending state returns to the committed values, the highlights are
            // rebuilt and the committed color is sent to the host again, undoing any preview.
            R.id.img_background_close -> {
                colorBg = mVM.backgroundColor
                itemPosition = mVM.backgroundItemIndex
                updateAdapter(mVM.backgroundItemIndex)
                puzzleInterface.clickColorBackground(mVM.backgroundColor)
                puzzleInterface.clickStartFragment(mVM.MENUTYPE)

            }
            // Commits the previewed color and swatch index so a later close returns to them.
            R.id.img_background_ok -> {
                mVM.backgroundColor = colorBg
                mVM.backgroundItemIndex = itemPosition
                puzzleInterface.clickStartFragment(mVM.MENUTYPE)
            }
            R.id.iv_color_picker -> {//选取颜色
                puzzleInterface.showClickPicker()
            }

        }
    }


    /**
     * Builds one ColorBgBean for each comma-separated hex string, in string order. The adapter's
     * positions therefore match the indexes stored in itemPosition and backgroundItemIndex.
     */
    private fun initRecyclerView() {
        val list = arrayListOf<ColorBgBean>()
        val list1 =
            "#ffffffff,#ff000000,#ffd1d1d1,#ff5d5d5d,#fffa0000,#ffffa8a2,#ffff6c00,#ffffb47c,#ffffb100,#ffffd471,#ff0ad477,#ff85ebb8,#ff0be4f5,#ff036ae2,#ff1abeff,#ff6f4efe,#ffac7cff,#fff689ff,#ff9f00d9,#ffed3172,#ffff6fa6,#fffeafc4".split(
                ","
            ) as ArrayList<String>
        list.clear()
        list1.forEach {
            list.add(ColorBgBean(it))
        }

        mVDB.recyclerColorContent.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                RecyclerView.HORIZONTAL,
                false
            )
        )
        backgroundAdapter =
            BackgroundAdapter(
                requireActivity(),
                list,
                object : BackgroundAdapter.ItemClick {
                    // For example, tapping the fifth swatch gives position 4: colorBg becomes the
                    // parsed "#fffa0000", itemPosition becomes 4 and only entry 4 is highlighted.
                    // Nothing is committed until OK.
                    override fun clickResult(position: Int, bean: ColorBgBean) {
                        colorBg = Color.parseColor(bean.color)
                        setRecyclerViewBg(colorBg, position)
                    }

                },
            )
        mVDB.recyclerColorContent.setAdapter(backgroundAdapter)

    }

    /**
     * Clears every flag, then sets only the given entry, so at most one swatch is highlighted.
     * With -1 none is highlighted. Any other index outside the list throws. notifyDataSetChanged
     * rebinds every item so the views match the flags.
     */
    private fun updateAdapter(position: Int) {
        backgroundAdapter?.let { adapter ->
            for (index in 0 until adapter.colorList.size) {
                adapter.colorList[index].isselect = false
            }
            if (position != -1) {
                adapter.colorList[position].isselect = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Changes only pending state and the host's preview, never the ViewModel. With index -1 it
     * clears all highlights and still applies the color.
     */
    fun setRecyclerViewBg(color: Int, index: Int) {
        colorBg = color
        itemPosition = index
        updateAdapter(index)
        puzzleInterface.clickColorBackground(color)
    }

    /**
     * Shows the colorList entries as swatches and reports taps through itemListener; a null
     * listener makes taps do nothing.
     */
    class BackgroundAdapter(
        val context: Context,
        val colorList: ArrayList<ColorBgBean>,
        private val itemListener: ItemClick? = null,
    ) : RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {

        interface ItemClick {
            fun clickResult(position: Int, bean: ColorBgBean)
        }


        inner class ViewHolder(val itemBinding: ItemPuzzleModelColorBgBinding) :
            RecyclerView.ViewHolder(itemBinding.root)


        override fun getItemCount(): Int {
            return colorList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = colorList[position]
            // Only the entry that exactly matches the lowercase string "#ffffffff" gets the shape
            // drawable filled with its color; all other entries get a plain background color.
            if (colorList[position].color == "#ffffffff") {
                val colorDrawable =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_puzzle_color
                    ) as GradientDrawable
                colorDrawable.setColor(Color.parseColor(model.color))
                // Choose between the background property and setBackgroundDrawable, which older
                // API levels need.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.itemBinding.puzzleColor.background = colorDrawable
                } else {
                    holder.itemBinding.puzzleColor.setBackgroundDrawable(
                        colorDrawable
                    )
                }
            } else {
                holder.itemBinding.puzzleColor.setBackgroundColor(
                    Color.parseColor(
                        model.color
                    )
                )
            }

            // The selected state comes from isselect, so the highlight follows updateAdapter's
            // flags after each rebind.
            holder.itemBinding.flContent.setSelected(model.isselect)
            holder.itemBinding.flContent.setOnClickListener {
                // The position is captured when the item is bound. This stays correct because the
                // list is never reordered after creation.
                itemListener?.clickResult(position, model)
            }
        }

        /**
         * Inflated without attaching to the parent because RecyclerView adds the item view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_puzzle_model_color_bg,
                    parent,
                    false
                ) as ItemPuzzleModelColorBgBinding
            )
        }
    }


}
