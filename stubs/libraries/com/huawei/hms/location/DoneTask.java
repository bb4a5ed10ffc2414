// Part of the stand-in for Huawei HMS Location (com.huawei.hms:location), not the real library: a task
// whose outcome is known when it is made (everything here is answered by the device's
// LocationManager at once). Listeners run on the main looper.
package com.huawei.hms.location;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

final class DoneTask<TResult> extends Task<TResult> {

    private final TResult result;
    private final Exception exception;

    private DoneTask(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    static <TResult> DoneTask<TResult> succeeded(TResult result) {
        return new DoneTask<>(result, null);
    }

    static <TResult> DoneTask<TResult> failed(Exception exception) {
        return new DoneTask<>(null, exception);
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
