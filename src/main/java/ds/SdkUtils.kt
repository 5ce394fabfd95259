package ds

import android.content.Context
import android.widget.Toast

object SdkUtils {

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
