package app.base;

/** Base of the screen presenters (view controllers that hold a screen's views). */
public class BasePresenter {
}
