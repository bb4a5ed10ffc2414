/*
 * Wires the driver payment methods screen for Dagger, building one chain from the shared Retrofit
 * instance to the presenter. Retrofit creates the service, the service and an error-body converter
 * form the repository, the repository feeds the four use cases (get, add, update, delete), and
 * those four go into the presenter. Retrofit and the Converter are not provided here, so they must
 * come from AppComponent, the component's dependency, or the graph will not compile. Every
 * provider is @PerActivity, so within one component instance each object is built once and shared
 * by everything that asks for it.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsApiImpl
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService
import sd.dispatch.domain.driverpaymentmethods.AddDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.DeleteDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase
import sd.dispatch.domain.driverpaymentmethods.UpdateDriverPaymentMethodUseCase
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.DriverPaymentMethodsPresenter

/**
 * Dependency-injector module for the Driver Payment Methods module.
 *
 * @see [DriverPaymentMethodsComponent]
 */
@Module
class DriverPaymentMethodsModule {

    /**
     * Provide [DriverPaymentMethodsRetrofitService].
     */
    @PerActivity
    @Provides
    fun provideDriverPaymentMethodsRetrofitService(retrofit: Retrofit): DriverPaymentMethodsRetrofitService {
        // Retrofit builds an implementation of the interface's annotated HTTP methods at runtime,
        // and scoping keeps one instance per component.
        return retrofit.create(DriverPaymentMethodsRetrofitService::class.java)
    }

    /**
     * Provide [DriverPaymentMethodsRepository].
     */
    @PerActivity
    @Provides
    fun provideDriverPaymentMethodsRepository(serviceDriver: DriverPaymentMethodsRetrofitService,
                                        converter: Converter<ResponseBody, ApiErrorResponse>): DriverPaymentMethodsRepository {
        // The converter turns a ResponseBody into ApiErrorResponse and goes into the repository
        // alongside the service. Callers see only the repository interface, so the use cases never
        // depend on the HTTP implementation.
        return DriverPaymentMethodsApiImpl(serviceDriver, converter)
    }

    /**
     * Provide [GetDriverPaymentMethodsUseCase].
     */
    @PerActivity
    @Provides
    fun provideGetDriverPaymentMethodsUseCase(repositoryDriver: DriverPaymentMethodsRepository): GetDriverPaymentMethodsUseCase {
        // Because the repository is scoped, this use case and the other three all get the same
        // repository instance within one component.
        return GetDriverPaymentMethodsUseCase(repositoryDriver)
    }

    /**
     * Provide [AddDriverPaymentMethodUseCase].
     */
    @PerActivity
    @Provides
    fun provideAddDriverPaymentMethodUseCase(repositoryDriver: DriverPaymentMethodsRepository): AddDriverPaymentMethodUseCase {
        // Built from the same scoped repository as the other use cases.
        return AddDriverPaymentMethodUseCase(repositoryDriver)
    }

    /**
     * Provide [UpdateDriverPaymentMethodUseCase].
     */
    @PerActivity
    @Provides
    fun provideUpdateDriverPaymentMethodUseCase(repositoryDriver: DriverPaymentMethodsRepository): UpdateDriverPaymentMethodUseCase {
        return UpdateDriverPaymentMethodUseCase(repositoryDriver)
    }

    /**
     * Provide [DeleteDriverPaymentMethodUseCase].
     */
    @PerActivity
    @Provides
    fun provideDeleteDriverPaymentMethodUseCase(repositoryDriver: DriverPaymentMethodsRepository): DeleteDriverPaymentMethodUseCase {
        return DeleteDriverPaymentMethodUseCase(repositoryDriver)
    }

    /**
     * Provide [DriverPaymentMethodsPresenter].
     */
    @PerActivity
    @Provides
    fun provideDriverPaymentMethodsPresenter(getDriverPaymentMethodsUseCase: GetDriverPaymentMethodsUseCase,
                                       addDriverPaymentMethodUseCase: AddDriverPaymentMethodUseCase,
                                       updateDriverPaymentMethodUseCase: UpdateDriverPaymentMethodUseCase,
                                       deleteDriverPaymentMethodUseCase: DeleteDriverPaymentMethodUseCase): DriverPaymentMethodsPresenter {
        // The constructor arguments are positional, so their order must match the constructor:
        // get, add, update, delete. The scope hands the fragment one presenter for the component's
        // lifetime.
        return DriverPaymentMethodsPresenter(getDriverPaymentMethodsUseCase, addDriverPaymentMethodUseCase,
                updateDriverPaymentMethodUseCase, deleteDriverPaymentMethodUseCase)
    }
}
