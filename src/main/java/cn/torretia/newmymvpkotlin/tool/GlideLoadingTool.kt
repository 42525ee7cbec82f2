package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideLoadingTool {

    /**
     * Loads the image at path into view, with rounded corners when radius is above 0.
     */
    fun glideLoad(view: ImageView, path: String?, radius: Int = 0) {
        val request = Glide.with(view).load(path)
        if (radius > 0) {
            request.transform(RoundedCorners(radius)).into(view)
        } else {
            request.into(view)
        }
    }

    /**
     * Loads a resource id or a URL as a Bitmap and hands it to call.
     */
    fun getUriBitmap(context: Context, data: Any, call: DataCallCustom<Bitmap>) {
        Glide.with(context).asBitmap().load(data).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                call.postData(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
