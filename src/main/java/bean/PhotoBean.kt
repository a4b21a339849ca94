package bean

/** One photo bean for all modules; PhotoItem is the same class. */
typealias PhotoBean = com.bravotra.puzzcommon.bean.PhotoBean

typealias PhotoItem = com.bravotra.puzzcommon.bean.PhotoBean
