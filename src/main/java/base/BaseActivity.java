package base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the app's screens. A screen that sets edgeToEdgeEnabled before super.onCreate draws
 * behind the system bars; setupToolbar keeps its top bar clear of the status bar.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean edgeToEdgeEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (edgeToEdgeEnabled) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Moves the given top view below the status bar: as extra top padding when asPadding is true,
     * otherwise as extra top margin.
     */
    public final void setupToolbar(View view, boolean asPadding) {
        if (view == null) {
            return;
        }
        final int paddingTop = view.getPaddingTop();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        final int marginTop = params instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            if (asPadding) {
                v.setPadding(v.getPaddingLeft(), paddingTop + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            } else if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = marginTop + bars.top;
                v.requestLayout();
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
