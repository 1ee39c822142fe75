/*
 * Receives the time zone list and loads it into the fragment's adapter, preselecting the zone
 * passed in the fragment's "data" argument.
 */
package app.network.settings;

import android.os.Bundle;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkTimeZoneFragment;

import java.util.List;

import app.ui.adapter.TextListAdapter;

/**
 * 時區清單資料回呼，取得時區資料後更新適配器的選取狀態並提交清單。
 */
public final class TimeZoneListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TabNetworkTimeZoneFragment fragment;

    public TimeZoneListCallback(TabNetworkTimeZoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object timeZones) {
        List<String> list = (List<String>) timeZones;
        Bundle arguments = this.fragment.getArguments();
        String string = arguments != null ? arguments.getString("data") : null;
        TextListAdapter textListAdapter = this.fragment.adapter;
        // The adapter must be set up before the first list arrives; otherwise
        // UninitializedPropertyAccessException is thrown.
        if (textListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        // originalList gets its own copy, so later changes to the submitted list do not alter it.
        textListAdapter.originalList = kotlin.collections.CollectionsKt.toList(list);
        textListAdapter.selectedIndex = -1;
        // indexOf gives -1 when the zone is not in the list, and a missing argument also gives -1.
        // For example, the list [UTC, Asia/Taipei] with data Asia/Taipei gives 1, while
        // selectedIndex is always reset to -1.
        textListAdapter.filteredSelectedIndex = string != null ? list.indexOf(string) : -1;
        textListAdapter.submitList(list);
        return kotlin.Unit.INSTANCE;
    }
}
