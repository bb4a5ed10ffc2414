/*
 * Supplies the core application bindings, each scoped @Singleton, from the one DispatchApp passed
 * to the constructor. The app also serves as the Context binding. PreferenceUtil feeds
 * LocalDispatchesManager, and both feed Session along with LocaleUtil, so Session receives the
 * same shared instances that other consumers get.
 */
package sd.dispatch.application.di;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.LocalDispatchesManager;
import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.application.utils.PreferenceUtil;

@dagger.Module
public class AppModule {
    /**
     * Held for the component's lifetime; provideDispatchApp and provideApplicationContext both
     * return this same object.
     */
    private DispatchApp mApp;

    public AppModule(DispatchApp app) {
        mApp = app;
    }

    @Provides
    @Singleton
    public DispatchApp provideDispatchApp() {
        return mApp;
    }

    @Provides
    @Singleton
    public ApiEndpoint provideApiEndpoint(Context context) {
        return new ApiEndpoint(context);
    }

    @Provides
    @Singleton
    public PreferenceUtil providePreferenceUtil(DispatchApp app) {
        return new PreferenceUtil(app);
    }

    @Provides
    @Singleton
    public sd.dispatch.data.utils.PreferenceUtil provideDataPreferenceUtil(DispatchApp app) {
        return new sd.dispatch.data.utils.PreferenceUtil(app);
    }

    @Provides
    @Singleton
    public LocaleUtil provideLocaleUtil(DispatchApp app) {
        return new LocaleUtil(app);
    }

    @Provides
    @Singleton
    public LocalDispatchesManager provideLocalDispatchesManager(PreferenceUtil preferenceUtil) {
        return new LocalDispatchesManager(preferenceUtil);
    }

    @Provides
    @Singleton
    public Session provideSession(PreferenceUtil preferenceUtil, LocaleUtil localeUtil, LocalDispatchesManager localDispatchesManager) {
        return new Session(preferenceUtil, localeUtil, localDispatchesManager);
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return mApp;
    }
}
