package api

import com.selledex.hypereraser.utils.ExceptionUtil

/**
 * The outcome of BaseViewModel.call: the data on success, the mapped exception on failure.
 */
data class ApiResult<T>(val data: T? = null, val e: ExceptionUtil? = null)
