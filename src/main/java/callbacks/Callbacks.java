package callbacks;

public interface Callbacks<T> {
    /** What ResultCallback hands its result to (nothing in the app uses either yet). */
    interface OnRegisterCallback<T> {
    }

    /**
     * Nested interfaces are implicitly static, so this T is independent of the outer T.
     */
    public interface ResultCallback<T> {
        void onResult(OnRegisterCallback<T> callback);
    }
}
