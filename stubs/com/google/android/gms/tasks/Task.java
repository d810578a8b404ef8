// Stand-in for Play services' Task (part of the Google sign-in stand-in): an already finished
// task holding either its result or its failure.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Throws the failure if it is of the given type; any other failure is wrapped. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception == null)
            return result;
        if (exceptionType.isInstance(exception))
            throw exceptionType.cast(exception);
        throw new RuntimeException(exception);
    }
}
