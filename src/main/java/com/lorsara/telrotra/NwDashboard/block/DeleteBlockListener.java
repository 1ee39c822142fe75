package com.lorsara.telrotra.NwDashboard.block;

import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.DeleteAccessControl;

import ei.ClientAccessControlTask;

import my.util.EzmAsyncTask;

 /**
  * Result listener for deleting an access control. It uses the owner's shared retry budget, and
  * when notify is false the outcome is never reported. When next is set, a successful delete runs
  * it instead of reporting success.
  */
 public final class DeleteBlockListener implements EzmAsyncTask.EzmCloudTaskResultListener<AccessInfo> {

    public final SsidBlockController owner;

    public final boolean notify;

    public final DeleteAccessControl control;

    public final Runnable next;

    public DeleteBlockListener(SsidBlockController owner, final DeleteAccessControl control, boolean notify, Runnable next) {
        this.owner = owner;
        this.notify = notify;
        this.control = control;
        this.next = next;
    }

    @Override
    public void onSuccess(AccessInfo accessInfo) {
        owner.retryCount = 2;
        if(next != null) next.run();
        else if(notify) owner.callback.onAccessControlUpdated(true);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError errorResult) {
        owner.retryCount--;
        if(owner.retryCount > 0){
            // Retries with a new listener that carries the same control, notify flag and next step,
            // so the retry behaves like the first attempt.
            new ClientAccessControlTask(owner, owner.handler, new DeleteBlockListener(owner, control, notify, next), control);
        }
        else {
            owner.retryCount = 2;
            if(notify) owner.callback.onAccessControlUpdated(false);
        }
    }
}
