package projectcallbacks

/** Opens the section of a project's details that a tapped chip names. */
interface ProjectDetailsCallback {
    fun openMasterPlans()
    fun openAvailableUnits()
    fun openAmenitiesBottomSheet()
    fun openPaymentPlansBottomSheet()
}
