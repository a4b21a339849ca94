package com.nordera.common;

/**
 * This module's mapper: it holds no data-bound layouts, so it answers like the library's own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
