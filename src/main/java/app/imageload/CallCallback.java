package app.imageload;

import stdlib.ResultUtil;
import stdlib.Unit;

import java.io.IOException;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

import coroutines.Continuation;

import app.network.Call;
import app.network.HttpResponse;
import app.network.ResponseCallback;

import functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Connects a Call's callbacks to a coroutine continuation. As a Function1, it is the cancellation
 * handler that cancels the call.
 */
public final class CallCallback implements ResponseCallback, Function1 {
    @NotNull
    public final Call call;
    @NotNull
    public final CancellableContinuation<HttpResponse> continuation;

    public CallCallback(@NotNull Call call2, @NotNull CancellableContinuation<? super HttpResponse> continuation2) {
        this.call = call2;
        this.continuation = (CancellableContinuation<HttpResponse>) continuation2;
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    public void onCancel(@Nullable Throwable th) {
        try {
            // Errors from cancel are swallowed so the cancellation handler never throws.
            this.call.cancel();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onFailure(@NotNull Call call2, @NotNull IOException iOException) {
        // A failure of a call that was already cancelled is not resumed. That cancellation came
        // through invoke.
        if (!call2.isCanceled()) {
            Continuation continuation2 = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation2.resumeWith(Result.constructor_impl(ResultUtil.createFailure(iOException)));
        }
    }

    @Override
    public void onResponse(@NotNull Call call2, @NotNull HttpResponse httpResponse) {
        Continuation continuation2 = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation2.resumeWith(Result.constructor_impl(httpResponse));
    }
}
