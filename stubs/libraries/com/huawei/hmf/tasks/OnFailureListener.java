// Stand-in for Huawei HMF Tasks (com.huawei.hmf:tasks): told why a task failed, not the real library.
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
