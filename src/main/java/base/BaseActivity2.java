package base;

/** Base of the photo, portal-template and test screens; the same as BaseActivity. */
public class BaseActivity2 extends BaseActivity {
}
