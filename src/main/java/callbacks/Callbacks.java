package callbacks;

public interface Callbacks<T> {
    /**
     * Nested interfaces are implicitly static, so this T is independent of the outer T.
     */
    public interface ResultCallback<T> {
        void onResult(OnRegisterCallback<T> callback);
    }
}
