/*
 * Accepts a task outcome and acts on neither: failure is ignored, and success only casts the
 * result to StatusCode, which throws if the result has another type.
 */
package app.profile.tasks;

import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class StatusCodeListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{
    public StatusCodeListener()
    {
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError exception)
    {
    }

    @Override
    public final void onSuccess(Object object)
    {
        StatusCode stCode = (StatusCode) object;
    }

}
