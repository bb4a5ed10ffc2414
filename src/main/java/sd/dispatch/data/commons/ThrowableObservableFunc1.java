/*
 * Used with onErrorResumeNext, so callers see connection exceptions instead of raw I/O errors.
 */
package sd.dispatch.data.commons;

import java.io.IOException;
import java.io.InterruptedIOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a transport failure into a ConnectionException; other errors pass through.
 */
public class ThrowableObservableFunc1<T> implements Func1<Throwable, Observable<T>> {
	@Override
	public Observable<T> call(Throwable throwable) {
		// Checked before IOException because InterruptedIOException, which covers socket timeouts,
		// is a subclass of it and would otherwise be reported as a plain connection failure.
		if (throwable instanceof InterruptedIOException) {
			return Observable.error(new TimeoutConnectionException(throwable));
		}
		if (throwable instanceof IOException) {
			return Observable.error(new ClientConnectionException(throwable));
		}
		return Observable.error(throwable);
	}
}
