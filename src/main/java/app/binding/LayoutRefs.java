/*
 * Carries the views of one of two screen layouts under shared field names, with kind telling which
 * constructor filled them. Kind 0 is the layout built from ConstraintLayouts, a ScrollableListView
 * and an ImageView; kind 1 is the one with an EditText, Guideline, ProgressBar, TableView and
 * WebView. Fields are typed with common supertypes, so a caller that needs the concrete class must
 * check kind before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrencoskun.tableview.TableView;

import my.view.ScrollableListView;

public class LayoutRefs {
    /**
     * For example, webView holds a TextView when kind is 0 and a WebView when kind is 1, so
     * casting it to WebView without checking kind fails for kind 0.
     */
    public final int kind;
    public final ConstraintLayout container;
    public final ConstraintLayout root;
    public final View contentView;
    public final View header;
    public final View footer;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ViewGroup leftPane;
    public final ViewGroup rightPane;
    public final TextView summaryText;
    public final TextView titleText;
    public final View webView;
    public final ViewGroup listView;

    /**
     * Parameter order differs from the kind 1 constructor, so arguments cannot be matched by
     * position between the two. Here contentView is an ImageView and listView a
     * ScrollableListView.
     */
    public LayoutRefs(ConstraintLayout root, ConstraintLayout container, ConstraintLayout header, ConstraintLayout footer, ConstraintLayout leftPane, ImageView iconLeft, ImageView iconRight, ImageView contentView, ScrollableListView listView, ConstraintLayout rightPane, TextView titleText, TextView summaryText, TextView webView) {
        this.kind = 0;
        this.root = root;
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.leftPane = leftPane;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.contentView = contentView;
        this.listView = listView;
        this.rightPane = rightPane;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.webView = webView;
    }

    /**
     * Here header is an EditText and footer a Guideline, where kind 0 uses ConstraintLayouts for
     * both.
     */
    public LayoutRefs(ConstraintLayout root, ConstraintLayout container, EditText header, Guideline footer, ImageView iconLeft, ImageView iconRight, LinearLayout leftPane, LinearLayout rightPane, ProgressBar contentView, TableView listView, TextView titleText, TextView summaryText, WebView webView) {
        this.kind = 1;
        this.root = root;
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.contentView = contentView;
        this.listView = listView;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.webView = webView;
    }
}
