/*
 * Renders the invited-member message for AdminUsersActivity each time a member list arrives. It
 * writes a message holding the count and the SPAN_COUNT limit, bolds one character of each,
 * toggles the empty-state view and the banner, then hands the list to the adapter. The banner
 * depends on the loaded flag that AdapterRefreshHandler sets.
 */
package app.telrotra.ui;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.AdminUsersBinding;
import text.StringFormatter;
import kotlin.text.StringsKt;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class InvitedMessageBinder extends Lambda implements Function1 {
    public final AdminUsersActivity activity;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        int i = AdminUsersActivity.DEFAULT_INDEX;
        // True while the list has fewer entries than SPAN_COUNT: 3 members with a limit of 5 is
        // below the limit, and 5 of 5 is not.
        boolean belowLimit = list.size() < this.activity.SPAN_COUNT;
        String format = this.activity.getString(R.string.Invited_Message);
        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.Invited_Message)");
        // The format string is filled with the count first and then the limit.
        String message = StringFormatter.format(new Object[]{Integer.valueOf(list.size()), Integer.valueOf(this.activity.SPAN_COUNT)}, 2, format, "format(format, *args)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        String limitText = spannableStringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(limitText, "stringBuilder.toString()");
        // The limit is searched backwards from the end and the count forwards from the start, so
        // when both numbers are equal they land on different occurrences; 5 of 5 bolds the first 5
        // and the last 5.
        int limitIndex = StringsKt.lastIndexOf(limitText, String.valueOf(this.activity.SPAN_COUNT), StringsKt.getLastIndex(limitText), false);
        String countText = spannableStringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(countText, "stringBuilder.toString()");
        int countIndex = StringsKt.indexOf(countText, String.valueOf(list.size()), 0, false);
        // StyleSpan(1) is bold, and each span covers a single character, so for a two-digit value
        // such as 10 only its first digit is bold.
        spannableStringBuilder.setSpan(new StyleSpan(1), countIndex, countIndex + 1, 0);
        spannableStringBuilder.setSpan(new StyleSpan(1), limitIndex, limitIndex + 1, 0);
        AdminUsersBinding adminUsersBinding = this.activity.binding;
        // Each access checks binding again and throws if it has not been assigned yet.
        if (adminUsersBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adminUsersBinding.messageText.setText(spannableStringBuilder);
        AdminUsersBinding adminUsersBinding2 = this.activity.binding;
        if (adminUsersBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The empty-state view is shown once the limit is reached and hidden while the list is
        // below it.
        adminUsersBinding2.emptyState.setVisibility(belowLimit ? View.GONE : View.VISIBLE);
        AdminUsersBinding adminUsersBinding3 = this.activity.binding;
        if (adminUsersBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The banner shows only while loaded is still false and the list is below the limit; once
        // AdapterRefreshHandler sets loaded, the banner stays hidden.
        adminUsersBinding3.banner.setVisibility((this.activity.getViewModel().loaded || !belowLimit) ? View.GONE : View.VISIBLE);
        ListAdapter adapter = this.activity.mAdapter;
        if (adapter != null) {
            // submitList runs last, after the message and visibility updates, and ListAdapter
            // diffs the new list against the current one.
            adapter.submitList(list);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public InvitedMessageBinder(AdminUsersActivity adminUsersActivity) {
        super(1);
        this.activity = adminUsersActivity;
    }
}
