/*
 * Connects an asynchronous OkHttp call to a suspended coroutine. The call's response or failure
 * resumes the continuation. Invoking the object as a function cancels the call. The call and the
 * continuation are fixed at construction and serve both directions.
 */
package app.imageload;

import kotlin.ResultKt;
import kotlin.Unit;

import java.io.IOException;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallCallback implements Callback, Function1 {
    @NotNull
    public final Call call;
    @NotNull
    public final CancellableContinuation<Response> continuation;

    public CallCallback(@NotNull Call call2, @NotNull CancellableContinuation<? super Response> continuation2) {
        this.call = call2;
        // Unchecked cast; the code below resumes it only with a Response or a failure.
        this.continuation = (CancellableContinuation<Response>) continuation2;
    }

    @Override
    public Object invoke(Object obj) {
        // The throwable argument is ignored, and every invocation cancels the call.
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    public void onCancel(@Nullable Throwable th) {
        // Any throwable from cancel is swallowed.
        try {
            this.call.cancel();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onFailure(@NotNull Call call2, @NotNull IOException iOException) {
        // A failure on a canceled call is not passed on, so the continuation is not resumed from
        // here.
        if (!call2.isCanceled()) {
            Continuation continuation2 = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation2.resumeWith(ResultKt.createFailure(iOException));
        }
    }

    @Override
    public void onResponse(@NotNull Call call2, @NotNull Response httpResponse) {
        Continuation continuation2 = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation2.resumeWith(httpResponse);
    }
}
