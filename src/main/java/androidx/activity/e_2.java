package androidx.activity;

import androidx.compose.ui.platform.n2_2;
import androidx.recyclerview.widget.RecyclerView;

import composition.ComposeScope;
import composition.ScopedUpdater;

import app.interaction.NavigationUi;

import java.util.List;

import node.UiNode$Setters$Update;

/**
 * Static helpers with no shared state.
 */
public final class e_2 {
    /**
     * Int arithmetic wraps on overflow; hash 10, i 2 and factor 31 give 372.
     */
    public static int a(List list, int i, int factor) {
        return (list.hashCode() + i) * factor;
    }

    // Only null passes; any other value is rejected.
    public static void d(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The group ends only after the update is applied, and the returned updater wraps nodeScope,
     * not scope.
     */
    public static ScopedUpdater c(ComposeScope scope, n2_2 value, UiNode$Setters$Update update, ComposeScope nodeScope) {
        NavigationUi.applyUpdate(scope, value, update);
        scope.endGroup();
        return new ScopedUpdater(nodeScope);
    }

    /**
     * Appends to the caller's builder, so sb2 keeps the added text after the call.
     */
    public static String b(RecyclerView recyclerView, StringBuilder sb2) {
        sb2.append(recyclerView.A());
        return sb2.toString();
    }
}
