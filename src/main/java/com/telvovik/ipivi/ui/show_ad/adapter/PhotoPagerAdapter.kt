/*
 * Supplies ViewPager pages, inflating one SimpleDraweeView per photo each time a page is created
 * and removing it again when it is destroyed. The inflated view is itself the page key. Tapping
 * any photo that has a URL hands the full photo list to the listener, not just the tapped one.
 */
package com.telvovik.ipivi.ui.show_ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.telvovik.ipivi.data.model.PhotoModel
import com.telvovik.ipivi.util2.loadProgressiveImage
import com.facebook.drawee.view.SimpleDraweeView
import com.swapix.pl.R

class PhotoPagerAdapter(
    private val mDataSet: List<PhotoModel>,
    private val listener: PhotoGalleryView?
) : PagerAdapter() {

    override fun getCount(): Int {
        return mDataSet.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView: SimpleDraweeView =
            LayoutInflater.from(container.context)
                .inflate(R.layout.item_photo_layout, container, false) as SimpleDraweeView

        // A null or empty photo leaves the page blank and not clickable.
        mDataSet[position].photo?.let {
            if (it.isNotEmpty()) {
                imageView.loadProgressiveImage(it)

                imageView.setOnClickListener { listener?.showPhotos(mDataSet) }
            }
        }

        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * The page key is the view itself, so identity of the view is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
