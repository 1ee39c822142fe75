package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared screen base classes: loading layout, status-bar inset and the fragment's host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseClassesTest {

    public static class Screen extends BaseActivity {
        public FrameLayout content;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new FrameLayout(this);
            content.setId(View.generateViewId());
            setContentView(content);
        }
    }

    public static class Page extends BaseFragment<Screen> {
    }

    @Test
    public void showLoadingShowsAndHidesTheLoadingLayout() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        View loading = new View(screen);
        screen.showLoading(loading, true);
        assertEquals(View.VISIBLE, loading.getVisibility());
        screen.showLoading(loading, false);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void setupToolbarAddsTheStatusBarHeight() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        View toolbar = new View(screen);
        toolbar.setPadding(0, 5, 0, 0);
        View spacer = new View(screen);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        params.topMargin = 3;
        spacer.setLayoutParams(params);
        screen.setupToolbar(toolbar, true);
        screen.setupToolbar(spacer, false);

        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build();
        ViewCompat.dispatchApplyWindowInsets(toolbar, insets);
        ViewCompat.dispatchApplyWindowInsets(spacer, insets);

        assertEquals(29, toolbar.getPaddingTop());
        assertEquals(27, ((ViewGroup.MarginLayoutParams) spacer.getLayoutParams()).topMargin);
    }

    @Test
    public void fragmentReturnsItsHostActivity() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Page page = new Page();
        screen.getSupportFragmentManager().beginTransaction().add(screen.content.getId(), page).commitNow();
        assertSame(screen, page.getHostActivity());
    }
}
