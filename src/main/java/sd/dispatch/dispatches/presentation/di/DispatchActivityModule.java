/*
 * Supplies the recipes for the dispatch screen's objects. The activity passed to the constructor
 * serves as the view, and Retrofit yields the user and performance service interfaces. Those
 * services plus the shared error converter become repositories, the repositories become use cases,
 * and all of these together with the session become the presenter. Each method builds a new object
 * per call; the @PerActivity mark is what lets the component call each one at most once and reuse
 * the result.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.performance.PerformanceApiImpl;
import sd.dispatch.data.performance.PerformanceRetrofitService;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.dispatches.presentation.DispatchPresenter;
import sd.dispatch.dispatches.presentation.DispatchView;
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.performance.PerformanceRepository;
import sd.dispatch.domain.user.GetDriverOnlineStatus;
import sd.dispatch.domain.user.GetDriverProfileUseCase;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;
import sd.dispatch.domain.user.UsersRepository;

@dagger.Module
public class DispatchActivityModule {
    /**
     * The one activity this module serves; nothing can replace it, so each activity instance needs
     * its own module.
     */
    private DispatchActivity mActivity;

    public DispatchActivityModule(DispatchActivity activity) {
        mActivity = activity;
    }

    /**
     * The activity object itself is handed out as the view, so the view binding and the activity
     * binding are the same object.
     */
    @PerActivity
    @Provides
    public DispatchView provideOrdersView() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public DispatchActivity provideOrdersActivity() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public UpdateDriverOnlineStatusUseCase provideUpdateDriverOnlineStatusUseCase(UsersRepository usersRepository) {
        return new UpdateDriverOnlineStatusUseCase(usersRepository);
    }

    @PerActivity
    @Provides
    public GetDriverOnlineStatus provideGetDriverOnlineStatus(UsersRepository usersRepository) {
        return new GetDriverOnlineStatus(usersRepository);
    }

    @PerActivity
    @Provides
    public GetDriverProfileUseCase provideGetDriverProfileUseCase(UsersRepository usersRepository) {
        return new GetDriverProfileUseCase(usersRepository);
    }

    /**
     * Retrofit's create returns an implementation of the annotated service interface that uses the
     * given Retrofit's settings.
     */
    @PerActivity
    @Provides
    public UsersRetrofitService provideUsersRetrofitService(Retrofit retrofit) {
        return retrofit.create(UsersRetrofitService.class);
    }

    /**
     * Both repositories take the same converter type, which maps an error response body to an
     * ApiErrorResponse.
     */
    @PerActivity
    @Provides
    public UsersRepository provideUsersRepository(UsersRetrofitService userRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> conv) {
        return new UsersApiImpl(userRetrofitService, conv);
    }

    @PerActivity
    @Provides
    public PerformanceRetrofitService providePerformanceRetrofitService(Retrofit retrofit) {
        return retrofit.create(PerformanceRetrofitService.class);
    }

    @PerActivity
    @Provides
    public PerformanceRepository providePerformanceRepository(
            PerformanceRetrofitService performanceRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> conv) {
        return new PerformanceApiImpl(performanceRetrofitService, conv);
    }

    @PerActivity
    @Provides
    public GetBasicPerformanceReportUseCase provideGetBasicPerformanceReportUseCase(
            PerformanceRepository performanceRepository) {
        return new GetBasicPerformanceReportUseCase(performanceRepository);
    }

    /**
     * Arguments pass straight through to the DispatchPresenter constructor in the same order the
     * factory resolves them.
     */
    @PerActivity
    @Provides
    public DispatchPresenter provideOrderDetailsPresenter(DispatchView ordersView,
            UpdateDriverOnlineStatusUseCase updateDriverOnlineStatusUseCase,
            GetDriverOnlineStatus getDriverOnlineStatus,
            GetDriverProfileUseCase getDriverProfileUseCase,
            GetBasicPerformanceReportUseCase getBasicPerformanceReportUseCase, Session session) {
        return new DispatchPresenter(ordersView, updateDriverOnlineStatusUseCase,
                getDriverOnlineStatus, getDriverProfileUseCase, getBasicPerformanceReportUseCase,
                session);
    }
}
