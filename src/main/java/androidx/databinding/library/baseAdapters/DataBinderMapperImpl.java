package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The mapper that androidx.databinding:databinding-adapters generates for itself; that library
 * has no layouts, and it is not on this build's class path, so the app's mapper chains this
 * empty one in its place.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
