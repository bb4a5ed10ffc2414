// Stand-in for Huawei HMF Tasks (com.huawei.hmf:tasks): told the result of a task that succeeded, not
// the real library.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
