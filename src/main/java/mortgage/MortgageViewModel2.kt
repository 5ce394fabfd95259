package mortgage

import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel

/**
 * The listing screens name the mortgage calculator view model under this name.
 */
typealias MortgageViewModel2 = MortgageViewModel
