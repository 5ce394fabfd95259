/*
 * Recycler adapter for picked images that reuses the parent AddImagesAdapter's data rows, adds a
 * trailing camera button row and caps the list at five rows. The position equal to the item count
 * is the camera row, whose button forwards clicks to onCameraClick. Every other position is bound
 * by the parent, has its main icon hidden, and triggers onUpdateView on the listener.
 */
package com.talrinia.pm.trucheck.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.model.api6.Images
import com.talrinia.pm.R
import com.talrinia.pm.listeners.OnStartDragListener
import com.talrinia.pm.ui.adapters.AddImagesAdapter

class AddImageAdapterRevision1(
    context: Activity,
    items: List<Images>,
    val onClickListener: AddImagesAdapter.OnClickListener,
    listener: OnStartDragListener?,
    aBoolean: Boolean
) : AddImagesAdapter(context, items as MutableList<Images>, onClickListener, listener, aBoolean) {


    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_ADD_NEW = 1
    }

    /**
     * Example: 3 images give 4 rows, the images plus the camera row; 5 or more images give 5 rows,
     * so no camera row appears and images past the fifth are not shown.
     */
    override fun getItemCount(): Int {
        // Items plus the "Add New" item, capped at 5 rows
        return (if ((items?.size ?: 0) >= 5) 5 else (items?.size ?: 0) + 1)
    }

    /**
     * With five or more images this position is never reached, because the row count stops at
     * five.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items?.size) VIEW_TYPE_ADD_NEW else VIEW_TYPE_NORMAL
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == VIEW_TYPE_ADD_NEW){
                (holder as CameraViewHolder).bind()
            }else{
                super.onBindViewHolder(holder, position)
                (holder as AddImagesAdapter.DataHolder).let {
                    if (it.ivMainIcon != null) it.ivMainIcon?.visibility=View.GONE
                   // onUpdateView runs on every data row bind, including rebinds while scrolling.
                   onClickListener.onUpdateView()
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ADD_NEW) {
            val view: View = context.layoutInflater.inflate(R.layout.row_camera_button, parent, false)
            return CameraViewHolder(view,onClickListener)
        }
        val view = context.layoutInflater.inflate(R.layout.row_add_images_item_tru_check , parent,false ).rootView
        return DataHolder(view)
    }

    class CameraViewHolder(itemView: View, val clickListener: AddImagesAdapter.OnClickListener) : RecyclerView.ViewHolder(itemView) {
        var addButton: ImageView

        init {
            addButton = itemView.findViewById(R.id.iv_camera_button)
        }

        fun bind() {
            addButton.setOnClickListener {
                clickListener.onCameraClick()
            }
        }
    }
}
