package share

import android.content.Context
import android.content.Intent
import com.welmetor.yogaclub.R

/** Offers [link] to the apps that can share text. */
fun shareLink(context: Context, link: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    context.startActivity(Intent.createChooser(send, context.getString(R.string.share_app_title)))
}
