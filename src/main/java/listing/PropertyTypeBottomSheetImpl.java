/*
 * Gives the property-type bottom sheet a fixed list of excluded type ids, read from app constants,
 * and names the quick-filter view model class for the sheet to use.
 */
package listing;

import com.ixrotor.main.utils.constant.AppConstants;
import com.ixrotor.main.viewmodels.QuickFilterPropertyTypeViewModel;
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertyTypeBottomSheet;
import com.talrinia.browselisting.listing.viewmodel.PropertyTypeBottomSheetViewModel;

import java.util.List;

public final class PropertyTypeBottomSheetImpl extends PropertyTypeBottomSheet {
    public static final int $stable = 0;

    @Override
    public List<Integer> excludedIds() {
        return AppConstants.propertyTypeIdsExcluded;
    }

    @Override
    public Class<? extends PropertyTypeBottomSheetViewModel> getViewModel() {
        return QuickFilterPropertyTypeViewModel.class;
    }
}
