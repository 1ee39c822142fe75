package app.syromex;

/**
 * The type under which ContentInputConnection holds its CallbackDispatcher (it casts back to call
 * handleCommitContent).
 */
public interface RegisterViewModelImpl {
}
