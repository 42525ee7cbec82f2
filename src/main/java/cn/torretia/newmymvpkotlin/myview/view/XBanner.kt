/*
 * Carousel built on a ViewPager2 with a private RecyclerView adapter. setBannerData copies the
 * entries and the layout, loadImage sets the callback that fills each inflated page, and
 * setOnItemClickListener sets the tap callback. A change to the data or the loader refreshes the
 * adapter. Auto play is a self-reposting Runnable on the main-thread handler. startAutoPlay and
 * stopAutoPlay start and stop it, and it pauses on detach and resumes on attach while still
 * enabled.
 */
package cn.torretia.newmymvpkotlin.myview.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stx.xhb.xbanner.entity.BaseBannerInfo

/**
 * Banner over a ViewPager2: each entry inflates the layout given to setBannerData and is filled by
 * the loadImage callback. Auto play moves on every 3 seconds while more than one entry is shown.
 */
class XBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private val models = mutableListOf<BaseBannerInfo>()
    private var layoutResource = 0
    /**
     * Both callbacks get the banner, the BaseBannerInfo entry as model, the page view and its
     * position.
     */
    private var loader: ((XBanner, Any, View, Int) -> Unit)? = null
    private var itemClickListener: ((XBanner, Any, View, Int) -> Unit)? = null
    /**
     * Records that play was requested, so onAttachedToWindow can restart it after a detach.
     */
    private var isAutoPlay = false
    private val playHandler = Handler(Looper.getMainLooper())
    private val playRunnable = object : Runnable {
        override fun run() {
            if (models.size > 1) {
                // Wraps from the last entry to the first: with 3 entries, page 2 moves to page 0.
                viewPager.currentItem = (viewPager.currentItem + 1) % models.size
            }
            // The runnable reposts even with one or zero entries, so play resumes by itself once
            // more entries are set.
            playHandler.postDelayed(this, PLAY_INTERVAL)
        }
    }

    init {
        viewPager.adapter = BannerAdapter()
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The list is copied, so later changes to the caller's list show only after another call.
     */
    fun setBannerData(layoutResource: Int, models: List<BaseBannerInfo>) {
        this.layoutResource = layoutResource
        this.models.clear()
        this.models.addAll(models)
        viewPager.adapter?.notifyDataSetChanged()
    }

    fun loadImage(loader: (banner: XBanner, model: Any, view: View, position: Int) -> Unit) {
        this.loader = loader
        viewPager.adapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (banner: XBanner, model: Any, view: View, position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun startAutoPlay() {
        isAutoPlay = true
        // Removing first stops a repeated call from running two loops at once.
        playHandler.removeCallbacks(playRunnable)
        playHandler.postDelayed(playRunnable, PLAY_INTERVAL)
    }

    fun stopAutoPlay() {
        isAutoPlay = false
        playHandler.removeCallbacks(playRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAutoPlay) {
            playHandler.removeCallbacks(playRunnable)
            playHandler.postDelayed(playRunnable, PLAY_INTERVAL)
        }
    }

    // Auto play pauses while detached, so the handler does not hold the view.
    override fun onDetachedFromWindow() {
        playHandler.removeCallbacks(playRunnable)
        super.onDetachedFromWindow()
    }

    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Uses the layout from setBannerData. With no entries no page is created, so the
            // initial 0 is never inflated.
            val view = LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
            // ViewPager2 pages must fill the pager.
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = models[position]
            val view = holder.itemView
            // Without a loader the page keeps its inflated layout unfilled.
            loader?.invoke(this@XBanner, model, view, position)
            // The listener is set on every bind so a recycled view reports its current model and
            // position.
            view.setOnClickListener {
                itemClickListener?.invoke(this@XBanner, model, view, position)
            }
        }

        override fun getItemCount(): Int = models.size
    }

    companion object {
        private const val PLAY_INTERVAL = 3000L
    }
}
