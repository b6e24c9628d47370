/*
 * Callback base that a request calls once through deliver, which keeps the result for later
 * getResult calls before running onResult.
 */
package net.duohuo.core.net;

/** A request's callback, run on the main thread; getResult() keeps the answer it was given. */
public abstract class Task<T extends Result> {

    private T result;

    public abstract void onResult(T result);

    public T getResult() {
        return result;
    }

    /** Stores the result and runs onResult. */
    public void deliver(T result) {
        this.result = result;
        onResult(result);
    }
}
