package com.bravotra.baselib.bean

/** One photo bean for all modules. */
typealias PhotoBean = com.bravotra.puzzcommon.bean.PhotoBean
