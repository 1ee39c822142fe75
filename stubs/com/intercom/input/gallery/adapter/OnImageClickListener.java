// Stand-in for the Intercom gallery's OnImageClickListener (the stand-in SDK has no gallery).
package com.intercom.input.gallery.adapter;

public interface OnImageClickListener {
}
