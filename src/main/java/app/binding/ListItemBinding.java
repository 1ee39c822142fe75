/*
 * Holds the views of a list row: a root layout, a top layout, a RecyclerView and a title text,
 * plus an index fixed at construction.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
  public final int index;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  public ListItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topView,
      @NonNull RecyclerView topRecyclerView,
      @NonNull TextView titleTextView,
      int index) {
    this.index = index;
    // titleView receives the root layout argument, not the title text.
    this.titleView = rootView;
    this.topLayout = topView;
    this.listView = topRecyclerView;
    this.titleText = titleTextView;
  }

}
