package app.viewmodel;

/** Which page asks ProfileViewModelFactory for its view model: the smart-cast list page. */
public enum ProfileSource {
    PROFILE
}
