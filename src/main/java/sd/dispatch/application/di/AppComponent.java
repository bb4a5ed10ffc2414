/*
 * Declares the application-wide object graph assembled from the five listed modules. The two
 * inject methods fill the members of a DispatchApp or a BaseActivity. Every other method hands out
 * one binding directly, so code that is not injected can still fetch it. Bindings marked
 * @Singleton in the modules are shared by everything that receives them from the same component
 * instance.
 */
package sd.dispatch.application.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Component;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.Session;
import sd.dispatch.application.di.socket.SocketManager;
import sd.dispatch.application.di.socket.SocketManagerRx2;
import sd.dispatch.application.di.socket.SocketModule;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.commons.BaseActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.utils.PreferenceUtil;

@Singleton
@Component(modules = {AppModule.class, RetrofitModule.class, RxModule.class, RealmModule.class, SocketModule.class})
public
interface AppComponent {
    void inject(DispatchApp app);

    void inject(BaseActivity baseActivity);

    Session session();

    Realm realm();

    Gson gson();

    // Two unrelated PreferenceUtil types exist: this one comes from the application utils package
    // and the next from the data utils package, and each is built separately from the app.
    sd.dispatch.application.utils.PreferenceUtil preferenceUtil();

    PreferenceUtil dataPreferenceUtil();

    LocaleUtil localeUtil();

    ApiEndpoint api();

    DispatchApp application();

    Context applicationContext();

    // Three Retrofit bindings share one type, so these qualifier annotations are the only thing
    // that tells them apart; removing one would leave duplicate Retrofit bindings.
    @TicketsApi
    Retrofit ticketsRetrofit();

    @LemonChatApi
    Retrofit chatRetrofit();

    Retrofit retrofit();

    Converter<ResponseBody, ApiErrorResponse> responseBodyConverter();

    RealmConfiguration realmConfig();

    // Both schedulers have type Scheduler, so callers must use the matching qualifier to choose
    // between the subscribe and observe ones.
    @SubscribeOn
    Scheduler subscribeOn();

    @ObserveOn
    Scheduler observeOn();

    MessagingSocket messagingSocket();

    SocketManager socketManager();

    SocketManagerRx2 rx2SocketManager();
}
