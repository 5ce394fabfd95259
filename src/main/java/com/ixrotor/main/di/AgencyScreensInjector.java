package com.ixrotor.main.di;

import com.google.gson.Gson;
import com.talrinia.common.AgencyEventLogger;
import com.talrinia.pm.agency.AcceptInviteBottomSheetViewModel;
import com.talrinia.pm.agency.AcceptInviteBottomSheetViewModel_Factory;
import com.talrinia.pm.agency.AgencyApiService;
import com.talrinia.pm.agency.AgencyInfoViewModel;
import com.talrinia.pm.agency.AgencyInfoViewModel_Factory;
import com.talrinia.pm.agency.AgencyRepository;
import com.talrinia.pm.agency.AgencyRepository_Factory;
import com.talrinia.pm.agency.AgencyStaffCreditsBottomSheetViewModel;
import com.talrinia.pm.agency.AgencyStaffCreditsBottomSheetViewModel_Factory;
import com.talrinia.pm.agency.AgencyStaffViewModel;
import com.talrinia.pm.agency.AgencyStaffViewModel_Factory;
import com.talrinia.pm.agency.EditAgencyStaffViewModel;
import com.talrinia.pm.agency.EditAgencyStaffViewModel_Factory;
import com.talrinia.pm.agency.InviteUserBottomSheetViewModel;
import com.talrinia.pm.agency.InviteUserBottomSheetViewModel_Factory;
import com.talrinia.pm.agency.NetworkModuleAgency;
import com.talrinia.pm.agency.NetworkModuleAgency_ProvideAgencyApiServiceFactory;
import com.talrinia.pm.service.PropertyUploadServiceBase;
import com.talrinia.pm.service.PropertyUploadServiceBase_MembersInjector;
import com.talrinia.pm.event_logger.TruBrokerEventLogger;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The agency owner's screens: the agency profile (AgencyInfoActivity), the staff list and its
 * editing, and the invite, accept-invite and assign-credits sheets. The staff screen also reads the credit stats of the
 * dashboard repository and logs its TruBroker clicks through TruBrokerEventLogger. Their view models share the
 * agency repository, built on the agency API service of the Legion client (NetworkModuleAgency);
 * the user and app contracts come from the main screen's bindings (HomeScreenInjector) and the
 * media upload repository from the shared pm bindings (PmScreensInjector). The screens themselves
 * only take the view-model factory, which BaseScreensInjector fills. The property upload service
 * (PropertyUploadServiceBase and its subclass) gets its repositories here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AgencyScreensInjector implements MainInjectorPart {

  private final NetworkModuleAgency networkModuleAgency = new NetworkModuleAgency();

  private AppGraph graph;

  private PmScreensInjector pm;

  private Provider<AgencyApiService> provideAgencyApiServiceProvider;

  Provider<AgencyRepository> agencyRepositoryProvider;

  private Provider<AgencyEventLogger> provideAgencyEventLoggerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider;

  private Provider<AgencyStaffViewModel> agencyStaffViewModelProvider;

  private Provider<AgencyInfoViewModel> agencyInfoViewModelProvider;

  private Provider<EditAgencyStaffViewModel> editAgencyStaffViewModelProvider;

  private Provider<InviteUserBottomSheetViewModel> inviteUserBottomSheetViewModelProvider;

  private Provider<AcceptInviteBottomSheetViewModel> acceptInviteBottomSheetViewModelProvider;

  private Provider<AgencyStaffCreditsBottomSheetViewModel> agencyStaffCreditsBottomSheetViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    PmScreensInjector pm = component.part(PmScreensInjector.class);
    PostAdScreensInjector postAd = component.part(PostAdScreensInjector.class);
    this.graph = graph;
    this.pm = pm;
    this.provideAgencyApiServiceProvider = DoubleCheck.provider(NetworkModuleAgency_ProvideAgencyApiServiceFactory.create(networkModuleAgency, graph.provideLegionHttpClientProvider));
    this.agencyRepositoryProvider = DoubleCheck.provider(AgencyRepository_Factory.create(graph.networkUtilsProvider, provideAgencyApiServiceProvider));
    this.provideAgencyEventLoggerProvider = () -> AppModule.Companion.provideAgencyEventLogger(graph.preferenceHandlerProvider.get(), graph.analyticsEventLoggerProvider.get());
    this.gsonProvider = DoubleCheck.provider(Gson::new);
    this.agencyInfoViewModelProvider = AgencyInfoViewModel_Factory.create(graph.applicationProvider, graph.locationsRepositoryProvider, pm.mediaUploadRepositoryLegionProvider, agencyRepositoryProvider, home.provideUserManagerContractImpProvider, provideAgencyEventLoggerProvider, postAd.authContractProvider, home.providePmContractProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgencyInfoViewModel.class, (Provider) agencyInfoViewModelProvider);
    this.editAgencyStaffViewModelProvider = EditAgencyStaffViewModel_Factory.create(graph.applicationProvider, agencyRepositoryProvider, home.provideUserManagerContractImpProvider, home.providePmContractProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(EditAgencyStaffViewModel.class, (Provider) editAgencyStaffViewModelProvider);
    this.inviteUserBottomSheetViewModelProvider = InviteUserBottomSheetViewModel_Factory.create(graph.applicationProvider, agencyRepositoryProvider, home.provideUserManagerContractImpProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(InviteUserBottomSheetViewModel.class, (Provider) inviteUserBottomSheetViewModelProvider);
    this.acceptInviteBottomSheetViewModelProvider = AcceptInviteBottomSheetViewModel_Factory.create(graph.applicationProvider, agencyRepositoryProvider, home.provideUserManagerContractImpProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AcceptInviteBottomSheetViewModel.class, (Provider) acceptInviteBottomSheetViewModelProvider);
    this.agencyStaffCreditsBottomSheetViewModelProvider = AgencyStaffCreditsBottomSheetViewModel_Factory.create(graph.applicationProvider, agencyRepositoryProvider, home.provideUserManagerContractImpProvider, gsonProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgencyStaffCreditsBottomSheetViewModel.class, (Provider) agencyStaffCreditsBottomSheetViewModelProvider);
    this.truBrokerEventLoggerProvider = pm.truBrokerEventLoggerProvider;
    this.agencyStaffViewModelProvider = AgencyStaffViewModel_Factory.create(graph.applicationProvider, agencyRepositoryProvider, pm.dashboardRepositoryProvider, home.providePmContractProvider, home.provideUserManagerContractImpProvider, truBrokerEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgencyStaffViewModel.class, (Provider) agencyStaffViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof PropertyUploadServiceBase) {
      PropertyUploadServiceBase service = (PropertyUploadServiceBase) instance;
      PropertyUploadServiceBase_MembersInjector.injectImageRepository(service, pm.imageRepositoryProvider.get());
      PropertyUploadServiceBase_MembersInjector.injectUserRepository(service, graph.provideUserManagerProvider.get());
      PropertyUploadServiceBase_MembersInjector.injectPreferenceHandler(service, graph.preferenceHandlerProvider.get());
      PropertyUploadServiceBase_MembersInjector.injectMyPropertiesRepository(service, pm.myPropertiesRepositoryProvider.get());
      return true;
    }
    return false;
  }
}
