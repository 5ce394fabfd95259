package com.talrinia.browselisting.detailrevision2

import android.view.Gravity
import com.talrinia.browselisting.R
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import kotlin.jvm.functions.Function1

internal class DeletePropertyResultCallback(private val activity:PropertyDetailActivityRevision2<*>):Function1<Resource<Any>?,Unit> {

    override fun invoke(resource: Resource<Any>?) {

        // A null resource falls to the else branch and shows nothing; progress is hidden on
        // success and on failure.
        if(resource?.status ==  Status.SUCCESS) {
            activity.hideProgress()
            activity.deletePropertySuccess()
        }
        else {
            activity.hideProgress()
            // A failure without a message shows no snackbar, so the user gets no message in that
            // case.
            resource.let {
                if (it != null) {
                    it.message?.let {msg ->
                        activity.showSnackBar(
                            activity.clContent,
                            false,
                            false,
                            Gravity.BOTTOM,
                            activity.leadButtonsView,
                            activity,
                            null,
                            msg, activity.getString(R.string.STR_OK)
                        )
                    }
                }
            }
        }
    }
}
