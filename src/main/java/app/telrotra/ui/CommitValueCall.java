package app.telrotra.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

/**
 * Deferred call run through runEzmCatching. It posts the ids to the notification commitments,
 * which marks them read, only when invoked.
 */
public final class CommitValueCall extends Lambda implements Function0 {
    public final List<String> values;

    public CommitValueCall(List<String> values) {
        super(0);
        this.values = values;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EzmUtils.getEzmClient().unusedCommitments(values);
    }
}
