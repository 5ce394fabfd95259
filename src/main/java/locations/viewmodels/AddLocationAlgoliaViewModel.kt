package locations.viewmodels

import android.app.Application
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.talrinia.locations.viewmodel.extended.AddLocationViewModelRevision2

/**
 * AddLocationAlgoliaViewModel extends Revision2 and exposes the AlgoliaSearchManager passed to its constructor.
 */
class AddLocationAlgoliaViewModel(
    application: Application,
    override val algoliaManager: AlgoliaSearchManager
) : AddLocationViewModelRevision2(
    application,
    algoliaManager
)
