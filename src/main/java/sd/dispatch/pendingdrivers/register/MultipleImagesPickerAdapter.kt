/*
 * Backs an AdapterView of picked images in which a null entry is the "add image" tile, a String is
 * a local file path and a File is a remote image. The caller sets three listeners. The add tile
 * fires onAddImageClickListener, and the caller can answer by calling addImage. Each remove button
 * passes its item and this adapter, so the caller can call removeImage. addImage and removeImage
 * keep the null tile at index 0 only while there are fewer than maxImages real images, and images
 * flattens the list to strings.
 */
package sd.dispatch.pendingdrivers.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.squareup.picasso.Picasso
import sd.dispatch.R
import sd.dispatch.domain.pendingdriver.model.File

class MultipleImagesPickerAdapter(maxImages: Int) : BaseAdapter() {

    /**
     * Upper bound on real images; once it is reached, the add tile is dropped.
     */
    private var maxImages: Int = 0

    /**
     * Starts as [null] so an empty picker still shows one add tile, and clearImages restores this
     * state.
     */
    private var list: ArrayList<Any?> = arrayListOf()
    private var onAddImageClickListener: (() -> Unit) = {}
    /**
     * Receives the adapter itself so the handler can call removeImage on it.
     */
    private var onRemoveLocalImageClickListener: ((path: String, context: MultipleImagesPickerAdapter) -> Unit) = { _, _ -> }
    private var onRemoveRemoteImageClickListener: ((file: File, context: MultipleImagesPickerAdapter) -> Unit) = { _, _ -> }

    init {
        this.maxImages = maxImages
        list.add(null)
    }

    fun setOnAddImageClickListener(listener: (() -> Unit)) {
        onAddImageClickListener = listener
    }

    fun setOnRemoveLocalImageClickListener(listener: ((path: String, context: MultipleImagesPickerAdapter) -> Unit)) {
        onRemoveLocalImageClickListener = listener
    }

    fun setOnRemoveRemoteImageClickListener(listener: ((file: File, context: MultipleImagesPickerAdapter) -> Unit)) {
        onRemoveRemoteImageClickListener = listener
    }

    fun clearImages() {
        list.clear()
        list.add(null)
        notifyDataSetChanged()
    }

    /**
     * Only one of path or file is used, and path wins when both are given; when both are null
     * nothing changes. With maxImages 3 and [null, a, b], adding c makes three real images, so
     * index 0 (the add tile) is removed, leaving [a, b, c].
     */
    fun addImage(path: String? = null, file: File? = null) {
        if (path != null) {
            list.add(path)

            //Remove the null if we reached the max.
            if (list.filterNotNull().size == maxImages) {
                list.removeAt(0)
            }
            notifyDataSetChanged()
        } else if (file != null) {
            list.add(file)
            //Remove the null if we reached the max.
            if (list.filterNotNull().size == maxImages) {
                list.removeAt(0)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Removes the first equal entry. From [a, b, c] with maxImages 3, removing b leaves two real
     * images, which equals maxImages - 1, so null is put back at 0, giving [null, a, c].
     */
    fun removeImage(path: String? = null, file: File? = null) {
        if (path != null) {
            list.remove(path)
            //If we dropped below the max, add a null back to the list
            //so that the add button shows again
            if (list.filterNotNull().size == maxImages - 1) {
                list.add(0, null)
            }
            notifyDataSetChanged()
        } else if (file != null) {
            list.remove(file)
            //If we dropped below the max, add a null back to the list
            //so that the add button shows again
            if (list.filterNotNull().size == maxImages - 1) {
                list.add(0, null)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Local paths are returned as they are and remote files as their imageUrl, in list order,
     * skipping the add tile.
     */
    val images: List<String> get() {
        return list.filterNotNull().map {
            when (it) {
                is String -> it
                is File -> it.imageUrl
                else -> ""
            }
        }
    }


    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        val convertView: View = v
            ?: LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
        val imageView = convertView?.findViewById<ImageView>(sd.dispatch.R.id.imageView)
        val removeImageView = convertView?.findViewById<ImageView>(R.id.removeImageButton)


        // Reset the click handler of a recycled view to do nothing
        imageView?.setOnClickListener {

        }
        // A recycled view may still show an earlier image, so the add icon is set first; for real
        // items Picasso replaces it below.
        imageView?.setImageResource(R.drawable.ic_add_gray_24dp)


        when (list[position]) {
            is String -> {
                removeImageView?.visibility = View.VISIBLE
                val path = list[position] as String
                Picasso.get().load("file://" + path).into(imageView)
            }
            is File -> {
                removeImageView?.visibility = View.VISIBLE
                val file = list[position] as File
                Picasso.get().load(file.imageUrl).into(imageView)
            }

        }

        if (list[position] != null) {
            // The item is looked up again at click time by the captured position, then handed with
            // this adapter to the matching remove listener.
            removeImageView?.setOnClickListener {
                when (list[position]) {
                    is String -> {
                        val path = list[position] as String
                        onRemoveLocalImageClickListener.invoke(path, this)
                    }
                    is File -> {
                        val file = list[position] as File
                        onRemoveRemoteImageClickListener.invoke(file, this)
                    }
                }


            }
        } else {
            // Only the add tile opens the picker, and it has no remove button.
            imageView?.setOnClickListener {
                onAddImageClickListener.invoke()
            }
            removeImageView?.visibility = View.GONE
        }

        return convertView
    }

    override fun getItem(position: Int): Any? {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // Positions double as ids, so an item's id changes when entries before it are removed.
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }
}
