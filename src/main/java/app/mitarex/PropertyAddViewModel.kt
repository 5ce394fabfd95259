package app.mitarex

import com.talrinia.pm.ui.viewmodels.AddPropertyViewModelApp

/**
 * The app's add-property screen names its view model under this name.
 */
typealias PropertyAddViewModel = AddPropertyViewModelApp
