package com.ixrotor.main.di;

import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.base.BaseActivity_MembersInjector;
import com.talrinia.common.base.BaseBottomSheetFragment;
import com.talrinia.common.base.BaseBottomSheetFragment_MembersInjector;
import com.talrinia.common.base.BaseDialogFragment;
import com.talrinia.common.base.BaseDialogFragment_MembersInjector;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.base.BaseFragment_MembersInjector;
import com.talrinia.common.base.InjectableFragment;
import com.talrinia.common.base.InjectableFragment_MembersInjector;

/**
 * Members injection of the base screens: every activity, fragment, bottom sheet and dialog built
 * on the common base classes gets the view-model factory from it (the androidInjector field of
 * the dagger-android bases is filled by DaggerMainInjector itself).
 */
public final class BaseScreensInjector implements MainInjectorPart {

  private DaggerMainInjector component;

  @Override
  public void initialize(DaggerMainInjector component) {
    this.component = component;
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof BaseActivity) {
      BaseActivity_MembersInjector.injectViewModelFactory((BaseActivity) instance, component.viewModelFactory());
    } else if (instance instanceof BaseFragment) {
      BaseFragment_MembersInjector.injectViewModelFactory((BaseFragment) instance, component.viewModelFactory());
    } else if (instance instanceof BaseBottomSheetFragment) {
      BaseBottomSheetFragment_MembersInjector.injectViewModelFactory((BaseBottomSheetFragment) instance, component.viewModelFactory());
    } else if (instance instanceof BaseDialogFragment) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory((BaseDialogFragment) instance, component.viewModelFactory());
    } else if (instance instanceof InjectableFragment) {
      InjectableFragment_MembersInjector.injectViewModelFactory((InjectableFragment) instance, component.viewModelFactory());
    } else {
      return false;
    }
    return true;
  }
}
