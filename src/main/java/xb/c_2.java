package xb;

/**
 * The minified name under which the code throws Kotlin's NoWhenBranchMatchedException (a `when`
 * over an enum met a value it does not list).
 */
public class c_2 extends kotlin.NoWhenBranchMatchedException {
}
