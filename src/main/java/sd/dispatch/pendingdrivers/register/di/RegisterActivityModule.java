/*
 * Supplies the register screen's objects. The activity given to the constructor serves as both
 * RegisterView and RegisterActivity. The other objects form a chain: Retrofit gives the service,
 * the service and converter give a PendingDriverApiImpl repository, the repository gives two use
 * cases, and those feed the presenter. Every method is @PerActivity, which ties each result to the
 * life of a component carrying the same scope annotation.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.pendingdriver.PendingDriverApiImpl;
import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;
import sd.dispatch.domain.pendingdriver.DeletePendingDriverFilesUseCase;
import sd.dispatch.domain.pendingdriver.PendingDriverRepository;
import sd.dispatch.domain.pendingdriver.RegisterUseCase;
import sd.dispatch.pendingdrivers.register.RegisterActivity;
import sd.dispatch.pendingdrivers.register.RegisterPresenter;
import sd.dispatch.pendingdrivers.register.RegisterView;

@dagger.Module
public class RegisterActivityModule {

    /**
     * Returned as both the view and the activity; a null here gets past this class and is caught
     * by the factories' null checks.
     */
    private RegisterActivity mActivity;

    public RegisterActivityModule(RegisterActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Provides
    @PerActivity
    public RegisterView provideRegisterView() {
        return mActivity;
    }

    @Provides
    @PerActivity
    public RegisterActivity provideRegisterActivity() {
        return mActivity;
    }

    @Provides
    @PerActivity
    public RegisterUseCase provideRegisterUseCase(final PendingDriverRepository repository) {
        return new RegisterUseCase(repository);
    }

    @Provides
    @PerActivity
    public DeletePendingDriverFilesUseCase provideDeletePendingDriverFilesUseCase(final PendingDriverRepository repository) {
        return new DeletePendingDriverFilesUseCase(repository);
    }

    @Provides
    @PerActivity
    public PendingDriverRetrofitService providePendingDriverRetrofitService(final Retrofit retrofit) {
        // Retrofit creates the implementation from the service interface; because the component
        // caches the result, this runs once per component.
        return retrofit.create(PendingDriverRetrofitService.class);
    }

    @Provides
    @PerActivity
    public PendingDriverRepository providePendingDriverRepository(final PendingDriverRetrofitService service, final Converter<ResponseBody, ApiErrorResponse> converter) {
        // Both arguments arrive through the component's providers; the converter maps a
        // ResponseBody to an ApiErrorResponse.
        return new PendingDriverApiImpl(service, converter);
    }

    @Provides
    @PerActivity
    public RegisterPresenter provideRegisterPresenter(final RegisterView view, final RegisterUseCase ruc, final DeletePendingDriverFilesUseCase dpdfuc, final Session session) {
        // The view passed here is the activity held by this module, so the presenter keeps a
        // reference back to the screen it drives.
        return new RegisterPresenter(view, ruc, dpdfuc, session);
    }
}
