// Stand-in for Huawei HMF Tasks (com.huawei.hmf:tasks, returned by HMS Location): the result of an
// operation, given to listeners, not the real library.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
