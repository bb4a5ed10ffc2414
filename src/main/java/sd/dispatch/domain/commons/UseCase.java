/*
 * Shared contract: every use case maps a RequestValues subtype to an RxJava Observable of its
 * result.
 */
package sd.dispatch.domain.commons;

import rx.Observable;

public interface UseCase<Q extends UseCase.RequestValues, T> {
    Observable<T> execute(Q request);

    interface RequestValues {
    }
}
