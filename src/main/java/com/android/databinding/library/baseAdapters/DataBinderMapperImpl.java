package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * Mapper of the data binding adapters library, which the app names as a dependency. The library
 * has no layouts of its own, so it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
