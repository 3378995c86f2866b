/*
 * Shows up to four recently used files as square tiles on the home fragment, and puts an "N+"
 * count on the fourth tile when more entries exist. The constructor wraps each element in a
 * ListItem through setItems, which also passes the collected icon data to a
 * RecyclerPreloadModelProvider. onBindViewHolder reads that wrapped list to choose each tile's
 * image and background colour. APK and image entries go through showRoundedThumbnail, which uses
 * Glide with a preload request from the provider and records failed loads on the icon data so
 * later binds skip the network of requests.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jalmetro.filemanager.GlideApp
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.data.IconDataParcelable
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.adapters.glide.RecyclerPreloadModelProvider
import com.jalmetro.filemanager.adapters.holders.ItemRecentViewHolder
import com.jalmetro.filemanager.filesystem.FileTypes
import com.jalmetro.filemanager.fragment.HomeFragment

class RecentAdapter(
    val frag: HomeFragment,
    private val mContext: Context,
    list: ArrayList<LayoutElementParcelable>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returned by getItemViewType for every position, so all tiles share one view type and the one
     * layout inflated in onCreateViewHolder.
     */
    private var TYPE_ITEM: Int = 0
    private var mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Holds the wrapped entries in input order. getItemCount and the position guard in
     * onBindViewHolder only ever read the first four of them.
     */
    private val itemsDigested = java.util.ArrayList<ListItem>()
    private var modelProvider: RecyclerPreloadModelProvider? = null

    /**
     * Pairs an element with a special type: 4 for back entries and 0 for all others.
     */
    class ListItem(isBack: Boolean, val elem: LayoutElementParcelable) {
        private var specialType = if (isBack) 4 else 0
        private var animating = false

        fun setAnimate(animate: Boolean) {
            if (this.specialType == -1) {
                animating = animate
            }
        }
    }

    init {
        setItems(list)
    }

    /**
     * Replaces the wrapped list and rebuilds modelProvider from the icon data of this list.
     * Elements without icon data still get a tile but add nothing to the preload list.
     */
    private fun setItems(list: ArrayList<LayoutElementParcelable>) {
        val icons: ArrayList<IconDataParcelable> = ArrayList<IconDataParcelable>(itemsDigested.size)
        if (itemsDigested.size > 0) {
            itemsDigested.clear()
        }
        for (layoutElementParcelable in list) {
            itemsDigested.add(ListItem(layoutElementParcelable.isBack, layoutElementParcelable))
            val iconData = layoutElementParcelable.iconData
            if (iconData != null) {
                icons.add(iconData)
            }
        }
        val size = itemsDigested.size
        for (i in 0 until size) {
            itemsDigested[i].setAnimate(false)
        }
        // A new provider is built on every call, so preload requests only cover the icons of the
        // current list.
        modelProvider = RecyclerPreloadModelProvider(frag, icons, false)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemRecentViewHolder(mInflater.inflate(R.layout.item_quick_access, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount caps the list at four, so positions 0 to 3 are the only ones that get
        // bound.
        if (viewHolder is ItemRecentViewHolder && position <= 3) {
            val itemRecentViewHolder = viewHolder
            // The last visible tile shows how many entries are hidden. For example, 7 entries give
            // "3+" on position 3, and 4 or fewer entries leave the label empty.
            if (itemsDigested.size > 4 && position == 3) {
                itemRecentViewHolder.num.text = (itemsDigested.size - 4).toString() + "+"
            } else {
                itemRecentViewHolder.num.text = ""
            }
            val listItem = itemsDigested[position]
            val elem = listItem.elem
            // Cancels any Glide request still aimed at this recycled ImageView, so a late result
            // from an earlier row cannot overwrite this tile.
            GlideApp.with(frag).clear(itemRecentViewHolder.genericIcon)
            // Every tile opens the same quick-access screen, whichever file it shows.
            itemRecentViewHolder.iconLayout.setOnClickListener { frag.quickAccesses()}
            itemRecentViewHolder.genericIcon.visibility = View.VISIBLE
            // APK and IMAGE are the only types routed through the rounded thumbnail path. Every
            // other type loads iconData.image directly.
            if (elem.filetype == FileTypes.APK || elem.filetype == FileTypes.IMAGE) {
                if (getBoolean("showThumbs")) {
                    showRoundedThumbnail(itemRecentViewHolder, elem.iconData)
                } else if (elem.filetype == FileTypes.APK) {
                    itemRecentViewHolder.genericIcon.setImageResource(R.drawable.ic_doc_apk_grid)
                } else {
                    itemRecentViewHolder.genericIcon.setImageResource(R.drawable.ic_doc_invalid)
                }
            } else {
                // Non-thumbnail types are forced to a 62x62 load, the same size as the thumbnail
                // path.
                GlideApp.with(frag).load(elem.iconData.image).override(62,62).into(itemRecentViewHolder.genericIcon)
            }
            // Background tint is applied only when the icon is shown.
            if (itemRecentViewHolder.genericIcon.visibility == View.VISIBLE) {
                val imageView = itemRecentViewHolder.genericIcon
                // Directories take the folder colour and return before the file type is checked,
                // so a directory never gets a type colour.
                if (elem.isDirectory) {
                    imageView.setBackgroundColor(contextColor(R.color.item_folder))
                    return
                }
                when (elem.filetype) {
                    FileTypes.NOT_KNOWN -> {
                        imageView.setBackgroundColor(
                            contextColor(
                                R.color.item_unknown
                            )
                        )
                        return
                    }
                    // Text and APK entries get a background colour only when thumbnails are off.
                    // With thumbnails on they return with the background left unchanged.
                    FileTypes.TEXT -> {
                        if (!getBoolean("showThumbs")) {
                            imageView.setBackgroundColor(
                                contextColor(
                                    R.color.item_plain
                                )
                            )
                            return
                        }
                        return
                    }
                    FileTypes.AUDIO -> {
                        imageView.setBackgroundColor(contextColor(R.color.item_audio))
                        return
                    }
                    FileTypes.DOCUMENT -> {
                        imageView.setBackgroundColor(contextColor(R.color.item_doc))
                        return
                    }
                    FileTypes.COMPRESSED -> {
                        imageView.setBackgroundColor(contextColor(R.color.item_archive))
                        return
                    }


                    FileTypes.APK -> {
                        if (!getBoolean("showThumbs")) {
                            imageView.setBackgroundColor(
                                contextColor(
                                    R.color.item_image
                                )
                            )
                            return
                        }
                        return
                    }
                    FileTypes.PDF -> {
                        imageView.setBackgroundColor(contextColor(R.color.item_pdf))
                        return
                    }

                    FileTypes.VIDEO -> {
                        imageView.setBackgroundColor(contextColor(R.color.item_video))
                        return
                    }
                    FileTypes.IMAGE -> {
                        if (!getBoolean("showThumbs")) {
                            imageView.setBackgroundColor(
                                contextColor(
                                    R.color.item_image
                                )
                            )
                        }
                    }
                    else -> {
                        imageView.setBackgroundColor(
                            contextColor(
                                R.color.item_plain
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Never reports more than four items, however long the list is. For example, 10 entries
        // give 4.
        return minOf(itemsDigested.size, 4)
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * Skips loading entirely for icon data already marked broken and shows the broken-image
     * drawable instead. The mark is cleared only by a later successful load.
     */
    private fun showRoundedThumbnail(itemRecentViewHolder: ItemRecentViewHolder, iconDataParcelable: IconDataParcelable) {
        val imageView = itemRecentViewHolder.genericIcon
        if (!iconDataParcelable.isImageBroken) {
            imageView.visibility = View.VISIBLE
            // Shows the loading image with rounded corners first. The preload request below
            // targets the same view, so its result replaces this one.
            GlideApp.with(frag).load(iconDataParcelable.loadingImage).override(62,62).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(50)
                )
            ).into(imageView)

            val preloadRequestBuilder = modelProvider!!.getPreloadRequestBuilder(iconDataParcelable)!!
            // Returning true from onLoadFailed tells Glide the failure is handled, so Glide does
            // not apply its own error drawable. The broken icon is loaded through a queued Handler
            // message, which runs after this callback returns. The icon data is flagged broken so
            // the next bind takes the short path at the end of this method.
            preloadRequestBuilder.listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    glideException: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    Handler(Handler.Callback { message: Message? ->
                        GlideApp.with(frag)
                            .load(R.drawable.ic_broken_image).override(62,62)
                            .into(imageView)
                        false
                    }).obtainMessage().sendToTarget()
                    iconDataParcelable.setImageBroken(true)
                    return true
                }

                override fun onResourceReady(
                    drawable: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Clears the broken flag and returns false, so Glide still puts the drawable
                    // into the view itself.
                    iconDataParcelable.setImageBroken(false)
                    return false
                }
            }).into(imageView)
            return
        }

        imageView.visibility = View.VISIBLE
        GlideApp.with(frag).load(R.drawable.ic_broken_image).override(62,62)
            .into(imageView)
        iconDataParcelable.setImageBroken(true)
    }

    /**
     * Resolves a colour resource against the adapter's context, so theme-independent colour ids
     * work on all API levels ContextCompat supports.
     */
    private  fun contextColor(color: Int): Int {
        return ContextCompat.getColor(mContext, color)
    }

   private  fun getBoolean(key: String): Boolean {
        return true
    }
}
