package factory;

/**
 * Which constructor a screen's view model is built with: Standard (ids only) or WithApplication.
 * Each kind is one shared INSTANCE, compared with Objects.equals (SmartCastActivity).
 */
public abstract class ViewModelType {
    public static final class Standard extends ViewModelType {
        public static final Standard INSTANCE = new Standard();
    }

    public static final class WithApplication extends ViewModelType {
        public static final WithApplication INSTANCE = new WithApplication();
    }
}
