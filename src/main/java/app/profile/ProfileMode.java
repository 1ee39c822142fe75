package app.profile;

/** Which page asks ProfileViewModelFactory for its view model: Default is the manual-entry page. */
public abstract class ProfileMode {
    public static final class Default extends ProfileMode {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
