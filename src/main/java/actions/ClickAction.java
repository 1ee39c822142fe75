package actions;

/** Something app.util.ClickHandler case 2 runs on a click. */
public interface ClickAction {
    void onClick();
}
