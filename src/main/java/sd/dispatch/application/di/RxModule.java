/*
 * Supplies the two RxJava schedulers: the Android main thread for @ObserveOn and the io pool for
 * @SubscribeOn.
 */
package sd.dispatch.application.di;

import dagger.Provides;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@dagger.Module
public class RxModule {

  @Provides @ObserveOn public Scheduler provideObserveOnScheduler() {
    return AndroidSchedulers.mainThread();
  }

  @Provides @SubscribeOn public Scheduler provideSubscribeOnScheduler() {
    return Schedulers.io();
  }
}
