/*
 * Shows the view model's photo list in a four-column grid and reports a tapped photo's Uri through
 * photoSelectedListener. initView sets up the layout manager, spacing decoration and adapter. It
 * also observes photoChanged to redraw the whole grid. Each bound image view carries its PhotoBean
 * in its tag, and one shared click handler reads it back.
 */
package com.bravotra.baselib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravotra.baselib.bean.PhotoBean
import app.databinding.RecyclerBinding
import decoration.SpacingItemDecoration
import com.bravotra.baselib.R
import viewmodel.PhotoSelectViewModel

class PhotoSelectFragment1 : BasePhotoFragment<RecyclerBinding, PhotoSelectViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_photo_select

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mVDB.recyclerView.addItemDecoration(SpacingItemDecoration(4, 5))
        // The trailing lambda becomes the View.OnClickListener that every cell shares.
        mVDB.recyclerView.adapter = PhotoAdapter(mVM.photoList) { onPhotoClick(it) }
        // Only a true value triggers a full refresh, and false is ignored.
        mVM.photoChanged.observe(this, { changed ->
            if (changed) mVDB.recyclerView.adapter!!.notifyDataSetChanged()
        })
    }

    private fun onPhotoClick(v: View) {
        val listener = photoSelectedListener
        if (listener != null) {
            // The tag holds the PhotoBean set in onBindViewHolder, so the Uri matches the cell as
            // last bound.
            listener((v.tag as PhotoBean).uri)
        } else {
            // Without a listener the tap is not reported, and the user sees a toast instead.
            Toast.makeText(requireContext(), "No select listener is set!", Toast.LENGTH_SHORT).show()
        }
    }

    inner class PhotoAdapter(
        private var mData: ArrayList<PhotoBean>,
        private var listener: View.OnClickListener
    ):RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PhotoViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
            // The click listener is attached once per holder, not per bind. The tag identifies
            // which photo was tapped.
            return PhotoViewHolder(view).apply { photoView.setOnClickListener(listener) }
        }

        override fun onBindViewHolder(
            holder: PhotoViewHolder,
            position: Int
        ) {
            val data = mData[position]
            holder.photoView.tag = data
            // Passing the fragment ties Glide's request to the fragment's lifecycle.
            Glide.with(this@PhotoSelectFragment1).load(data.uri).into(holder.photoView)
        }

        inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val photoView: ImageView = view.findViewById(R.id.photo)
        }
    }

    companion object
}
